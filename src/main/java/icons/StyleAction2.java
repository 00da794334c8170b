/*
 * Toolbar action that opens the style dialog through the workspace format handler rather than the
 * tool handler, enabled whenever a project is open.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class StyleAction2 extends ToolbarAction
{
	public StyleAction2()
	{
		// Built from a character alone, with no icon path.
		super('S');
	}
	
	@Override
	protected String getText() {
		return Messages.getInstance().getString("Style...");
	}

	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getFormatHandler().showStyle();
	}


	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		return AppContext.getInstance().isProjectOpened() ? true : false;
	}
}
