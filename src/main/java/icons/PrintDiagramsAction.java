/*
 * Menu action that prints diagrams through the diagram services; its label embeds the product
 * name.
 */
package icons;

import java.awt.event.ActionEvent;

public class PrintDiagramsAction extends UmlAction
{
    public PrintDiagramsAction()
    {
        super(Messages.getInstance().get("Print {0} Diagrams...", new String[]{ProductInfo.getName()}), 
                IconLoader.load("icons/toolbar/Print.png"));
    }

    @Override
    protected boolean isAvailable()
    {
        // Needs an open project and the global printing flag to be set; if either is missing, the
        // action is unavailable.
        if (!AppState.getInstance().isProjectOpen())
        {
            return false;
        }
        else if (!FeatureFlags.printingEnabled)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    @Override
    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getDiagramServices().print();
    }
}
