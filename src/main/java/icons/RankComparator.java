/*
 * Sorts diagrams highest getPriority first for getNamedDiagrams: compare casts both arguments to
 * DiagramElement3 and returns d2's priority minus d1's, cast to int.
 */
package icons;

import java.util.Comparator;

class RankComparator implements Comparator {

    final ModelSearcher searcher;

    RankComparator(ModelSearcher searcher) {
        this.searcher = searcher;
    }

    public int compareRank(DiagramElement3 d1, DiagramElement3 d2) {
        return (int)(d2.getPriority() - d1.getPriority());
    }
    
    public int compare(Object o1, Object o2) {
        return compareRank((DiagramElement3)o1, (DiagramElement3)o2);
    }
    
}
