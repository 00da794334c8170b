/*
 * Cuts the selection of the active diagram editor; the label marks it as the UML Cut. isAvailable
 * needs an opened project and an active diagram, then finds the DiagramEditor of the active
 * component and returns its canCut answer, treating exceptions as unavailable. perform finds the
 * editor again when the command runs and calls cut.
 */
package icons;

import java.awt.event.ActionEvent;

public class CutAction2 extends UmlAction
{
	public CutAction2() {
		super(Messages.getInstance().translate("Cut") + " (UML)", IconLoader.load("icons/toolbar/Cut.png"), true);
		// With the key-only flag, 'T' becomes the mnemonic key; "Cut" contains a t, so the label
		// gets no suffix unless a translation lacks one.
		this.setMnemonicKey('T');
	}

    @Override
    protected boolean isAvailable()
    {
        if( !AppState.getInstance().isProjectOpened())
        {
            return false;
        }
        else if (EditorManager.getInstance().isDiagramActive())
        {
            // Stays false through the early returns and the catch.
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

                res = editor.canCut();
            }
            catch (Exception e)
            {
                ErrorLogger.log(e);
            }

            return res;
        }
        else
        {
            return false;
        }
    }

    @Override
    protected void perform(ActionEvent e)
    {
        try
        {
            vpsdenb.component.DiagramComponent component = EditorManager.getInstance().getActiveComponent();

            // Lookup or cut failures are logged and not passed on.
            if (component != null)
            {
                DiagramLookup.find(component).cut();
            }
        }
        catch (Exception ex)
        {
            ErrorLogger.log(ex);
        }
    }
}
