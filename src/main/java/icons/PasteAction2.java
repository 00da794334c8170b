/*
 * Enables and runs a paste into the diagram editor found for the active component. The menu asks
 * isAvailable, which finds the editor and defers to its canPaste. A click calls perform, which
 * looks the editor up afresh and calls paste. Both methods reach the editor the same way, through
 * EditorManager and DiagramLookup, so any change to that lookup must be made in both.
 */
package icons;

import java.awt.event.ActionEvent;

import vpsdenb.component.DiagramComponent;

/**
 * Pastes into the diagram editor found for the active component. The label gets a " (UML)" suffix.
 */
public class PasteAction2 extends UmlAction
{
    public PasteAction2()
    {
        // The label is the localised "Paste" text with " (UML)" appended, and the icon is loaded
        // from the toolbar resources.
        super(Messages.getInstance().get("Paste") + " (UML)", 
                IconLoader.load("icons/toolbar/Paste.png"), 
                true);
        
        // Extend interface to surface mnemonic shortcut.
        setMnemonicKey('P');
    }

    @Override
    protected boolean isAvailable()
    {
        // Each guard returns false instead of throwing. No project, no active component, a null
        // component or no matching editor all disable the action.
        if (!AppState.getInstance().isProjectOpen())
        {
            return false;
        }
        else if (EditorManager.getInstance().hasActiveComponent())
        {
            try
            {
                DiagramComponent component = 
                    EditorManager.getInstance().getActiveComponent();
                if (component == null)
                {
                    return false;
                }
                
                DiagramEditor editor = 
                    DiagramLookup.find(component);
                if (editor == null)
                {
                    return false;
                }
                
                // The editor's own canPaste gives the final answer once every guard has passed.
                return editor.canPaste();
            }
            catch (Exception ex)
            {
                // Lookup errors are logged and treated as unavailable, so the enabled check never
                // throws to the menu.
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
            // Component and editor are checked for null again, because the active diagram can
            // change after enabling.
            DiagramComponent component =
                EditorManager.getInstance().getActiveComponent();
            if (component != null)
            {
                DiagramEditor editor = DiagramLookup.find(component);
                if (editor != null)
                {
                    editor.paste();
                }
            }
        }
        catch (Exception ex)
        {
            ErrorLogger.log(ex);
        }
    }
}
