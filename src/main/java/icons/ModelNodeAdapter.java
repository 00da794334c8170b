package icons;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * JSON-backed model node; its metamodel element is resolved lazily and cached.
 */
class ModelNodeAdapter implements ModelNode8 {
  final DiagramView owner;

  public final void attach(ModelNode8 model) {
    parent = model;
  }

  ModelNodeAdapter(DiagramView diagramView, ModelScope modelscope) {
    owner = diagramView;
    cachedModel = null;
    factory = modelscope;
  }

  /**
   * Must be called before any other method, since source is read unchecked.
   */
  protected final void setSource(JsonObject jsonobject) {
    source = jsonobject;
  }

  public final Iterator getProperties() {
    Object iterator = null;
    // Copies the root items into a list; a missing root or item array gives an empty iterator,
    // never null.
    JsonValue jsonvalue = source.getRootValue();
    if (jsonvalue != null) {
      Object items[] = jsonvalue.getItems();
      if (items != null) {
        int i = items.length;
        ArrayList arraylist = new ArrayList(i);
        for (int j = 0; j < i; j++)
          arraylist.add(items[j]);
        iterator = arraylist.iterator();
      }
    }
    if (iterator == null)
      iterator = new EmptyItemIterator(this);
    return ((Iterator) (iterator));
  }

  /**
   * Items must be JsonValue; the property is found on the metaelement by item name.
   */
  public final ModelProperty toModelElement(Object item) {
    JsonValue jsonvalue = (JsonValue) item;
    ModelElement2 metaElement = getMetaElement();
    return metaElement.getModelPropertyByName(jsonvalue.getName());
  }

  public final boolean matches(ModelElement2 element, Object item) {
    boolean matched = false;
    JsonValue jsonvalue = (JsonValue) item;
    Object value = jsonvalue.getValue();
    // Only text values can match; a parsable key is reduced to its address before the comparison.
    if (value instanceof TextValue) {
      String s = ((TextValue) value).getText();
      ParsedKey parsedkey = new KeyParser().parse(s);
      if (parsedkey != null)
        s = parsedkey.getAddress();
      matched = element.getAddress().equals(s);
    }
    return matched;
  }

  /**
   * A null child array gives an empty iterator instead of null.
   */
  public final Iterator getChildren() {
    Object iterator = null;
    JsonValue children[] = source.getChildValues();
    if (children != null) {
      int i = children.length;
      ArrayList arraylist = new ArrayList(i);
      for (int j = 0; j < i; j++)
        arraylist.add(children[j]);
      iterator = arraylist.iterator();
    }
    if (iterator == null)
      iterator = new EmptyChildIterator(this);
    return ((Iterator) (iterator));
  }

  public ModelElement2 getMetaElement() {
    // Tries the repository by id, then the parent's child, then the resolver with the parent id or
    // null. Only a non-null result is cached, so a failed lookup runs again on the next call.
    if (cachedModel == null) {
      String s = source.getName();
      cachedModel = factory.getRepository().findById(s);
      if (cachedModel == null) {
        if (parent != null)
          cachedModel = parent.getMetaElement().getChildById(s);
        if (cachedModel == null)
          if (parent != null)
            cachedModel = factory.getResolver().resolve(source,
                parent.getMetaElement().getId());
          else
            cachedModel = factory.getResolver().resolve(source,
                (MetaModelId) null);
      }
    }
    return cachedModel;
  }

  public final String getModelType() {
    return source.getType();
  }

  private JsonObject source;
  private ModelElement2 cachedModel;
  private ModelScope factory;
  private ModelNode8 parent;
}
