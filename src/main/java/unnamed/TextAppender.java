/*
 * Keeps a history of TextValue entries as a singly linked list with the newest entry at head,
 * adding an entry only when the text itself changes. A value whose text matches the head replaces
 * the head's value instead.
 */
package unnamed;

public final class TextAppender {
 public ImeViewHolder head;
 public ImeViewHolder tail;
 public Long cursor;
 public int length;
 public boolean needsUpdate;

 public final void append(TextValue value) {
  // needsUpdate is cleared on every call, including the early returns below.
  this.needsUpdate = false;
  ImeViewHolder current = this.head;
  if (Checks.areEqual(value, current != null ? (TextValue) current.value : null)) {
   return;
  }
  String newText = value.annotatedText.text;
  ImeViewHolder first = this.head;
  TextValue firstValue;
  String firstText;
  if (first != null && (firstValue = (TextValue) first.value) != null) {
   firstText = firstValue.annotatedText.text;
  } else {
   firstText = null;
  }

  boolean sameText = Checks.areEqual(newText, firstText);
  ImeViewHolder previous = this.head;
  if (sameText) {
   // Same text: replace the newest entry in place
   if (previous != null) {
    previous.value = value;
   }
   return;
  }

  // The new entry links to the previous head, and length accumulates text lengths. For example,
  // texts of 40 and then 60 characters bring length to 100.
  this.head = new ImeViewHolder(10, previous, value);
  this.tail = null;
  int oldLength = this.length;
  this.length = value.annotatedText.text.length() + oldLength;
  if (this.length > 100000) {
   // Drop the oldest entry once the stored text exceeds the limit
   ImeViewHolder node = this.head;
   if ((node != null ? (ImeViewHolder) node.next : null) != null) {
    // Walks forward until node's successor is the last entry, then cuts that last entry off, so
    // one entry is dropped per append.
    while (true) {
     ImeViewHolder next;
     ImeViewHolder afterNext;
     if (node != null && (next = (ImeViewHolder) node.next) != null) {
      afterNext = (ImeViewHolder) next.next;
     } else {
      afterNext = null;
     }

     if (afterNext == null) {
      break;
     }

     node = (ImeViewHolder) node.next;
    }

    if (node != null) {
     node.next = null;
    }
   }
  }
 }
}
