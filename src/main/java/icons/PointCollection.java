/*
 * Typed view of MetaModelCollection for Point elements, used as the points property of both
 * Conversation and Point. Its methods forward to the generic collection members and cast the
 * results to Point. The constructors mirror the base forms: empty, copied from another collection,
 * and created at load time from a session, raw ids, the owner and the property name.
 */
package icons;

import java.util.Iterator;

public class PointCollection extends MetaModelCollection {

  public PointCollection() {
  }

  public PointCollection(ModelCollection collection) {
    super(collection);
  }

  public PointCollection(LoadSession ls, Object[] jsonElements, boolean lazy, ModelOwner owner, String ownerProperty) {
    super(ls, jsonElements, lazy, owner, ownerProperty);
  }

  public PointCollection(LoadSession ls, Object[] jsonArray, ModelOwner owner, String ownerProperty) {
    super(ls, jsonArray, owner, ownerProperty);
  }

  public boolean addPoint(Point point) {
    return super.addMetaModelElement(point);
  }

  public boolean addPointAt(Point point, int index) {
    return super.addMetaModelElement(point, index);
  }

  public Point getPointAt(int index) {
    return (Point) super.getMetaModelElementAt(index);
  }

  public Point getPointByName(String name) {
    return (Point) super.getMetaModelElementByName(name);
  }

  public Point getPointById(String id) {
    return (Point) super.getMetaModelElementById(id);
  }

  public int indexOfPoint(Point point) {
    return super.indexOfMetaModelElement(point);
  }

  public boolean movePointToIndex(Point point, int index) {
    return super.moveMetaModelElementToIndex(point, index);
  }

  /**
   * Returns null when the base has no array. Otherwise it copies into Point[], and the copy throws
   * ArrayStoreException if a non-Point was stored.
   */
  public Point[] toPointArray() {
    ModelElement2[] srcArray = super.toMetaModelElementArray();
    if (srcArray != null) {
      Point[] result = new Point[srcArray.length];
      System.arraycopy(srcArray, 0, result, 0, srcArray.length);
      return result;
    }
    return null;
  }

  public Iterator pointIterator() {
    return super.metaModelElementIterator();
  }
}
