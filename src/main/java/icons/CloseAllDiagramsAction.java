/*
 * Toolbar action that closes every open diagram through the diagram manager. It is enabled only
 * while a project is open and at least one diagram is open.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class CloseAllDiagramsAction extends ToolbarAction
{
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Close All Diagrams");
	}

	@Override
	public void perform(AnActionEvent event)
	{
		AppState.getInstance().getDiagramManager().closeAll();
	}

	@Override
	public boolean isEnabled(AnActionEvent event)
	{
	
		if(AppState.getInstance().isProjectOpen()==false)
		return false;
		if(AppState.getInstance().getDiagramManager().hasOpenDiagrams())
		return true;
		else
		return false;
	}
}
