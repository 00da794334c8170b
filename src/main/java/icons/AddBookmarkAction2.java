/*
 * Adds a bookmark to the diagram in the active editor. isAvailable needs a feature flag, an opened
 * project, an opened diagram, an editable session and the editor's own canAddBookmark answer, in
 * that order. Both isAvailable and perform get the editor through currentDiagram, which maps the
 * active component to a DiagramEditor and returns null when anything fails.
 */
package icons;

import java.awt.event.ActionEvent;

public class AddBookmarkAction2 extends UmlAction
{
    public AddBookmarkAction2()
    {
        super(Messages.getInstance().translate("Add Bookmark..."), IconLoader.load("icons/VPUML/toolbar/AddBookmark.png"), true);
        // The constructor's true flag makes 'K' a mnemonic key, and the label gains " (K)" only
        // when the translated text has no k in either case.
        setMnemonicKey('K');
    }

    @Override
    protected boolean isAvailable()
    {
        // The tests short-circuit, so the session and the editor are only queried once the flag is
        // on and a project and a diagram are open.
        if (Features.bookmarkSupport && AppState.getInstance().isProjectOpened() && EditorManager.getInstance().isDiagramOpened())
        {
            if (ServiceLocator.getInstance().getService().getSession().isEditable())
            {
                DiagramEditor editor = currentDiagram();

                if (editor != null)
                {
                    return editor.canAddBookmark();
                }
            }
        }
        return false;
    }

    @Override
    protected void perform(ActionEvent e)
    {
        try
        {
            DiagramEditor editor = currentDiagram();
            if (editor != null)
            {
                editor.addBookmark();
            }
        }
        catch (Exception ex)
        {
            ErrorLogger.log(ex);
        }
    }

    /**
     * Returns null when no component is active, when the lookup finds nothing, or when any step
     * throws; the exception is logged and not passed on, so callers only need a null check.
     */
    private DiagramEditor currentDiagram()
    {
        try
        {
            vpsdenb.component.DiagramComponent component = EditorManager.getInstance().getActiveComponent();

            if (component == null)
            {
                return null;
            }

            return DiagramLookup.find(component);
        }
        catch (Exception e)
        {
            ErrorLogger.log(e);
            return null;
        }
    }
}
