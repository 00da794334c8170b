/*
 * Toolbar action that opens the Report Writer through the workspace's tool handler. It is offered
 * only while a project is open and the report writer feature flag is on, and its label is looked
 * up through Messages.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ReportWriterCommand extends ToolbarAction {
    public ReportWriterCommand() {
        super('R', "icons/VPUML/toolbar/Writer.png");
    }

    @Override
    protected String getText() {
        // The English label itself is passed as the message key.
        return Messages.getInstance().getString("Report Writer...");
    }

    @Override
    public void perform(AnActionEvent event) {
        AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().showReportWriter();
    }

    @Override
    public boolean isEnabled(AnActionEvent cmdEvent) {
        // Enabled only when a project is open and the report writer flag is set; the flag is read
        // second.
        return AppContext.getInstance().isProjectOpened() && FeatureFlags.reportWriter;
    }
}
