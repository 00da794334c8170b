/*
 * Model element that, like Conversation, owns a nested collection of Point elements under
 * "points", so points can nest to any depth. It adds two optional strings, transitFrom and
 * transitTo. Save writes each property only when it is non-null. Load reads ids into a
 * PointCollection, resolves it in r_postLoad, and reads the two strings with their current values
 * as defaults. Every collection setter goes through replacePoints, which keeps the child ids'
 * referenced-by links pointing at this element. The string setters fire a change only when the
 * value differs.
 */
package icons;

import java.io.IOException;
import java.util.Iterator;

public class Point extends DescribedElement {
  public static final String pointsProperty = "points";
  public static final String transitFromProperty = "transitFrom";
  public static final String transitToProperty = "transitTo";

  /**
   * Null until set, loaded or created on demand by getPoints.
   */
  private PointCollection points = null;
  /**
   * Shared by every child id's referenced-by list; it is null whenever the collection is null.
   */
  private PropertyReference pointsReference;
  private UndeleteInfo pointsUndeleteInfo;
  /**
   * Both strings stay null unless set or loaded, and null values are left out of the saved JSON.
   */
  private String transitFrom = null;
  private String transitTo = null;

  public Point(Project project) {
    super(project);
    setDefaultName("Point");
  }

  protected JsonObject r_save(SaveContext sc) throws IOException {
    JsonObject pointJson = super.r_save(sc);
    if (points != null) {
      r_saveSetProperty(pointJson, sc, pointsProperty, points, true);
    }
    if (transitFrom != null) {
      r_saveSetProperty(pointJson, transitFromProperty, transitFrom);
    }
    if (transitTo != null) {
      r_saveSetProperty(pointJson, transitToProperty, transitTo);
    }
    return pointJson;
  }

  protected void r_load(JsonObject pointJson, LoadSession ls) throws IOException, LoadException {
    super.r_load(pointJson, ls);
    // A missing points key leaves the collection null, which is kept apart from an empty one.
    MetaModelId[] pointsIds = r_loadGetPropertyAsMetaModelElementArray(pointJson, ls, pointsProperty, null, true);
    if (pointsIds == null) {
      points = null;
    }
    else {
      points = new PointCollection(ls, pointsIds, this, pointsProperty);
    }
    // Absent keys keep the current values, which are null on a fresh Point.
    transitFrom = r_loadGetPropertyAsString(pointJson, transitFromProperty, transitFrom);
    transitTo = r_loadGetPropertyAsString(pointJson, transitToProperty, transitTo);
  }

  protected void r_postLoad(LoadSession ls) {
    super.r_postLoad(ls);
    // Nested ids are resolved only after the full load pass, as in Conversation.
    if (points != null) {
      points.r_dataLoaded();
    }
  }

  public ModelProperty getModelPropertyByName(String name) {
    if (pointsProperty.equals(name)) {
      // Nested points allow the same element type name as Conversation's points, so the same kind
      // of child is accepted at every level.
      return new CollectionModelProperty(this, pointsProperty, "Points", true, new String[] { "UserStoryConversationPoint" }, pointsUndeleteInfo);
    }
    if (transitFromProperty.equals(name)) {
      return new StringModelProperty(this, transitFromProperty, "Transit From", true, null);
    }
    if (transitToProperty.equals(name)) {
      return new StringModelProperty(this, transitToProperty, "Transit To", true, null);
    }
    return super.getModelPropertyByName(name);
  }

  public PropertyReference getOrCreatePropertyReferencedBy(String propertyName) {
    if (pointsProperty.equals(propertyName)) {
      if (pointsReference == null) {
        pointsReference = PropertyReferenceFactory.factory.create(this, pointsProperty);
      }
      return pointsReference;
    }
    return super.getOrCreatePropertyReferencedBy(propertyName);
  }

  public boolean setModelPropertyAsMetaModelElementCollection(String name, ModelCollection collection) {
    if (pointsProperty.equals(name)) {
      PointCollection theCollection = null;
      // Wraps a non-null argument in a new PointCollection; null clears the property.
      if (collection != null) {
        theCollection = new PointCollection(collection);
      }
      setPoints(theCollection);
      return true;
    }
    return super.setModelPropertyAsMetaModelElementCollection(name, collection);
  }

  public ModelCollection getModelPropertyAsMetaModelElementCollection(String name, boolean createIfNull) {
    if (pointsProperty.equals(name)) {
      return getOrCreatePoints(createIfNull);
    }
    return (ModelCollection) super.getModelPropertyAsMetaModelElementCollection(name, createIfNull);
  }

  public boolean setModelPropertyAsCompositeMetaModelElementCollection(String name, ModelCollection collection) {
    if (pointsProperty.equals(name)) {
      PointCollection theCollection = null;
      if (collection != null) {
        theCollection = new PointCollection(collection);
      }
      setPoints(theCollection);
      return true;
    }
    return super.setModelPropertyAsCompositeMetaModelElementCollection(name, collection);
  }

  public ModelCollection getModelPropertyAsCompositeMetaModelElementCollection(String name, boolean createIfNull) {
    if (pointsProperty.equals(name)) {
      return getOrCreatePoints(createIfNull);
    }
    return (ModelCollection) super.getModelPropertyAsCompositeMetaModelElementCollection(name, createIfNull);
  }

  public void setCompositeModelPropertyUndeleteInfo(String propertyName, UndeleteInfo undeleteInfo) {
    if (pointsProperty.equals(propertyName)) {
      pointsUndeleteInfo = undeleteInfo;
      return;
    }
    super.setCompositeModelPropertyUndeleteInfo(propertyName, undeleteInfo);
  }

  protected boolean isCompositeModelPropertyTicketChanged() {
    if (points != null) {
      for (Iterator i = points.metaModelElementIterator(); i.hasNext();) {
        // A changed child anywhere in the points collection counts; the first one found ends the
        // scan.
        ModelOwner element = (ModelOwner) i.next();
        if (element.isTicketChanged()) {
          return true;
        }
      }
    }
    return super.isCompositeModelPropertyTicketChanged();
  }

  /**
   * Only the two transit names are handled here; any other name goes to the base class.
   */
  public boolean setModelPropertyAsString(String name, String value) {
    if (transitFromProperty.equals(name)) {
      setTransitFrom(value);
      return true;
    }
    if (transitToProperty.equals(name)) {
      setTransitTo(value);
      return true;
    }
    return super.setModelPropertyAsString(name, value);
  }

  public String getModelPropertyAsString(String name) {
    if (transitFromProperty.equals(name)) {
      return getTransitFrom();
    }
    if (transitToProperty.equals(name)) {
      return getTransitTo();
    }
    return super.getModelPropertyAsString(name);
  }

  public void setPoints(PointCollection points) {
    replacePoints(points, true);
  }

  public PointCollection getPoints() {
    return getOrCreatePoints(true);
  }

  public void replacePoints(PointCollection points, boolean fireEvent) {
    // Old ids are unlinked before new ones are linked, so an id present in both ends up linked
    // through the same reference object.
    PointCollection oldValue = this.points;
    this.points = points;
    if (oldValue != null) {
      if (pointsReference != null) {
        MetaModelId[] ids = oldValue.toMetaModelIDArray();
        if (ids != null) {
          MetaModelId id;
          for (int i = 0; i < ids.length; i++) {
            id = ids[i];
            if (id != null) {
              id.removeReferencedBy(pointsReference);
            }
          }
        }
      }
      oldValue.r_clearPropertyReference();
    }
    if (points != null) {
      MetaModelId[] ids = points.toMetaModelIDArray();
      // The reference object is created lazily, only when at least one id exists.
      if (ids != null && ids.length > 0) {
        if (pointsReference == null) {
          pointsReference = getOrCreatePropertyReferencedBy(pointsProperty);
        }
      }
      if (ids != null) {
        MetaModelId id;
        for (int i = 0; i < ids.length; i++) {
          id = ids[i];
          if (id != null) {
            id.addReferencedBy(pointsReference);
          }
        }
      }
      // Tells the collection which owner and property it belongs to, so later changes can be
      // tracked against this element.
      points.r_setPropertyReference(this, pointsProperty);
    }
    else {
      // Clearing to null drops the reference object as well.
      pointsReference = null;
    }
    // Lazy creation passes false, so a getter call never marks the element modified.
    if (fireEvent) {
      modified();
      r_firePropertyChange(pointsProperty, oldValue, points);
      r_updateTicketFromProject();
    }
  }

  public PointCollection getOrCreatePoints(boolean createIfNull) {
    // Example: getPoints() on a new Point returns an empty collection with no event;
    // getOrCreatePoints(false) returns null.
    if (createIfNull && points == null) {
      replacePoints(new PointCollection(), false);
    }
    return points;
  }

  public void setTransitFrom(String transitFrom) {
    // The first test skips the same reference, including both null; the second treats any
    // differing value as a change. Example: "A" to an equal "A" is skipped by equals; null to "A"
    // passes; "A" to null passes because "A".equals(null) is false.
    if (transitFrom != this.transitFrom && (this.transitFrom == null || this.transitFrom.equals(transitFrom) == false)) {
      String oldValue = this.transitFrom;
      this.transitFrom = transitFrom;
      modified();
      r_firePropertyChange(transitFromProperty, oldValue, transitFrom);
      r_updateTicketFromProject();
    }
  }

  public String getTransitFrom() {
    return transitFrom;
  }

  public void setTransitTo(String transitTo) {
    // Same change test as setTransitFrom, applied to transitTo.
    if (transitTo != this.transitTo && (this.transitTo == null || this.transitTo.equals(transitTo) == false)) {
      String oldValue = this.transitTo;
      this.transitTo = transitTo;
      modified();
      r_firePropertyChange(transitToProperty, oldValue, transitTo);
      r_updateTicketFromProject();
    }
  }

  public String getTransitTo() {
    return transitTo;
  }
}
