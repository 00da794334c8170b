/*
 * Describes the item being aligned, which is a selected diagram box or, when no box is selected, a
 * source component, and answers bounds queries about it. The constructor scans the diagram once
 * and records the outermost box on each side. getSpanBounds combines those four boxes into one
 * rectangle. The key used for policy lookup is the box's policy name when a box is selected,
 * otherwise the source's name. Every getter chooses the box first and falls back to the source
 * component.
 */
package icons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

class AlignmentTarget extends ToolContext
{

    private final Box selected;
    private final NamedComponent source;
    private final Component leftNeighbor;
    private final Component topNeighbor;
    private final Component rightNeighbor;
    private final Component bottomNeighbor;

public AlignmentTarget(ConnectorRouter context, Box selected, NamedComponent source)
{
    super(context);
    this.context = context;
    this.selected = selected;
    this.source = source;
    Diagram diagram = context.getHost().getDiagram();
    Component origin;
    Component left, top;
    Component right, bottom;
    if (selected != null)
    {
        // A selected box takes precedence and source is not read here; with no box, source must be
        // non-null.
        origin = top = left = right = bottom = selected;
    }
    else
    {
        Component component = source.getComponent();
        origin = top = bottom = right = left = component;
    }
    // find the outermost boxes of the diagram on each side
    for (Object item : diagram.getItems())
    {
        if (! (item instanceof Box)) continue;
        Box box = (Box) item;
        if (ConnectorRouter.isSameItem(box, origin)) continue;
        if (box.getX() < left.getX()) left = box;
        if (box.getY() < top.getY()) top = box;
        // Right and bottom compare far edges: a box at x=90 with width 40 (right edge 130)
        // replaces a neighbour at x=100 with width 20 (edge 120).
        if (box.getRight() > right.getX() + right.getWidth()) right = box;
        if (box.getBottom() > bottom.getY() + bottom.getHeight()) bottom = box;
    }
    this.leftNeighbor   = left;
    this.topNeighbor    = top;
    this.rightNeighbor  = right;
    this.bottomNeighbor = bottom;
}

public Box getSelected()
{
    return selected;
}

public NamedComponent getSource()
{
    return source;
}

public final String getKey()
{
    Box item = getSelected();
    return ((item != null)) ? (item.getPolicyName()) : (getSource().getName());

}
/** Same as {@link #getKey()}: names the layout policy that applies to the item. */
public final String getPolicyKey()
{
    return getKey();
}

/** The bounds of the item being routed: the selected box's, else the source component's. */
public final Rectangle getSourceBounds()
{
    return getComponent().getBounds();
}

public final Component getComponent()
{
    Box selected = getSelected();
    return ((selected != null)) ? (selected) : (getSource().getComponent());
}

public final Rectangle getMinBounds()
{
    Box selected = getSelected();
    if (selected != null)
    {
        return selected.getMinBounds();
    }
    else
    {
        Component component = getSource().getComponent();
        Dimension size = component.getMinimumSize();
        Rectangle bounds = component.getBounds();
        // Places a minimum-size rectangle against the bottom-right corner of the current bounds:
        // bounds (0,0,100,50) with minimum size 30x20 give (70,30,30,20).
        Point currentPoint = new Point(bounds.x + bounds.width - size.width,
        bounds.y + bounds.height - size.height);
        return new Rectangle(currentPoint, size);
    }
}
public final Rectangle getAnchorBounds()
{
    Box selected = getSelected();
    if (selected != null)
    {
        return selected.getAnchorBounds();
    }
    else
    {
        Component component = getSource().getComponent();
        Point currentPoint = component.getLocation();
        // Unlike getMinBounds, the minimum size is anchored at the component's top-left corner.
        return new Rectangle(currentPoint, component.getMinimumSize());
    }
}

public Component getLeftNeighbor() { return leftNeighbor; }
public Component getTopNeighbor() { return topNeighbor; }
public Component getRightNeighbor() { return rightNeighbor; }
public Component getBottomNeighbor() { return bottomNeighbor; }
public Rectangle getSpanBounds()
{
    // Runs from the left neighbour's x and the top neighbour's y to the far edges of the right and
    // bottom neighbours. For example, left x=10, top y=5, right at 100 with width 20, and bottom
    // at 50 with height 30 give (10,5,110,75).
    int x = getLeftNeighbor().getX(), y = getTopNeighbor().getY();
    int w = (getRightNeighbor().getX() + getRightNeighbor().getWidth());
    int h = (getBottomNeighbor().getY() + getBottomNeighbor().getHeight());
    return new Rectangle(x, y, w - x, h - y);
}

    final ConnectorRouter context;
}
