/*
 * Runs the diagram export through the model tools; it needs only an open project and the same
 * export flag as the active-diagram export.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * "Excel..." -- Export to Excel
 */
public class ExportErdToExcelAction extends ToolbarAction {

    public ExportErdToExcelAction() {
        super('C', "icons/VPUML/toolbar/ExportERDToExcel.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("Excel...");
    }
        
    @Override
    public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getModelTools().exportErdToExcel();
    }
    
    @Override
    public boolean isEnabled(AnActionEvent event) {
        if (!ProductContext.getInstance().isProjectOpen()) {
            return false;
        }
        
        if (!FeatureFlags.erdExportEnabled) {
            return false;
        }
                
        // Reached only with a project open and the flag set; unlike the active-diagram export, no
        // editor capability is checked here.
        return true;
    }
}
