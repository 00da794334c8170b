/*
 * Orders thumbnails by sub-diagram display name, ignoring case, with null or empty names sorting
 * before any non-empty name.
 */
package icons;

import java.util.Comparator;

class ThumbnailNameComparator implements Comparator {

    public int compareNames(DiagramThumbnail2 t1, DiagramThumbnail2 t2) {
        int retval = 0;
        String n1 = t1.getSubDiagram().getDisplayName();
        String n2 = t2.getSubDiagram().getDisplayName();
        // Null and empty count as equal, so two unnamed thumbnails compare as 0, while empty
        // against "b" gives -1.
        if (n1 == null || n1.length() == 0) {
            if (n2 == null || n2.length() <= 0) {
                retval = 0;
            } else {
                retval = -1;
            }
        } else {
            if (n2 == null || n2.length() == 0) {
                retval = 1;
            } else {
                retval = n1.compareToIgnoreCase(n2);
            }
        }
        return retval;
    }

    // Implementation of the Comparator interface.

    public int compare(Object o1, Object o2) {
        // Casts without checks, so any argument that is not a thumbnail throws ClassCastException.
        return compareNames((DiagramThumbnail2) o1, (DiagramThumbnail2) o2);
    }

}
