/*
 * Menu action that saves the current project and then sets the project store's options from the
 * current save options.
 */
package icons;

import java.awt.event.ActionEvent;

public class SaveProjectAction2 extends UmlAction
{
    public SaveProjectAction2()
    {
        super(Messages.getInstance().get("Save {0} Project", new String[]{ProductInfo.getName()}), 
                IconLoader.load("icons/toolbar/SaveProject.png"));
    }

    @Override
    protected boolean isAvailable()
    {
        // Enabled only for an open project whose current document reports changes; an exception
        // while reaching the document is logged and disables the action.
        try
        {
            if (!AppState.getInstance().isProjectOpen())
            {
                return false;
            }
            else
            {
                // Save only contemplated if the project is modified.
                return AppContext3.getInstance()
                        .getCurrent()
                        .getDocument()
                        .isModified();
            }
        }
        catch (Exception ex)
        {
            ErrorLogger.log(ex);
            return false;
        }
    }

    @Override
    protected void perform(ActionEvent event)
    {
        // Saving comes first; the options from SaveOptions are applied to the store afterwards.
        ProjectStore.getInstance().save(
                ProjectStore.getInstance().getCurrentProject());
        ProjectStore.getInstance().setOptions(
                SaveOptions.getInstance().getCurrent());
    }
}
