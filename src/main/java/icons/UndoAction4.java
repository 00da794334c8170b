/*
 * Offers undo for the active diagram editor: isAvailable decides whether the action is enabled,
 * and perform asks the editor found through EditorManager and DiagramLookup to undo. Both methods
 * look the editor up afresh on each call and share no state. Exceptions are logged and never reach
 * the caller.
 */
package icons;

import java.awt.event.ActionEvent;

import vpsdenb.component.DiagramComponent;

/**
 * Undoes the last edit operation.
 */
public class UndoAction4 extends UmlAction
{
    public UndoAction4()
    {
        // The translated "Undo" gets a fixed " (UML)" suffix that is not itself translated.
        super(Messages.getInstance().get("Undo") + " (UML)", 
                IconLoader.load("icons/toolbar/Undo.png"), 
                true);
        
        // Extend interface to surface mnemonic shortcut.
        setMnemonicKey('U');
    }

    @Override
    protected boolean isAvailable()
    {
        // Disabled when no project is open or there is no active component. It also returns false
        // when the active component is null.
        if (!AppState.getInstance().isProjectOpen())
        {
            return false;
        }
        else if (EditorManager.getInstance().hasActiveComponent())
        {
            try
            {
                DiagramComponent component = EditorManager.getInstance().getActiveComponent();
                
                // No active component, so cannot undo. 
                if (component == null)
                {
                    return false;
                }
                
                // Delegate to active editor.
                return DiagramLookup
                        .find(component)
                        .canUndo();
            }
            catch (Exception ex)
            {
                // Any failure, including one from the lookup or canUndo, is logged and disables
                // the action.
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
            // The editor is looked up again and checked for null, because the active component can
            // change after enabling.
            DiagramComponent component = EditorManager.getInstance().getActiveComponent();
            if (component != null)
            {
                DiagramEditor editor = DiagramLookup.find(component);
                if (editor != null)
                {
                    // When no editor is found, nothing is shown to the user and the call does
                    // nothing.
                    editor.undo();
                }
            }
        }
        catch (Exception ex)
        {
            ErrorLogger.log(ex);
        }
    }
}
