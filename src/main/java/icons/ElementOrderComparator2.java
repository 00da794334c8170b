/*
 * Orders flow-of-events items by ascending sequence number. Any pair that includes another type
 * compares as equal.
 */
package icons;

import java.util.Comparator;

class ElementOrderComparator2 implements Comparator {
    final UseCaseDetailsPanel diagram;
    
    ElementOrderComparator2(UseCaseDetailsPanel diagram) {
        this.diagram = diagram;
    }
    
    public int compare(Object o1, Object o2) {
        if (o1 instanceof FlowOfEventItem && o2 instanceof FlowOfEventItem) {
            FlowOfEventItem e1 = (FlowOfEventItem) o1;
            FlowOfEventItem e2 = (FlowOfEventItem) o2;
            // Subtraction gives a negative result when e1 comes first: sequences 2 and 5 give -3.
            return e1.getSequence() - e2.getSequence();
        }

        return 0;
    }


}
