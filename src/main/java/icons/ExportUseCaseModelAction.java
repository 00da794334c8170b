/*
 * Toolbar action that exports the use case model to Word through the project actions. It is
 * enabled only when Settings.useCaseExportEnabled is set and a project is open.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ExportUseCaseModelAction extends ToolbarAction
{
	public ExportUseCaseModelAction()
	{
		// Mnemonic 'M' marks the first m, so "Use Case Model to MS Word..." becomes "Use Case
		// _Model to MS Word...".
		super('M', "icons/VPUML/toolbar/ExportUseCaseModeltoWord.png");
	}

	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Use Case Model to MS Word...");
	}

	@Override
	public void perform(AnActionEvent event)
	{
		AppState.getInstance().getMainWindow().getActionRegistry().getProjectActions().exportUseCaseModelToWord();
	}

	@Override
	public boolean isEnabled(AnActionEvent event)
	{
		if(Settings.useCaseExportEnabled)
		{
			if(AppState.getInstance().isProjectOpen()==false)
		return false;
		else
		return true;
				}
		else
		return false;
	}
}
