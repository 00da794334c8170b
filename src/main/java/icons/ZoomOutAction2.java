/*
 * Lowers the active diagram editor's zoom by a fixed step. It is available only when the
 * application is ready and an active diagram editor exists that reports it can zoom.
 */
package icons;

import java.awt.event.ActionEvent;

import vpsdenb.component.DiagramComponent;

public class ZoomOutAction2 extends UmlAction {

    public ZoomOutAction2() {
        super(Messages.getInstance().getString("Zoom Out"), IconLoader.getIcon("icons/VPUML/toolbar/ZoomOut.png"), true);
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
        final DiagramComponent diagramComponent = EditorManager.getInstance().getActiveComponent();
        // perform repeats the component and editor checks and does nothing if either is missing.
        if (diagramComponent != null) {
            DiagramEditor diagramEditor = DiagramLookup.findEditor(diagramComponent);
            if (diagramEditor != null) {
                // The step is additive: 1.0 becomes 0.9 and 0.2 becomes 0.1; the subtraction
                // itself sets no lower limit.
                diagramEditor.setZoom(diagramEditor.getZoom() - 0.1);
            }
        }
    }
}
