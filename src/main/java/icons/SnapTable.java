/*
 * Collects snap guides for one snapping pass. Node guides are kept in six TreeMaps, sorted by
 * coordinate, from an Integer to the list of nodes at that line. Points are kept in two maps,
 * keyed by y and by x. Boxes and links are plain lists checked with contains. Nothing removes
 * duplicates, so a node added twice shows up twice.
 */
package icons;

import java.awt.Point;
import java.util.ArrayList;
import java.util.TreeMap;

public class SnapTable {

  private final ArrayList boxes = new ArrayList();
  private final TreeMap horizontalEdges = new TreeMap();
  private final TreeMap verticalEdges = new TreeMap();
  private final TreeMap horizontalMids = new TreeMap();
  private final TreeMap verticalMids = new TreeMap();
  private final TreeMap horizontalFar = new TreeMap();
  private final TreeMap verticalFar = new TreeMap();
  private final ArrayList links = new ArrayList();
  private final TreeMap yPoints = new TreeMap();
  private final TreeMap xPoints = new TreeMap();

  public ArrayList getBoxes() {
    return this.boxes;
  }

  /**
   * List.contains does a linear search using equals.
   */
  public boolean containsBox(DiagramNode b) {
    return getBoxes().contains(b);
  }

  public void addBox(DiagramNode b) {
    getBoxes().add(b);
  }

  public TreeMap getHorizontalEdges() {
    return this.horizontalEdges;
  }

  public TreeMap getVerticalEdges() {
    return this.verticalEdges;
  }

  /**
   * Negative coordinates are dropped silently for all six node maps; points have no such check.
   */
  public void addHorizontalEdge(int width, DiagramNode b) {
    if (width >= 0) addToMap(width, b, getHorizontalEdges());
  }

  public void addVerticalEdge(int width, DiagramNode b) {
    if (width >= 0) addToMap(width, b, getVerticalEdges());
  }

  public TreeMap getHorizontalMids() {
    return this.horizontalMids;
  }

  public TreeMap getVerticalMids() {
    return this.verticalMids;
  }

  public TreeMap getHorizontalFar() {
    return this.horizontalFar;
  }

  public TreeMap getVerticalFar() {
    return this.verticalFar;
  }

  public void addHorizontalMid(int width, DiagramNode b) {
    if (width >= 0) addToMap(width, b, getHorizontalMids());
  }

  public void addVerticalMid(int width, DiagramNode b) {
    if (width >= 0) addToMap(width, b, getVerticalMids());
  }

  public void addHorizontalFar(int width, DiagramNode b) {
    if (width >= 0) addToMap(width, b, getHorizontalFar());
  }

  public void addVerticalFar(int width, DiagramNode b) {
    if (width >= 0) addToMap(width, b, getVerticalFar());
  }

  public void clearHorizontalMids() {
    getHorizontalMids().clear();
  }

  public void clearVerticalMids() {
    getVerticalMids().clear();
  }

  public void clearHorizontalFar() {
    getHorizontalFar().clear();
  }

  public void clearVerticalFar() {
    getVerticalFar().clear();
  }

  /**
   * Gets or creates the list for the key. For example, adding a at 40 and then b at 40 leaves key
   * 40 mapped to [a, b].
   */
  private void addToMap(int width, DiagramNode b, TreeMap table) {
    Integer key = new Integer(width);
    ArrayList list = (ArrayList)table.get(key);
    if (list == null) {
      list = new ArrayList();
      table.put(key, list);
    }
    list.add(b);
  }

  public ArrayList getLinks() {
    return this.links;
  }

  public void addLink(DiagramNode b) {
    getLinks().add(b);
  }

  public boolean containsLink(DiagramNode b) {
    return getLinks().contains(b);
  }

  public void clearLinks() {
    getLinks().clear();
  }

  public TreeMap getYPoints() {
    return this.yPoints;
  }

  public TreeMap getXPoints() {
    return this.xPoints;
  }

  public void addPoint(Point p) {
    addPointTo(p, true, true);
  }

  /**
   * The same Point object is stored under its y in yPoints when h is set, and under its x in
   * xPoints when v is set.
   */
  public void addPointTo(Point p, boolean h, boolean v) {
    if (h) addPointToMap(p.y, p, getYPoints());
    if (v) addPointToMap(p.x, p, getXPoints());
  }

  private void addPointToMap(int width, Point p, TreeMap table) {
    Integer key = new Integer(width);
    ArrayList list = (ArrayList)table.get(key);
    if (list == null) {
      list = new ArrayList();
      table.put(key, list);
    }
    list.add(p);
  }

  /**
   * Clears only the two point maps; the edge, mid and far maps and the lists stay as they are.
   */
  public void clearPoints() {
    getYPoints().clear();
    getXPoints().clear();
  }
}
