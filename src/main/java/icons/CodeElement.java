/*
 * A plain mutable pair: a model element and an untyped data object, both settable after
 * construction. The no-argument constructor leaves both null.
 */
package icons;

/**
 * A part of the code generated for a model element: the element, and the data the generator keeps
 * with the part (such as the import link of an import statement).
 */
public class CodeElement {

    private ModelElement modelElement;

    /**
     * Untyped and possibly null; callers cast it back to whatever they stored.
     */
    private Object data;

    public CodeElement() {
    }

    public CodeElement(ModelElement modelElement, Object data) {
        this.modelElement = modelElement;
        this.data = data;
    }

    public ModelElement getModelElement() {
        return modelElement;
    }

    public void setModelElement(ModelElement modelElement) {
        this.modelElement = modelElement;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
