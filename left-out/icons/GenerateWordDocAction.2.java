/*
 * Menu action that asks the application controller to generate a Word document. It is offered only
 * while a project is open and the Word report feature flag is set, and the project check runs
 * first.
 */
package icons;

import java.awt.event.ActionEvent;

public class GenerateWordDocAction extends UmlAction
{
    public GenerateWordDocAction()
    {
        super(Messages.getInstance().getString(
                "Generate Word Doc..."), IconLoader.load("icons/VPUML/toolbar/WordReport.png"), true); //$NON-NLS-1$
        setMnemonicKey('W');
    }

    @Override
    protected boolean isAvailable()
    {
        if (!AppState.getInstance().isProjectOpen())
        {
            return false;
        }

        return FeatureFlags.wordReportEnabled;
    }

    @Override
    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getController().generateWordDoc();
    }
}
