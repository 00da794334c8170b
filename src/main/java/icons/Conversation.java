/*
 * Model element that holds an ordered collection of Point elements under the "points" property and
 * keeps each point id's referenced-by link back to this owner in step with that collection.
 * Loading takes two steps: r_load builds the collection from raw ids, and r_postLoad calls
 * r_dataLoaded once the whole load pass is over. Every setter path, including the generic by-name
 * collection setters, ends in replacePoints. replacePoints unlinks the old ids, links the new ones
 * and fires a change when asked. getPoints creates an empty collection on first use without firing
 * an event.
 */
package icons;

import java.io.IOException;
import java.util.Iterator;

public class Conversation extends DescribedElement {
  public static final String pointsProperty = "points";

  /**
   * Null means no points were set or loaded; getPoints replaces that with an empty collection.
   */
  private PointCollection points = null;
  /**
   * A single reference object is added to every point id's referenced-by list. It is created on
   * demand and dropped when the collection is set to null.
   */
  private PropertyReference pointsReference;
  /**
   * Undo data set through setCompositeModelPropertyUndeleteInfo and handed to the property
   * descriptor.
   */
  private UndeleteInfo pointsUndeleteInfo;

  public Conversation(Project project) {
    super(project);
    setDefaultName("Conversation");
  }

  /** Made by the repository for the "UserStoryConversation" model type. */
  public Conversation(ModelRepository repository) {
    // A null repository gives a null project to the other constructor.
    this(repository == null ? null : repository.getProject());
  }

  protected JsonObject r_save(SaveContext sc) throws IOException {
    JsonObject conversationJson = super.r_save(sc);
    if (points != null) {
      r_saveSetProperty(conversationJson, sc, pointsProperty, points, true);
    }
    return conversationJson;
  }

  protected void r_load(JsonObject conversationJson, LoadSession ls) throws IOException, LoadException {
    super.r_load(conversationJson, ls);
    MetaModelId[] pointsIds = r_loadGetPropertyAsMetaModelElementArray(conversationJson, ls, pointsProperty, null, true);
    // An absent key gives null ids and so no collection at all, which differs from an empty
    // collection.
    if (pointsIds == null) {
      points = null;
    }
    else {
      points = new PointCollection(ls, pointsIds, this, pointsProperty);
    }
  }

  protected void r_postLoad(LoadSession ls) {
    super.r_postLoad(ls);
    // r_dataLoaded runs here rather than in r_load, so it comes only after the full load pass.
    if (points != null) {
      points.r_dataLoaded();
    }
  }

  public ModelProperty getModelPropertyByName(String name) {
    if (pointsProperty.equals(name)) {
      return new CollectionModelProperty(this, pointsProperty, "Points", true, new String[] { "UserStoryConversationPoint" }, pointsUndeleteInfo);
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
      if (collection != null) {
        // The incoming collection is not stored as is; a new PointCollection is built from it. A
        // null argument clears the property.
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

  /**
   * Same handling as the non-composite setter, so both routes go through setPoints and fire an
   * event.
   */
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
      // One changed point is enough: the loop stops at the first one, and otherwise the base check
      // decides.
      for (Iterator i = points.metaModelElementIterator(); i.hasNext();) {
        ModelOwner element = (ModelOwner) i.next();
        if (element.isTicketChanged()) {
          return true;
        }
      }
    }
    return super.isCompositeModelPropertyTicketChanged();
  }

  public void setPoints(PointCollection points) {
    replacePoints(points, true);
  }

  public PointCollection getPoints() {
    return getOrCreatePoints(true);
  }

  public void replacePoints(PointCollection points, boolean fireEvent) {
    // The field switches first, so listeners fired at the end see the new value. Old ids are
    // unlinked only if a reference object exists, because nothing was attached without one.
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
      // A reference object is made only for a non-empty collection. With zero ids the loop below
      // adds nothing.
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
      points.r_setPropertyReference(this, pointsProperty);
    }
    else {
      // Going to null also drops the reference object, so a later non-empty set makes a fresh one.
      pointsReference = null;
    }
    // With fireEvent false, as in lazy creation, nothing is marked modified and no listener hears
    // of it.
    if (fireEvent) {
      modified();
      r_firePropertyChange(pointsProperty, oldValue, points);
      r_updateTicketFromProject();
    }
  }

  public PointCollection getOrCreatePoints(boolean createIfNull) {
    // Example: on a fresh Conversation, getPoints passes true, quietly installs an empty
    // collection and returns it. Passing false returns null.
    if (createIfNull && points == null) {
      replacePoints(new PointCollection(), false);
    }
    return points;
  }
}
