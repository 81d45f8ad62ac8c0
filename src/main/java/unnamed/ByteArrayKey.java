/*
 * Key over a copy of a byte array, with equality and hash by content and ordering by length, then
 * bytes.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey implements Comparable {
   public final byte[] bytes;

   public ByteArrayKey(byte[] bytes) {
      // Later changes to the caller's array do not alter this key; a null array throws
      // NullPointerException.
      this.bytes = Arrays.copyOf(bytes, bytes.length);
   }

   // Shorter keys sort first; keys of equal length compare byte by byte.
   @Override
   public final int compareTo(Object o) {
      ByteArrayKey other = (ByteArrayKey)o;
      byte[] bytes = this.bytes;
      int length = bytes.length;
      byte[] otherBytes = other.bytes;
      if (length != otherBytes.length) {
         return bytes.length - otherBytes.length;
      }
      for (int i = 0; i < bytes.length; i++) {
         byte b = bytes[i];
         byte otherByte = other.bytes[i];
         if (b != otherByte) {
            // Bytes compare as signed Java values, so 0x80 (-128) sorts before 0x01, and [1,2]
            // against [1,3] gives -1.
            return b - otherByte;
         }
      }
      return 0;
   }

   @Override
   public final boolean equals(Object o) {
      if (!(o instanceof ByteArrayKey)) {
         return false;
      }
      ByteArrayKey other = (ByteArrayKey)o;
      return Arrays.equals(this.bytes, other.bytes);
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(this.bytes);
   }

   @Override
   public final String toString() {
      return SyncRunner.encode(this.bytes);
   }
}
