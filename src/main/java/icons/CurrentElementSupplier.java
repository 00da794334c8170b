package icons;

/**
 * Supplies the element currently shown in the attribute editor.
 */
class CurrentElementSupplier implements BoundElementProvider {

    final AttributeEditorPanel editor;

    CurrentElementSupplier (AttributeEditorPanel attributeEditorPanel) {
        this.editor = attributeEditorPanel;
    }

    /**
     * Read at call time; null while the form is cleared.
     */
    @Override
    public ModelElement2 getElement() {
        return editor.element;
    }

}
