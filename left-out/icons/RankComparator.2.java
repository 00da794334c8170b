/*
 * Orders member entries by an integer rank looked up in a map by each entry's key, lower ranks
 * first.
 */
package icons;

import java.util.Comparator;
import java.util.Map;

final class RankComparator implements Comparator {
    final Map ranks;

    RankComparator(Map map) {
        ranks = map;
    }

    public int compareRanks(MemberEntry member1, MemberEntry member2) {
        // Every member's key must map to an Integer, or the unboxing throws; ranks 3 and 1 give 2,
        // so the first sorts after the second.
        return ((Integer) ranks.get(member1.getKey())).intValue() - ((Integer) ranks.get(member2.getKey())).intValue();
    }

    public int compare(Object obj1, Object obj2) {
        return compareRanks((MemberEntry) obj1, (MemberEntry) obj2);
    }
}
