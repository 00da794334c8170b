/*
 * Toolbar action that runs the XML import through the workspace tool handler, with a label looked
 * up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ImportXmlAction extends ToolbarAction
{
	public ImportXmlAction()
	{
		super('L', "icons/VPUML/toolbar/ImportXML.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("XML...");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().importXml();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// Enabled only while a project is open and the XML import flag is set.
		return AppContext.getInstance().isProjectOpened() && FeatureFlags.importXml;
	}
}
