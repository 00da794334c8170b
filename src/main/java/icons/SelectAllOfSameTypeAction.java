/*
 * Menu action, with mnemonic Y, that calls selectSameType on the editor found for the active
 * diagram component.
 */
package icons;

import java.awt.event.ActionEvent;

import vpsdenb.component.DiagramComponent;

public class SelectAllOfSameTypeAction extends UmlAction
{
    public SelectAllOfSameTypeAction()
    {
        // The translated label gets the fixed suffix " (UML)", which is not itself translated.
        super(Messages.getInstance().get("Select All of Same Type") + " (UML)", 
                IconLoader.load("icons/toolbar/empty.gif"), 
                true);
        
        // Extend interface to surface mnemonic shortcut.
        setMnemonicKey('Y');
    }

    @Override
    protected boolean isAvailable()
    {
        if (!AppState.getInstance().isProjectOpen())
        {
            return false;
        }
        else if (EditorManager.getInstance().hasActiveComponent())
        {
            // Needs an active component, an editor found for it, and an editor that allows both
            // select all and select-same-type; a null at any step gives false, and so does any
            // exception, which is logged.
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
                
                return editor.canSelectAll()
                        && editor.canSelectSameType();
            }
            catch (Exception ex)
            {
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
        // The null checks are repeated here instead of relying on availability, so with no active
        // component or editor nothing happens; exceptions are logged.
        try
        {
            DiagramComponent component = EditorManager.getInstance().getActiveComponent();
            if (component != null)
            {
                DiagramEditor editor = DiagramLookup.find(component);
                if (editor != null)
                {
                    editor.selectSameType();
                }
            }
        }
        catch (Exception ex)
        {
            ErrorLogger.log(ex);
        }
    }
}
