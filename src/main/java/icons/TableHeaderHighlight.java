/*
 * Highlight for tables that can show a header. prepare builds a rectangle across the top of the
 * outline, header height minus 2 tall, but only when the model's header is visible.
 * paintBackground fills that rectangle white.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

public class TableHeaderHighlight extends TableHighlight {
    /**
     * Stays null until prepare sees a visible header, and paintBackground draws nothing while it
     * is null.
     */
    public Shape highlightShape;
    public TableHeaderHighlight(TableType model, Graphics2D gr, ShapeView sv, boolean bSelected) {
        super(model, gr, sv, bSelected);
    }

    @Override
    protected void prepare(ShapeView sv_) {
        WebTableView view = (WebTableView)sv_;
        WebTable table = (WebTable) view.getModel();
        if (table !=null && table.isHeaderVisible()) {
            int headerHeight = view.getHeader().getHeaderHeight();
            Rectangle2D bounds = outline.getBounds2D();
            // Uses the unzoomed header height from the view's header, with the outline's x, y and
            // width.
            highlightShape = new Rectangle2D.Double(bounds.getX(), bounds.getY(), bounds.getWidth(),headerHeight-2);
        }     
    }

    @Override
    protected void paintBackground(Graphics2D gr) {
        if (highlightShape!=null) {
            gr.setColor(Color.WHITE);
            gr.fill(highlightShape);
        }
    }
}
