/*
 * Navigates to one view. It reads the view's diagram, asks the diagram's project to open it,
 * selects the view in the diagram's selection, and then points the application-wide selection at
 * the browser node or the view's model element. The order matters only in that the diagram comes
 * from the view. The class holds no state.
 */
package icons;

/**
 * Takes the user to a view on a diagram: the view's diagram is opened and made the one edited,
 * the view is selected on it, and the window's selection becomes the view's browser node (the
 * view's element when no node is given).
 */
class ElementNavigator {

    /**
     * @param view    the view to go to; nothing happens for null or a view on no diagram
     * @param replace true to make the view the diagram's only selected view, false to add it to
     *                the views already selected
     * @param node    the view's node in the model browser, or null
     */
    void navigate(ComponentState view, boolean replace, BrowserNode node) {
        DiagramElement3 diagram = view == null ? null : view.getDiagram();
        if (diagram == null) {
            return;
        }
        // Without a diagram project the diagram is not opened, but the view is still selected.
        DiagramProject diagrams = diagram.getDiagramProject();
        if (diagrams != null) {
            diagrams.openDiagram(diagram);
        }
        // The add flag is the inverse of replace.
        diagram.getSelection().select(new ComponentState[] { view }, !replace, true);
        // The cast to Object lets the conditional mix a BrowserNode and a model element.
        ApplicationController.getInstance().select(node != null ? (Object) node : view.getModelElement());
    }
}
