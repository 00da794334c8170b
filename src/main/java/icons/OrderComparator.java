/*
 * Sorts OrderedPoint objects by their getOrder value in ascending order.
 */
package icons;

import java.util.Comparator;

class OrderComparator implements Comparator{

    OrderComparator(VisioDocumentReader dr) {
        super();
        _this = dr;
    }

    public int compareOrder(OrderedPoint position1, OrderedPoint position2) {
        try {
            // Orders 3 and 5 give -2, which puts 3 first; a null point throws inside the try, is
            // logged and counts as equal.
            return position1.getOrder() - position2.getOrder();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return 0;
    }

    public int compare(Object o1, Object o2) {
        return compareOrder((OrderedPoint) o1, (OrderedPoint) o2);
    }
    final VisioDocumentReader _this;

}
