/*
 * Represents one guide in a set that may be nested. Besides the inherited bounds and gap, it has
 * an anchor, an inversion flag, an optional parent, a box at each end and a point list for each
 * end. Only the two end boxes can change after construction. The point lists are returned
 * directly, so callers' additions and removals change the guide itself.
 */
package icons;

import java.awt.Point;
import java.util.ArrayList;

class GuideLine extends GuideBase
{

    private final Anchor2 anchor;
    private final boolean inverted;
    private Box startItem;
    private Box endItem;

    private final ArrayList startPoints = new ArrayList();
    private final ArrayList endPoints = new ArrayList();

    private final GuideLine parent;

public GuideLine(ConnectorRouter context, int lower, int upper, int gap, Anchor2 anchor, boolean inverted, GuideLine parent)
{
    super(context, lower, upper, gap);
    this.context = context;
    this.anchor = anchor;
    this.inverted = inverted;
    this.parent = parent;
}
public Anchor2 getAnchor()
{
    return anchor;
}
public boolean isInverted()
{
    return inverted;
}
public void setStartItem(Box item)
{
    startItem = item;
}
public Box getStartItem()
{
    return startItem;
}
public void setEndItem(Box item)
{
    endItem = item;
}
public Box getEndItem()
{
    return endItem;
}

public ArrayList getStartPoints()
{
    return startPoints;
}
public void addStartPoint(Point point)
{
    getStartPoints().add(point);
}
public ArrayList getEndPoints()
{
    return endPoints;
}
public void addEndPoint(Point point)
{
    getEndPoints().add(point);
}
public GuideLine getParent()
{
    return parent;
}

    final ConnectorRouter context;
}
