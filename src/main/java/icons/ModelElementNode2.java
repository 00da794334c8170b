/*
 * Adapts one ModelElement2 to the ModelNode8 interface for a DiagramView, passing iteration, type
 * and meta-element lookups to the held element. The element is fixed at construction, which is why
 * attach does nothing.
 */
package icons;

import java.util.Iterator;

class ModelElementNode2 implements ModelNode8 {
  /**
   * The view this node belongs to; no method in this class reads it.
   */
  final DiagramView owner;

  ModelElementNode2(DiagramView diagramView, ModelElement2 model) {
    owner = diagramView;
    this.model = model;
  }

  public Iterator getProperties() {
    return model.childProxyIterator();
  }

  public Iterator getChildren() {
    return model.modelPropertyIterator();
  }

  /**
   * Plain cast; an item that is not a ModelProperty throws ClassCastException.
   */
  public ModelProperty toModelElement(Object item) {
    return (ModelProperty) item;
  }

  /**
   * True only for a MetaElementHolder whose meta value is this same element instance.
   */
  public boolean matches(ModelElement2 element, Object item) {
    boolean matched = false;
    if (item instanceof MetaElementHolder) {
      MetaElementHolder h = (MetaElementHolder) item;
      // Uses reference comparison rather than equals.
      matched = element == h.getMetaModelElementValue();
    }
    return matched;
  }

  public ModelElement2 getMetaElement() {
    return model;
  }

  /**
   * The parent is ignored, because this node already holds its element.
   */
  public void attach(ModelNode8 model) {
  }

  public String getModelType() {
    return model.getModelType();
  }

  /**
   * Set once in the constructor; every delegating method reads it even though it is declared last.
   */
  private ModelElement2 model;
}
