/*
 * Implements GuideAccessor for the x axis: the getters read x and width, and guide lines are drawn
 * as vertical segments at an x position. The active selection and guide are stored in the shared
 * ConnectorRouter's horizontalSelection and horizontalSpan fields. Leading and trailing offsets
 * come from the SnapValues that GuideLayoutTask.applySnaps attaches to IndexedSnapItem targets.
 * All drawing goes through ConnectorRouter.drawSegment and fillShape, clipped against the caller's
 * paint rectangle.
 */
package icons;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

class GuideAccessorImpl implements GuideAccessor
{

    final ConnectorRouter context;

    GuideAccessorImpl(ConnectorRouter context)
    {
        this.context = context;
    }

    /**
     * Each side reads a different SnapTable table: left uses vertical edges, right uses x points,
     * top uses horizontal far and bottom uses vertical far.
     */
    public TreeMap getLeftGuideMap(SnapTable builder)
    {
        return builder.getVerticalEdges();
    }
    public TreeMap getRightGuideMap(SnapTable builder)
    {
        return builder.getXPoints();
    }
    public TreeMap getTopGuideMap(SnapTable builder)
    {
        return builder.getHorizontalFar();
    }
    public TreeMap getBottomGuideMap(SnapTable builder)
    {
        return builder.getVerticalFar();
    }

    public HandleType findHandle(GuideRules rules, Box item, int hit)
    {
        return rules.findHandle(item, hit);
    }

    /**
     * Returns null for any target that is not an IndexedSnapItem. Otherwise it returns the start
     * limit that applySnaps stores for handle indices 2, 3 and 4.
     */
    public Double getLeadingOffset(AlignmentTarget target)
    {
        Double value;
        if (target instanceof IndexedSnapItem)
        {
            IndexedSnapItem handle = (IndexedSnapItem) target;
            value = handle.getValues().getStart();
        }
        else
        {
            value = null;
        }
        return value;
    }
    /**
     * Returns null for non-indexed targets, otherwise the end limit that applySnaps stores for
     * handle indices 6, 7 and 8.
     */
    public Double getTrailingOffset(AlignmentTarget target)
    {
        Double value;
        if (target instanceof IndexedSnapItem)
        {
            IndexedSnapItem handle = (IndexedSnapItem) target;
            value = handle.getValues().getEnd();
        }
        else
        {
            value = null;
        }
        return value;
    }

    public void setPointX(Point point, int x)
    {
        point.x = x;
    }
    public int getPointX(Point point)
    {
        return point.x;
    }
    public int getRectX(Rectangle rect)
    {
        return rect.x;
    }
    public int getItemX(Box item)
    {
        return item.getX();
    }
    public int getRectWidth(Rectangle rect)
    {
        return rect.width;
    }
    public int getItemWidth(Box item)
    {
        return item.getWidth();
    }

    public int getItemY(Box item)
    {
        return item.getY();
    }

    public int getShapeY(Element2 element)
    {
        return element.getY();

    }
    public int getPointY(Point point)
    {
        return point.y;
    }
    public int getRectY(Rectangle rect)
    {
        return rect.y;
    }
    public int getItemHeight(Box item)
    {
        return item.getHeight();
    }
    public int getRectHeight(Rectangle rect)
    {
        return rect.height;
    }

    /**
     * Compares by reference and writes context.horizontalSelection only on a change; the return
     * value reports whether it changed.
     */
    public boolean setActiveSelection(SnapLayer activeSelection)
    {
        if (context.horizontalSelection != activeSelection)
        {
            context.horizontalSelection = activeSelection;
            return true;
        }
        else
        {
            return false;
        }
    }
    public SnapLayer getActiveSelection()
    {
        return context.horizontalSelection;
    }
    /**
     * Uses the same change-detecting store for the active guide, kept in context.horizontalSpan.
     */
    public boolean setActiveGuide(GuideLine link)
    {
        if (context.horizontalSpan != link)
        {
            context.horizontalSpan = link;
            return true;
        }
        else
        {
            return false;
        }
    }
    public GuideLine getActiveGuide()
    {
        return context.horizontalSpan;
    }

    public void drawGuideLine(Graphics2D graphics,
		    int start, int end, int guide, Rectangle paintRect)
    {
        // Draws a vertical segment at horizontal position guide, running from start to end.
        context.drawSegment(graphics, guide, start, guide, end, paintRect);
    }
    // draws the gap markers between the three rectangles, below their lowest edge
    public void drawGuideBox(Graphics2D graphics,
        Rectangle rect1, Rectangle rect2, Rectangle rect3, Rectangle paintRect)
    {
        // The two gaps measured are from rect1's right edge to rect2's left edge (x1 to x2) and
        // from rect2's right edge to rect3's left edge (x3 to x4).
        int x1 = rect1.x + rect1.width;
        int x2 = rect2.x;
        int x3 = rect2.x + rect2.width;
        int x4 = rect3.x;
        int y1 = rect1.y + rect1.height;
        int y2 = rect2.y + rect2.height;
        int y3 = rect3.y + rect3.height;
        // The marker row sits 10 pixels below the lowest bottom edge, but no lower than 10 pixels
        // above the bottom of the visible area. Bottoms 200, 240 and 220 give 250; with the
        // viewport ending at 245 the row becomes 235.
        int y4 = Math.max(y1, Math.max(y2, y3)) + 10;
        Rectangle viewport = context.getHost().getVisibleRect();
        int y5 = viewport.y + viewport.height - 10;
        y5 = Math.min(y4, y5);
        // Each edge gets a vertical leader from its own rectangle's bottom down to the marker row,
        // and then the row is drawn across each gap.
        context.drawSegment(graphics, x1, y1, x1, y5, paintRect);
        context.drawSegment(graphics, x2, y2, x2, y5, paintRect);
        context.drawSegment(graphics, x3, y2, x3, y5, paintRect);
        context.drawSegment(graphics, x4, y3, x4, y5, paintRect);
        context.drawSegment(graphics, x1, y5, x2, y5, paintRect);
        context.drawSegment(graphics, x3, y5, x4, y5, paintRect);
        // Each arrowhead's tip sits on an edge's leader at the marker row. The right variant's
        // base lies to the right of the tip and the left variant's base lies to the left.
        drawArrowRight(graphics, x1, y5, paintRect);
        drawArrowLeft(graphics, x2, y5, paintRect);
        drawArrowRight(graphics, x3, y5, paintRect);
        drawArrowLeft(graphics, x4, y5, paintRect);
    }
    /**
     * Reduces each point list to its bounding rectangle and reuses drawGuideBox for the markers.
     */
    public void drawGuideSet(Graphics2D graphics,
        ArrayList points1, ArrayList points2, ArrayList points3, Rectangle paintRect)
    {
        drawGuideBox(graphics,
            toRectangle(points1), toRectangle(points2), toRectangle(points3), paintRect);
    }

    /**
     * Bounding rectangle built with Rectangle.add, starting from the first point.
     * An empty list returns an empty rectangle at the origin.
     */
    private Rectangle toRectangle(ArrayList points)
    {
        Rectangle rect = null;
        for (
            Iterator iter = points.iterator(); iter.hasNext();)
        {
            Point point = (Point) iter.next();
            if (rect == null)
            {
                rect = new Rectangle(point);
            }
            else
            {
                rect.add(point);
            }
        }
        return rect == null ? new Rectangle() : rect;
    }
    /**
     * Filled triangle with its tip at (x, y) and a 6-pixel-tall base 6 pixels to the right.
     */
    private void drawArrowRight(Graphics2D graphics, int x, int y, Rectangle paintRect)
    {
        GeneralPath shape = new GeneralPath();
        shape.moveTo(x, y);
        shape.lineTo(x + 6, y + 3);
        shape.lineTo(x + 6, y - 3);
        shape.closePath();
        context.fillShape(graphics, shape, paintRect);
    }
    /**
     * Mirror image of drawArrowRight, with the base 6 pixels to the left.
     */
    private void drawArrowLeft(Graphics2D graphics, int x, int y, Rectangle paintRect)
    {
        GeneralPath shape = new GeneralPath();
        shape.moveTo(x, y);
        shape.lineTo(x - 6, y + 3);
        shape.lineTo(x - 6, y - 3);
        shape.closePath();
        context.fillShape(graphics, shape, paintRect);
    }

}
