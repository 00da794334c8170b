/*
 * A UML action that is available only while a project is open and the diagram editor of the active
 * component can redo, and that then calls redo on that editor. isAvailable and perform both find
 * the editor through EditorManager and DiagramLookup, and both log failures through ErrorLogger
 * instead of throwing them.
 */
package icons;

import java.awt.event.ActionEvent;

import vpsdenb.component.DiagramComponent;

/**
 * Redoes the last undone change in the editor of the active component. Its mnemonic is R.
 */
public class RedoAction2 extends UmlAction
{
    public RedoAction2()
    {
        // The name is the localized "Redo" with " (UML)" appended, and the icon is loaded from the
        // toolbar resources.
        super(Messages.getInstance().get("Redo") + " (UML)", 
                IconLoader.load("icons/toolbar/Redo.png"), 
                true);
        
        // Extend interface to surface mnemonic shortcut.
        setMnemonicKey('R');
    }

    @Override
    protected boolean isAvailable()
    {
        // Disabled when no project is open, when there is no active component, or when no editor
        // is found for it.
        if (!AppState.getInstance().isProjectOpen())
        {
            return false;
        }
        else if (EditorManager.getInstance().hasActiveComponent())
        {
            try
            {
                // An active component may still come back null, and that is treated as
                // unavailable.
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
                
                return editor.canRedo();
            }
            catch (Exception ex)
            {
                // Any lookup failure is logged and reported as not available.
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
        // Exceptions here, including those from the editor lookup, are logged and not propagated.
        try
        {
            DiagramComponent component = 
                EditorManager.getInstance().getActiveComponent();
            // With no active component the action does nothing.
            if (component != null)
            {
                DiagramLookup.find(component).redo();
            }
        }
        catch (Exception ex)
        {
            ErrorLogger.log(ex);
        }
    }
}
