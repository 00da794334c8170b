/*
 * Holds one model element of a ModelViewTree together with its parsed JSON, its parent, its child
 * nodes and the ViewNode2 views attached to it. Callers link these through the setter and add
 * methods.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;

class ModelNode6
{
  private final ElementRecord element;
  private final JsonObject    data;
  private ModelNode6          parent;
  private final ArrayList     children = new ArrayList();
  private final ArrayList     views    = new ArrayList();
  final ModelViewTree         owner;

  public ModelNode6(ModelViewTree owner, ElementRecord element)
    throws Exception
  {
    this.owner = owner;
    this.element = element;
    // The JSON is parsed once here, and getData hands out that same object.
    this.data = JsonParser.parse(element.getData());
  }

  public ElementRecord getElement()
  {
    return this.element;
  }

  public JsonObject getData()
  {
    return this.data;
  }

  public void setParent(ModelNode6 parent)
  {
    // Setting the parent does not register this node among the parent's children; callers must
    // call addChild separately.
    this.parent = parent;
  }

  public ModelNode6 getParent()
  {
    return this.parent;
  }

  public void addChild(ModelNode6 child)
  {
    this.children.add(child);
  }

  public Iterator childIterator()
  {
    return this.children.iterator();
  }

  public void addView(ViewNode2 view)
  {
    this.views.add(view);
  }

  public Iterator viewIterator()
  {
    return this.views.iterator();
  }
}
