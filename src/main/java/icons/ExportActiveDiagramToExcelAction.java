/*
 * Exports the active diagram through the project window's model tools. It is enabled only when a
 * project is open, the diagram export flag is set, and the active diagram has an editor that
 * reports it can be exported.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * "Active Diagram to Excel..." -- Export the active diagram to Excel.
 */
public class ExportActiveDiagramToExcelAction extends ToolbarAction {
    
    public ExportActiveDiagramToExcelAction() {
        super('V', "icons/VPUML/toolbar/ExportActiveERDToExcel.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("Active Diagram to Excel...");
    }
        
    @Override
    public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getModelTools().exportActiveDiagramToExcel();
    }
    
    @Override
    public boolean isEnabled(AnActionEvent event) {
    	if (!ProductContext.getInstance().isProjectOpen()) {
    		return false;
    	}
    	if (!FeatureFlags.erdExportEnabled) {
    	    return false;
    	}
    	DiagramEditor diagramEditor = ProductContext.getInstance().getActiveDiagram().getDiagramEditor();
    	// A missing editor falls through to false, so the capability question is asked only of an
    	// existing editor.
    	if (diagramEditor != null) {
    		return diagramEditor.canExportToExcel();
    	}
    	return false;
    }
}
