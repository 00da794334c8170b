/*
 * The ID binding's callback. Each run passes the attribute panel's element, read at run time, to
 * onElementChanged.
 */
package icons;

class ElementChangedAction implements Runnable {

    final ElementChangeHandler handler;
    final AttributeEditorPanel editor;

    ElementChangedAction(AttributeEditorPanel editor, ElementChangeHandler handler) {
        this.editor = editor;
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.onElementChanged(this.editor.element);
    }

}
