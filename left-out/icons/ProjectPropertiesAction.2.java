/*
 * Menu action that opens the project properties through the diagram services, offered whenever a
 * project is open.
 */
package icons;

import java.awt.event.ActionEvent;

public class ProjectPropertiesAction extends UmlAction
{
    public ProjectPropertiesAction()
    {
        // The {0} placeholder in the message key is filled with the product name, so the label
        // carries it.
        super(Messages.getInstance().get("{0} Project Properties...", new String[]{ProductInfo.getName()}), 
                IconLoader.load("icons/toolbar/Property.png"));
    }

    @Override
    protected boolean isAvailable()
    {
        if (!AppState.getInstance().isProjectOpen())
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
        ServiceLocator.getInstance().getService().getDiagramServices().showProjectProperties();
    }
}
