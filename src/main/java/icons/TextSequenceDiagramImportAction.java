/*
 * Toolbar action that imports a text-based sequence diagram through the workspace diagram handler,
 * with a label looked up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class TextSequenceDiagramImportAction extends ToolbarAction
{
	public TextSequenceDiagramImportAction()
	{
		super('Q', "icons/VPUML/toolbar/ImportTextBasedSequenceDiagram.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Text Based Sequence Diagram...");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		// Routed to the diagram handler, not the tool handler used by the other import actions.
		AppContext.getInstance().getWorkspace().getActionHandlers().getDiagramHandler().importTextBasedSequenceDiagram();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		return AppContext.getInstance().isProjectOpened() && FeatureFlags.importTextSequenceDiagram;
	}
}
