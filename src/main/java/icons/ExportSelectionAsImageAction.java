/*
 * Menu action that exports the views selected in the active diagram as an image. It becomes
 * available when a project is open, image export is enabled and the main window has a selection.
 * The export itself is delegated to the main window's project actions.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Exports the views selected in the active diagram as an image (File > Export menu). Its
 * mnemonic is S.
 */
public class ExportSelectionAsImageAction extends UmlAction
{
    public ExportSelectionAsImageAction()
    {
        super(Messages.getInstance().get("Selection as Image..."),
                IconLoader.load("icons/VPUML/toolbar/ExportSelectionAsImage.png"),
                true);
        setMnemonicKey('S');
    }

    /** Needs an open project, a selection in the main window and image export. */
    @Override
    protected boolean isAvailable()
    {
        // The && operands short-circuit left to right, so the main window's action registry is
        // reached only when a project is open and image export is enabled.
        return AppState.getInstance().isProjectOpen()
                && ExportFlags.imageExportEnabled
                && AppState.getInstance().getMainWindow().getActionRegistry().getProjectActions().hasSelection();
    }

    @Override
    protected void perform(ActionEvent event)
    {
        AppState.getInstance().getMainWindow().getActionRegistry().getProjectActions().exportSelectionAsImage();
    }
}
