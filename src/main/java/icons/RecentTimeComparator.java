/*
 * Orders diagram elements by last-use time, newest first.
 */
package icons;

import java.util.Comparator;

final class RecentTimeComparator implements Comparator
{
    public int compareLastUsed(DiagramElement3 elem1, DiagramElement3 elem2)
    {
        int compare = 0;
        long time1 = elem1.getLastUsed();
        long time2 = elem2.getLastUsed();
        if (time1 != time2) {
            // The larger time sorts earlier: 500 against 300 gives -1, and equal times give 0.
            compare = (time1 > time2) ? -1 : 1;
        }
        return compare;
    }
    
    public int compare(Object o1, Object o2)
    {
        return compareLastUsed((DiagramElement3)o1, (DiagramElement3)o2);
    }
}
