/*
 * Presents a JSON object as a model node: its root value's items become properties, its child
 * values become children, and its name is resolved to a meta-model element. setSource must be
 * called first, because the property, child, type and meta-element methods all read the source.
 * The meta element is cached after a successful lookup, and attach sets the parent node that the
 * lookup falls back on.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;

class ModelNodeAdapter implements ModelNode8 {
  final DiagramView owner;

  public final void attach(ModelNode8 model) {
    parent = model;
  }

  ModelNodeAdapter(DiagramView diagramView, ModelScope scope) {
    owner = diagramView;
    cachedModel = null;
    factory = scope;
  }

  protected final void setSource(JsonObject jsonObject) {
    source = jsonObject;
  }

  public final Iterator getProperties() {
    Object iterator = null;
    JsonValue rootValue = source.getRootValue();
    // The items are copied into a new list; a missing root value or item array gives an empty
    // iterator, never null.
    if (rootValue != null) {
      Object items[] = rootValue.getItems();
      if (items != null) {
        int i = items.length;
        ArrayList list = new ArrayList(i);
        for (int j = 0; j < i; j++)
          list.add(items[j]);
        iterator = list.iterator();
      }
    }
    if (iterator == null)
      iterator = new EmptyItemIterator(this);
    return ((Iterator) (iterator));
  }

  public final ModelProperty toModelElement(Object item) {
    JsonValue jsonValue = (JsonValue) item;
    ModelElement2 metaElement = getMetaElement();
    return metaElement.getModelPropertyByName(jsonValue.getName());
  }

  public final boolean matches(ModelElement2 element, Object item) {
    boolean matched = false;
    JsonValue jsonValue = (JsonValue) item;
    Object value = jsonValue.getValue();
    if (value instanceof TextValue) {
      String key = ((TextValue) value).getText();
      // A text value that parses as a key is reduced to its address before comparing; otherwise
      // the raw text is compared, and a value that is not text never matches.
      ParsedKey parsedKey = new KeyParser().parse(key);
      if (parsedKey != null)
        key = parsedKey.getAddress();
      matched = element.getAddress().equals(key);
    }
    return matched;
  }

  public final Iterator getChildren() {
    Object iterator = null;
    JsonValue children[] = source.getChildValues();
    if (children != null) {
      int i = children.length;
      ArrayList list = new ArrayList(i);
      for (int j = 0; j < i; j++)
        list.add(children[j]);
      iterator = list.iterator();
    }
    if (iterator == null)
      iterator = new EmptyChildIterator(this);
    return ((Iterator) (iterator));
  }

  public ModelElement2 getMetaElement() {
    // Lookup order: the repository by source name, then the parent meta element's child with that
    // id, then the resolver, given the parent's meta id or null when there is no parent. A null
    // result is not cached, so the lookup repeats on the next call.
    if (cachedModel == null) {
      String id = source.getName();
      cachedModel = factory.getRepository().findById(id);
      if (cachedModel == null) {
        if (parent != null)
          cachedModel = parent.getMetaElement().getChildById(id);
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
