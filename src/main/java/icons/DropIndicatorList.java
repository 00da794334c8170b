/*
 * List that, while a drag is over it, paints a horizontal line with an arrow head at each end
 * where a dropped story would be inserted. It reads the position from the owning panel's
 * dropIndex. A negative value means no drag, Integer.MAX_VALUE means before the first entry, and
 * any other value means just below that cell. The marker is painted after the cells so it lies on
 * top of them, and the graphics settings it changes are put back afterwards.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

import javax.swing.JList;
import javax.swing.ListModel;

class DropIndicatorList extends JList {

    /**
     * Reused on every paint and reset before each rebuild, so painting the marker allocates no new
     * path.
     */
    private GeneralPath outline = new GeneralPath();
    /**
     * The arrow heads are 6 pixels wide and 6 tall, so each one reaches 3 pixels above and 3 below
     * the line.
     */
    private static final float ARROW_WIDTH = 6f;
    private static final float ARROW_HEIGHT = ARROW_WIDTH;
    private final BasicStroke outlineStroke = new BasicStroke(1.5f);

    final UserStoryListPanel owner;

    DropIndicatorList(final UserStoryListPanel that, final ListModel model) {
        super(model);
        owner = that;
    }

    @Override
    protected void paintChildren(final Graphics g) {
        // The cells are painted first so the marker overlays them rather than being hidden beneath
        // them.
        super.paintChildren(g);

        // Only a non-negative drop index means a drag is over this list; a Graphics that is not a
        // Graphics2D gets no marker.
        if ((owner.dropIndex >= 0) && (g instanceof Graphics2D)) {
            // we are dragging over here
            Graphics2D g2D = (Graphics2D) g;
            // Paint, stroke and the antialiasing hint are saved here and restored in the finally
            // block, so whatever paints next with this Graphics sees them unchanged.
            Paint paint = g2D.getPaint();
            Stroke stroke = g2D.getStroke();
            Object antiAliasing = g2D.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
            try {
                // visible part of the list
                final Rectangle clipBounds = getVisibleRect();

                // half of the stroke lies outside the shape bounds
                final float outstroke = outlineStroke.getLineWidth() / 2f;

                // Reset the path
                outline.reset();

                // The default covers the before-first position and an empty list: the line sits 6
                // pixels below the top of the list.
                float startY = 6f;


                // Integer.MAX_VALUE marks the position before the first entry
                if (owner.dropIndex != Integer.MAX_VALUE && getModel().getSize() != 0) {
                    // base on cell
                    final Rectangle cellBounds = getCellBounds(owner.dropIndex, owner.dropIndex);
                    // For a real index the line goes on the bottom edge of that cell. With
                    // 20-pixel rows starting at y 0 and dropIndex 2, the cell bounds give y 40 and
                    // height 20, so startY is 60.
                    startY = cellBounds.y + cellBounds.height;
                }

                // upper left
                float ulx = clipBounds.x + outstroke;
                // The left head runs from half the arrow height above startY to half below it;
                // with startY 60 that is y 57 to y 63, and its tip is 6 pixels to the right.
                float uly = startY - ARROW_HEIGHT / 2;
                // middle left
                float mlx = clipBounds.x + outstroke + ARROW_WIDTH;
                float mly = startY;
                // lower left
                float llx = ulx;
                float lly = startY + ARROW_HEIGHT / 2;
                // upper right
                float urx = clipBounds.x + clipBounds.width - outstroke;
                // The right head mirrors the left one, measured back from the right edge of the
                // visible rectangle less half the stroke, so the marker spans exactly the visible
                // width even when scrolled.
                float ury = startY - ARROW_HEIGHT / 2;
                // middle right
                float mrx = clipBounds.x + clipBounds.width - outstroke - ARROW_WIDTH;
                float mry = startY;
                // lower right
                float lrx = urx;
                float lry = startY + ARROW_HEIGHT / 2;

                // line with an arrow head at each end
                outline.moveTo(ulx, uly);
                // The path traces the left head, runs along the middle line to the right head,
                // traces that head and comes back, so filling it shades both triangles.
                outline.lineTo(mlx, mly);
                outline.lineTo(mrx, mry);
                outline.lineTo(urx, ury);
                outline.lineTo(lrx, lry);
                outline.lineTo(mrx, mry);
                outline.lineTo(mlx, mly);
                outline.lineTo(llx, lly);
                outline.lineTo(ulx, uly);

                // configure the graphics
                g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g2D.setStroke(outlineStroke);
                g2D.setPaint(Color.BLACK);
                // Draw the arrow
                g2D.fill(outline);
                // Filling makes the heads solid; drawing then strokes the whole outline at 1.5
                // pixels, which gives the middle line its visible width.
                g2D.draw(outline);
            } finally {
                // restore the graphics
                g2D.setPaint(paint);
                g2D.setStroke(stroke);
                g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antiAliasing);
            }
        }
    }
}
