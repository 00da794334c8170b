/*
 * Declares one axis's view of snapping. It says which SnapTable maps hold each side's guides and
 * provides coordinate getters and setters for points, rectangles, boxes and shapes. It also holds
 * the active selection and active guide and draws guide markers. Callers can work through these
 * methods instead of reading x, y, width or height directly.
 */
package icons;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.TreeMap;

interface GuideAccessor extends SnapAccessor
{
    public TreeMap getLeftGuideMap(SnapTable builder);
    public TreeMap getRightGuideMap(SnapTable builder);
    public TreeMap getTopGuideMap(SnapTable builder);
    public TreeMap getBottomGuideMap(SnapTable builder);

    public HandleType findHandle(GuideRules rules, Box item, int hit);
    public Double getLeadingOffset(AlignmentTarget target);
    public Double getTrailingOffset(AlignmentTarget target);

    public void setPointX(Point point, int x);
    public int getPointX(Point point);
    public int getRectX(Rectangle rect);
    public int getItemX(Box item);
    public int getRectWidth(Rectangle rect);
    public int getItemWidth(Box item);
    public int getItemY(Box item);
    public int getShapeY(Element2 element);
    public int getPointY(Point point);
    public int getRectY(Rectangle rect);
    public int getItemHeight(Box item);
    public int getRectHeight(Rectangle rect);

    /**
     * Both setters return true only when the stored value actually changed.
     */
    public boolean setActiveSelection(SnapLayer activeSelection);
    public SnapLayer getActiveSelection();
    public boolean setActiveGuide(GuideLine link);
    public GuideLine getActiveGuide();

    public void drawGuideLine(
        Graphics2D graphics, int start, int end,
        int guide, Rectangle paintRect);
    public void drawGuideBox(
        Graphics2D graphics, Rectangle rect1, Rectangle rect2,
        Rectangle rect3, Rectangle paintRect);
    public void drawGuideSet(
        Graphics2D graphics, ArrayList points1, ArrayList points2,
        ArrayList points3, Rectangle paintRect);
}
