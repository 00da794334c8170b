/*
 * Toolbar action that opens instant reverse from Java to a sequence diagram through the workspace
 * tool handler, with a label looked up through Messages.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class InstantReverseJavaSequenceAction extends ToolbarAction
{
	public InstantReverseJavaSequenceAction()
	{
		// Only a character is passed to ToolbarAction, with no icon path.
		super('I');
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Instant Reverse Java to Sequence Diagram...");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().showInstantReverseJavaToSequence();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// Enabled only when the Java-to-sequence flag is set and a project is open.
		if (!FeatureFlags.instantReverseJavaToSequence)
			return false;
		else
			return AppContext.getInstance().isProjectOpened();
	}
}
