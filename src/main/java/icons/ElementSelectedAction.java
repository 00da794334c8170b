/*
 * The name binding's callback. Each run passes the attribute panel's element, read at run time, to
 * onElementSelected.
 */
package icons;

class ElementSelectedAction implements Runnable {

    final ElementChangeHandler handler;
    final AttributeEditorPanel editor;

    ElementSelectedAction(AttributeEditorPanel attributeEditorPanel, ElementChangeHandler handler) {
        this.editor = attributeEditorPanel;
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.onElementSelected(this.editor.element);
    }

}
