/*
 * Pairs a position with an int order, which stays 0 until setOrder is called; OrderComparator
 * reads it to sort points.
 */
package icons;

import java.awt.geom.Point2D;

class OrderedPoint {

    public OrderedPoint(VisioDocumentReader dr, Point2D position) {
        super();
        _this = dr;
        this.position = position;
    }

    public Point2D getPosition() {
        return position;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    private Point2D position;
    private int order;
    final VisioDocumentReader _this;
}
