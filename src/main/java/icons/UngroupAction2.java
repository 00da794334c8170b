/*
 * Swing action that ungroups in the diagram editor of the active component. Availability checks
 * the application state in order, then asks the editor through canUngroup; perform looks the
 * editor up again and calls ungroup. Both paths go through findEditor, which turns a missing
 * component or a failing lookup into null.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

import vpsdenb.component.DiagramComponent;

/**
 * Concrete implementation of the ungroup action.
 */
public class UngroupAction2 extends UmlAction
{
    /**
     * Bound to Ctrl+Shift+G.
     */
    public UngroupAction2()
    {
        super(Messages.getInstance().get("Ungroup"), 
                IconLoader.load("icons/toolbar/empty.gif"), 
                true);
        
        // Extend interface to surface keyboard shortcut.
        putValue(Action.ACCELERATOR_KEY, 
                KeyStroke.getKeyStroke(KeyEvent.VK_G, 
                        InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
    }

    /**
     * The && chain stops at the first false test, so the service locator is only asked once a
     * project and diagrams are open.
     */
    @Override
    protected boolean isAvailable()
    {
        // Uses the same gate as jumping to an element: a project is open, diagrams are open and
        // the diagram services are ready. After that, the editor must support ungroup.
        if (AppState.getInstance().isProjectOpen()
                && EditorManager.getInstance().hasOpenDiagrams()
                && ServiceLocator.getInstance().getService().getDiagramServices().isReady())
        {
            // findEditor catches its own exceptions and returns null, so no try block is needed
            // here.
            DiagramEditor editor = findEditor();
            return editor != null
                    && editor.canUngroup();
        }
        else
        {
            return false;
        }
    }

    /**
     * The editor is looked up again because the active component may have changed since
     * isAvailable ran; failures in ungroup are logged instead of reaching the Swing event code.
     */
    @Override
    protected void perform(ActionEvent event)
    {
        try
        {
            // Resolves the editor again at invocation. A null result makes this a no-op.
            DiagramEditor editor = findEditor();
            if (editor != null)
            {
                editor.ungroup();
            }
        }
        catch (Exception ex)
        {
            ErrorLogger.log(ex);
        }
    }

    /**
     * Returns the editor for the active component. It returns null when there is no active
     * component or when the lookup throws; the exception is logged.
     */
    private DiagramEditor findEditor()
    {
        try
        {
            DiagramComponent component = 
                    EditorManager.getInstance().getActiveComponent();
            // No active component means nothing to ungroup; returning early skips DiagramLookup.
            if (component == null)
            {
                return null;
            }

            return DiagramLookup.find(component);
        }
        catch (Exception ex)
        {
            // Logged and swallowed, so callers only see null.
            ErrorLogger.log(ex);
            return null;
        }
    }
}
