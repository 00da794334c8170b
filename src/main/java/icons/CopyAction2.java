/*
 * Copies the selection of the active diagram editor; the label marks it as the UML Copy.
 * isAvailable needs an opened project and an active diagram, then finds the editor for the active
 * component and uses its canCopy answer, treating any exception as unavailable. perform repeats
 * the lookup when the command runs and calls copy.
 */
package icons;

import java.awt.event.ActionEvent;

public class CopyAction2 extends UmlAction
{
    public CopyAction2()
    {
        super(Messages.getInstance().translate("Copy") + " (UML)", IconLoader.load("icons/toolbar/Copy.png"), true);
        // Because of the key-only flag, 'C' is set as the mnemonic key and the label changes only
        // if it contains no c.
        setMnemonicKey('C');
    }

    @Override
    protected boolean isAvailable()
    {
        if (!AppState.getInstance().isProjectOpened())
        {
            return false;
        }


        if (EditorManager.getInstance().isDiagramActive())
        {
            // res stays false through each early return and through the catch, so a missing
            // component, a missing editor or a failed lookup all disable the action.
            boolean res = false;

            try
            {
                vpsdenb.component.DiagramComponent component = EditorManager.getInstance().getActiveComponent();

                if (component == null)
                {
                    return res;
                }

                DiagramEditor editor = DiagramLookup.find(component);

                if (editor == null)
                {
                    return res;
                }

                res = editor.canCopy();
            }
            catch (Exception e)
            {
                ErrorLogger.log(e);
            }

            return res;
        }
        return false;
    }

    @Override
    protected void perform(ActionEvent e)
    {
        try
        {
            vpsdenb.component.DiagramComponent component = EditorManager.getInstance().getActiveComponent();

            // An exception from the lookup or the copy is logged and not rethrown, so the command
            // ends without an error reaching the caller.
            if (component != null)
            {
                DiagramLookup.find(component).copy();
            }
        }
        catch (Exception ex)
        {
            ErrorLogger.log(ex);
        }
    }
}
