/*
 * Menu action that selects everything in the diagram editor of the active component. isAvailable
 * follows the chain of an open project, an active component and its editor, then asks the editor
 * whether select all is possible. perform repeats the lookups and calls selectAll. Both methods
 * catch any exception and pass it to ErrorLogger.
 */
package icons;

import java.awt.event.ActionEvent;

import vpsdenb.component.DiagramComponent;

/**
 * Selects everything in the editor for the active component. Its mnemonic is A.
 */
public class SelectAllAction3 extends UmlAction
{
    public SelectAllAction3()
    {
        // The label is the translated text with a fixed suffix, the icon is an empty image, and
        // the true flag is passed to UmlAction unchanged.
        super(Messages.getInstance().get("Select All") + " (UML)", 
                IconLoader.load("icons/toolbar/empty.gif"), 
                true);
        
        // Extend interface to surface mnemonic shortcut.
        setMnemonicKey('A');
    }

    @Override
    protected boolean isAvailable()
    {
        // Returns false rather than throwing when there is no project, no active component, a null
        // component or no editor.
        if (!AppState.getInstance().isProjectOpen())
        {
            return false;
        }
        else if (EditorManager.getInstance().hasActiveComponent())
        {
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
                
                // Enabled only when the editor reports that it can select all.
                return editor.canSelectAll();
            }
            catch (Exception ex)
            {
                // A lookup failure is logged and treated as not available, so enabling never
                // throws.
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
            // The component and editor are looked up again and checked for null, since the active
            // diagram can change after enabling.
            DiagramComponent component = EditorManager.getInstance().getActiveComponent();
            if (component != null)
            {
                DiagramEditor editor = DiagramLookup.find(component);
                if (editor != null)
                {
                    // canSelectAll is not checked again here; finding the editor is enough.
                    editor.selectAll();
                }
            }
        }
        catch (Exception ex)
        {
            ErrorLogger.log(ex);
        }
    }
}
