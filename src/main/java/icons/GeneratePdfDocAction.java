/*
 * Toolbar action that starts PDF document generation through the workspace tool handler, with its
 * label looked up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class GeneratePdfDocAction extends ToolbarAction
{
	public GeneratePdfDocAction()
	{
		super('P', "icons/VPUML/toolbar/pdf.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Generate PDF Doc...");
	}

	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().generatePdfDoc();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// Enabled only while a project is open and the PDF report feature flag is set.
		return AppContext.getInstance().isProjectOpened() && FeatureFlags.pdfReport;
	}
}
