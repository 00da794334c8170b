/*
 * Toolbar action that runs the Excel import through the workspace tool handler, using the
 * ERD-from-Excel icon and a label looked up through Messages.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ImportExcelAction extends ToolbarAction
{
	public ImportExcelAction()
	{
		super('C', "icons/VPUML/toolbar/ImportERDFromExcel.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Excel...");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().importExcel();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// Enabled only while a project is open and the Excel import flag is set.
		return AppContext.getInstance().isProjectOpened() && FeatureFlags.importExcel;
	}
}
