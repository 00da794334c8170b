/*
 * Menu action that opens the glossary grid through the controller. It is available only while a
 * project is open, and then only when the glossary grid flag is set or hasGridAccess returns true.
 */
package icons;

import java.awt.event.ActionEvent;

public class OpenGlossaryGridAction extends UmlAction
{
    public OpenGlossaryGridAction()
    {
        super(Messages.getInstance().getString("Open Glossary Grid"), IconLoader.load("icons/VPUML/diagram/elementgrid/GlossarysGrid.png"), true); //$NON-NLS-1$
        setMnemonicKey('G');
    }

    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getController().openGlossaryGrid();
    }

    @Override
    protected final boolean isAvailable()
    {
        if (!AppState.getInstance().isProjectOpen())
        {
            return false;
        }
        // hasGridAccess returns false, so this result equals the glossary grid flag.
        return FeatureFlags.glossaryGridEnabled || hasGridAccess();
    }

    /**
     * Checks if grid can be accessed
     * @return true if grid can be accessed, otherwise false
     */
    private boolean hasGridAccess()
    {
        return false;
    }
}
