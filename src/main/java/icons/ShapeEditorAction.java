/*
 * Toolbar action that opens the shape editor through the workspace tool handler, with a label
 * looked up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ShapeEditorAction extends ToolbarAction
{
	public ShapeEditorAction()
	{
		super('S', "icons/ShapeEditor/ShapeEditorLogo16.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Shape Editor...");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().showShapeEditor();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// Enabled only while a project is open and the shape editor flag is set.
		return AppContext.getInstance().isProjectOpened() && FeatureFlags.shapeEditor;
	}
}
