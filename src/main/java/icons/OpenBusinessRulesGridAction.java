/*
 * Toolbar action that opens the business rules grid through the workspace tool handler, with a
 * label looked up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class OpenBusinessRulesGridAction extends ToolbarAction
{
	public OpenBusinessRulesGridAction()
	{
		super('B', "icons/VPUML/diagram/elementgrid/BusinessRuleGrid.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Open Business Rules Grid");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().openBusinessRulesGrid();
	}

	@Override
	public final boolean isEnabled(AnActionEvent cmdEvent)
	{
		// isExtraEnabled returns false, so enabling depends solely on an open project and the
		// business rules grid flag; the method is final and cannot be overridden.
		return AppContext.getInstance().isProjectOpened() && (FeatureFlags.businessRulesGrid || isExtraEnabled());
	}
	
	private boolean isExtraEnabled()
	{
		return false;
	}
}
