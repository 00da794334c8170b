/*
 * Raises the active diagram editor's zoom by a fixed step. It is available only when the
 * application is ready and an active diagram editor exists that reports it can zoom.
 */
package icons;

import java.awt.event.ActionEvent;

import vpsdenb.component.DiagramComponent;

public class ZoomInAction2 extends UmlAction {

    public ZoomInAction2() {
        super(Messages.getInstance().getString("Zoom In"), IconLoader.getIcon("icons/VPUML/toolbar/ZoomIn.png"), true);
    }

    @Override
    protected boolean isAvailable() {
        // Returns false unless the application is ready, a component is active and non-null, an
        // editor is found, and canZoom holds.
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
        DiagramComponent diagramComponent = EditorManager.getInstance().getActiveComponent();
        // perform checks the component and the editor again and does nothing if either is missing.
        if (diagramComponent != null) {
            DiagramEditor diagramEditor = DiagramLookup.findEditor(diagramComponent);
            if (diagramEditor != null) {
                // The step is additive, not proportional: 1.0 becomes 1.1 and 0.5 becomes 0.6;
                // this method applies no upper limit itself.
                diagramEditor.setZoom(diagramEditor.getZoom() + 0.1);
            }
        }
    }
}
