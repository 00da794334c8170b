/*
 * Static helpers for the coded records: a byte array copy and comparison that accept null, and
 * appendList, which writes a named list into a StringBuffer and lets CodedObject entries print
 * themselves through appendTo with one indent less.
 */
package icons;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Helpers shared by the coded records: copying and comparing raw bytes, and printing lists of
 * records.
 */
public final class RecordUtil {

    private RecordUtil() {
    }

    /** A copy of the bytes, or null for null. */
    public static byte[] copyOf(byte[] data) {
        // clone gives a new array, so later changes to either array do not show in the other.
        return data == null ? null : data.clone();
    }

    /** Whether both are null or both hold the same bytes. */
    public static boolean equalContents(byte[] a, byte[] b) {
        // Arrays.equals treats two nulls as equal and null against an array as unequal.
        return Arrays.equals(a, b);
    }

    /**
     * Appends "name = [ item, item ]; ". Coded objects print themselves one indent level lower;
     * other entries print their toString. A null list prints as "null".
     */
    public static void appendList(StringBuffer buffer, String name, List list, int indent) {
        buffer.append(name).append(" = ");
        if (list == null) {
            buffer.append("null; ");
            return;
        }
        buffer.append("[");
        for (Iterator it = list.iterator(); it.hasNext();) {
            Object entry = it.next();
            buffer.append(' ');
            if (entry instanceof CodedObject) {
                ((CodedObject) entry).appendTo(buffer, indent - 1);
            } else {
                buffer.append(entry);
            }
            // A comma goes only between entries; e.g. items 1 and 2 under "ids" give "ids = [ 1, 2
            // ]; ", and an empty list gives "ids = [ ]; ".
            if (it.hasNext()) {
                buffer.append(',');
            }
        }
        buffer.append(" ]; ");
    }
}
