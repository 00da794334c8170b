/*
 * Abstract base holding a scope, a model element and a handler key with plain accessors; the
 * handler accessors are protected, so only subclasses and classes in this package reach them.
 */
package icons;

public abstract class ScopedElement {

    private ElementScope scope;
    private ModelElement2 element;
    private EntityKey handler;

    public void setScope(ElementScope scope) {
        this.scope = scope;
    }

    public ElementScope getScope() {
        return scope;
    }

    public void setElement(ModelElement2 element) {
        this.element = element;
    }

    public ModelElement2 getElement() {
        return element;
    }

    protected void setHandler(EntityKey handler) {
        this.handler = handler;
    }

    protected EntityKey getHandler() {
        return handler;
    }

}
