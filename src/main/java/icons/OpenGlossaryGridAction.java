/*
 * Toolbar action that opens the glossary grid through the workspace tool handler, with a label
 * looked up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class OpenGlossaryGridAction extends ToolbarAction
{
	public OpenGlossaryGridAction()
	{
		super('G', "icons/VPUML/diagram/elementgrid/GlossarysGrid.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Open Glossary Grid");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().openGlossaryGrid();
	}

	@Override
	public final boolean isEnabled(AnActionEvent cmdEvent)
	{
		// isExtraEnabled returns false, so enabling depends on an open project and the glossary
		// grid flag; subclasses cannot override this final method.
		return AppContext.getInstance().isProjectOpened() && (FeatureFlags.glossaryGrid || isExtraEnabled());
	}
	
	private boolean isExtraEnabled()
	{
		return false;
	}
}
