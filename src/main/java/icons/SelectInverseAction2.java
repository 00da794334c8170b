/*
 * Menu action that inverts the selection in the diagram editor of the active component.
 * isAvailable walks the same chain as perform, from open project to active component to editor,
 * and then asks the editor for both select capabilities. perform repeats the lookups and calls
 * invertSelection. Any exception is logged and swallowed.
 */
package icons;

import java.awt.event.ActionEvent;

import vpsdenb.component.DiagramComponent;

/**
 * Inverts the selection in the editor for the active component. Its mnemonic is V.
 */
public class SelectInverseAction2 extends UmlAction
{
    public SelectInverseAction2()
    {
        super(Messages.getInstance().get("Select Inverse") + " (UML)", 
                IconLoader.load("icons/toolbar/empty.gif"), 
                true);
        
        // Extend interface to surface mnemonic shortcut.
        setMnemonicKey('V');
    }

    @Override
    protected boolean isAvailable()
    {
        // Disabled when no project is open, there is no active component, the component is null or
        // no editor is found.
        if (!AppState.getInstance().isProjectOpen())
        {
            return false;
        }
        else if (EditorManager.getInstance().hasActiveComponent())
        {
            // hasActiveComponent has already passed here, but the fetched component is still
            // checked for null.
            try
            {
                DiagramComponent component = EditorManager.getInstance().getActiveComponent();
                if (component == null)
                {
                    return false;
                }
                
                DiagramEditor editor = DiagramLookup.find(component);
                if (editor == null)
                {
                    return false;
                }
                
                // Both checks must pass. An editor that can invert but cannot select all stays
                // disabled.
                return editor.canSelectAll()
                        && editor.canSelectInverse();
            }
            catch (Exception ex)
            {
                // Lookup failures are logged and disable the action instead of propagating.
                ErrorLogger.log(ex);
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    @Override
    protected void perform(ActionEvent event)
    {
        try
        {
            // Everything is looked up again with null checks, because the active component may
            // have changed since enabling.
            DiagramComponent component = EditorManager.getInstance().getActiveComponent();
            if (component != null)
            {
                DiagramEditor editor = DiagramLookup.find(component);
                if (editor != null)
                {
                    // Only the lookups are repeated here; the two capability checks made when
                    // enabling are not.
                    editor.invertSelection();
                }
            }
        }
        catch (Exception ex)
        {
            ErrorLogger.log(ex);
        }
    }
}
