/*
 * Sets the active diagram editor's zoom to exactly 1.0, and is available only when the application
 * is ready and an active diagram editor reports that it can zoom.
 */
package icons;

import java.awt.event.ActionEvent;

import vpsdenb.component.DiagramComponent;

public class Zoom100Action2 extends UmlAction {

    public Zoom100Action2() {
        super(Messages.getInstance().getString("Zoom 100%"), IconLoader.getIcon("icons/VPUML/toolbar/Zoom100.png"), true);
    }

    @Override
    protected boolean isAvailable() {
        // Each step must pass: ready state, an active component, a non-null component, a found
        // editor and then canZoom; failing any one returns false.
        if (AppState.getInstance().isReady() && EditorManager.getInstance().hasActiveComponent()) {
            DiagramComponent diagramComponent = EditorManager.getInstance().getActiveComponent();
            if (diagramComponent != null) {
                DiagramEditor diagramEditor = DiagramLookup.findEditor(diagramComponent);
                if (diagramEditor != null) {
                    return (diagramEditor.canZoom());
                }
            }
        }

        return false;
    }

    @Override
    protected void perform(ActionEvent actionEvent) {
        // perform repeats the null checks, so a lost component or editor makes the call do
        // nothing.
        DiagramComponent diagramComponent = EditorManager.getInstance().getActiveComponent();
        if (diagramComponent != null) {
            DiagramEditor diagramEditor = DiagramLookup.findEditor(diagramComponent);
            if (diagramEditor != null) {
                // An absolute value, unlike the relative 0.1 steps of the zoom-in and zoom-out
                // actions.
                diagramEditor.setZoom(1.0);
            }
        }
    }
}
