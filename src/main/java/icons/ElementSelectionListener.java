/*
 * Forwards each stereotype selection change to the tagged-values editor, so its stereotype list
 * follows the Stereotypes tab.
 */
package icons;

class ElementSelectionListener extends StereotypeSelectionHandler {
    final TaggedValuesPanel panel;

    ElementSelectionListener(TaggedValuesPanel panel) {
        this.panel = panel;
    }

    @Override
    public void selectionChanged(ModelElement2[] selection) {
        panel.view.setStereotypes(selection);
    }
}
