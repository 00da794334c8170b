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
    Object obj = null;
    // Copies the root items into a list; a missing root or item array gives an empty iterator,
    // never null.
    JsonValue jsonvalue = source.getRootValue();
    if (jsonvalue != null) {
      Object aobj[] = jsonvalue.getItems();
      if (aobj != null) {
        int i = aobj.length;
        ArrayList arraylist = new ArrayList(i);
        for (int j = 0; j < i; j++)
          arraylist.add(aobj[j]);
        obj = arraylist.iterator();
      }
    }
    if (obj == null)
      obj = new EmptyItemIterator(this);
    return ((Iterator) (obj));
  }

  /**
   * Items must be JsonValue; the property is found on the metaelement by item name.
   */
  public final ModelProperty toModelElement(Object obj) {
    JsonValue jsonvalue = (JsonValue) obj;
    ModelElement2 modelelement2 = getMetaElement();
    return modelelement2.getModelPropertyByName(jsonvalue.getName());
  }

  public final boolean matches(ModelElement2 modelelement2, Object obj) {
    boolean flag = false;
    JsonValue jsonvalue = (JsonValue) obj;
    Object obj1 = jsonvalue.getValue();
    // Only text values can match; a parsable key is reduced to its address before the comparison.
    if (obj1 instanceof TextValue) {
      String s = ((TextValue) obj1).getText();
      ParsedKey parsedkey = new KeyParser().parse(s);
      if (parsedkey != null)
        s = parsedkey.getAddress();
      flag = modelelement2.getAddress().equals(s);
    }
    return flag;
  }

  /**
   * A null child array gives an empty iterator instead of null.
   */
  public final Iterator getChildren() {
    Object obj = null;
    JsonValue ajsonvalue[] = source.getChildValues();
    if (ajsonvalue != null) {
      int i = ajsonvalue.length;
      ArrayList arraylist = new ArrayList(i);
      for (int j = 0; j < i; j++)
        arraylist.add(ajsonvalue[j]);
      obj = arraylist.iterator();
    }
    if (obj == null)
      obj = new EmptyChildIterator(this);
    return ((Iterator) (obj));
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
