/*
 * Removes the common leading whitespace from a multi-line string. It measures the indentation of
 * each non-blank line and takes the smallest value. That many characters are then cut from every
 * kept line, a blank first or last line is dropped, and the remaining lines are rejoined with
 * newlines.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TextIndent extends ResultUtils {
    public static String trimIndent(String str) {
        // Blank lines are left out of the measurement, so an empty line cannot force the minimum
        // down to zero.
        List lines = StringUtils.lines(str);
        ArrayList arrayList = new ArrayList();
        Iterator it = lines.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!StringUtils.isBlank((String) next)) {
                arrayList.add(next);
            }
        }
        ArrayList indents = new ArrayList(IterableUtils.collectionSizeOrDefault(arrayList, 10));
        int count = arrayList.size();
        int i3 = 0;
        while (i3 < count) {
            String line = (String) arrayList.get(i3);
            i3++;
            int lineLength = line.length();
            // index of the first non-whitespace character, or -1 if there is none
            int indent = 0;
            while (true) {
                if (indent >= lineLength) {
                    indent = -1;
                    break;
                }
                if (!CharUtils.isWhitespace(line.charAt(indent))) {
                    break;
                }
                indent++;
            }
            if (indent == -1) {
                indent = line.length();
            }
            indents.add(Integer.valueOf(indent));
        }
        // This loop finds the minimum indent. With no non-blank lines the list is empty, obj stays
        // null and the indent falls back to 0. For example, lines "  a" and "    b" give 2 and 4,
        // so 2 is cut, yielding "a" and "  b".
        Iterator it2 = indents.iterator();
        Object obj = null;
        if (it2.hasNext()) {
            Object next2 = it2.next();
            if (it2.hasNext()) {
                Comparable comparable = (Comparable) next2;
                do {
                    Object next3 = it2.next();
                    Comparable comparable2 = (Comparable) next3;
                    if (comparable.compareTo(comparable2) > 0) {
                        next2 = next3;
                        comparable = comparable2;
                    }
                } while (it2.hasNext());
                obj = next2;
            } else {
                obj = next2;
            }
        }
        Integer num = (Integer) obj;
        int intValue = num != null ? num.intValue() : 0;
        int length = str.length();
        lines.size();
        int size2 = lines.size() - 1;
        ArrayList arrayList2 = new ArrayList();
        int i = 0;
        for (Object obj2 : lines) {
            int i2 = i + 1;
            if (i < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            String str3 = (String) obj2;
            String str2;
            // A blank first or last line is dropped entirely, while blank lines in between are
            // kept and cut like the others.
            if ((i != 0 && i != size2) || !StringUtils.isBlank(str3)) {
                if (intValue < 0) {
                    Errors.fail(ComposerUtils.concat("Requested character count ", intValue, " is less than zero."));
                    return null;
                }
                int length2 = str3.length();
                // A line shorter than the indent, such as a blank middle line, is cut to empty
                // instead of throwing.
                if (intValue <= length2) {
                    length2 = intValue;
                }
                str2 = str3.substring(length2);
            } else {
                str2 = null;
            }
            if (str2 != null) {
                arrayList2.add(str2);
            }
            i = i2;
        }
        // The builder is sized to the input length, an upper bound because the output only drops
        // characters and lines.
        StringBuilder sb = new StringBuilder(length);
        CollectionUtils.joinTo(arrayList2, sb, "\n", 124);
        return sb.toString();
    }
}
