/*
 * Toolbar action that asks the current diagram editor to zoom to a region. perform does nothing
 * when no editor is open, and the action is enabled only when an editor exists and reports
 * canZoom.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * Peforms the "Zoom to Region".
 *
 */
public class ZoomToRegionAction extends ToolbarAction {
    public ZoomToRegionAction() {
        super("icons/VPUML/toolbar/ZoomToRegion.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("Zoom to Region");
    }

    @Override
    public void perform(AnActionEvent event) {
        DiagramEditor editor = Workspace.getInstance().getDiagramManager().getCurrentEditor();
        if (editor != null) {
            // No region is passed in, so choosing the region happens outside this class.
            editor.zoomToRegion();
        }
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        DiagramEditor editor = Workspace.getInstance().getDiagramManager().getCurrentEditor();
        if (editor != null) {
            return editor.canZoom();
        } else {
            return false;
        }
    }
}
