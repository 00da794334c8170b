/*
 * Toolbar action that hands printing to the project actions. It is enabled when a project is open
 * and Settings.printEnabled is set.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * <p>
 * Druckt die Diagramme des Projekts.
 * </p>
 * 
 */


public class PrintAction2 extends ToolbarAction
{
	public PrintAction2()
	{
		super("icons/toolbar/Print.png");
	}

	@Override
	protected String getText()
	{
		// The product name is substituted for {0} in the localized pattern.
		return Messages.getInstance().format("Print {0} Diagrams...", new String[]
		{ ProductInfo.getProductName() });
	}

	@Override
	public void perform(AnActionEvent event)
	{
			AppState.getInstance().getMainWindow().getActionRegistry().getProjectActions().printDiagrams();
		
	}

	@Override
	public boolean isEnabled(AnActionEvent event)
	{
		return AppState.getInstance().isProjectOpen() && Settings.printEnabled;
	}
}
