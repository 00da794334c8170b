/*
 * Toolbar action that shows the use case note list through the workspace tool handler, with a
 * label looked up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class UseCaseNoteListAction2 extends ToolbarAction
{
	public UseCaseNoteListAction2()
	{
		super('N', "icons/VPUML/diagram/UseCaseNoteList.png");
	}

	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Use Case Note List");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
	    AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().showUseCaseNoteList();
	}
	
	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
	    // Enabled under the same element lists flag as the other list actions, and only while a
	    // project is open.
	    return FeatureFlags.elementLists && AppContext.getInstance().isProjectOpened();
	}
}
