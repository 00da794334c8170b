/*
 * Menu action that exports diagrams as images through the diagram services, with mnemonic D.
 */
package icons;

import java.awt.event.ActionEvent;

public class ExportDiagramsAsImageAction extends UmlAction
{
    public ExportDiagramsAsImageAction()
    {
        super(Messages.getInstance().get("Diagrams as Image..."), 
                IconLoader.load("icons/VPUML/toolbar/ExportDiagramAsImage.png"), 
                true);
        
        // Extend interface to surface mnemonic shortcut.
        setMnemonicKey('D');
    }

    @Override
    protected boolean isAvailable()
    {
        // Unlike the active-diagram export, no open diagram or active editor is needed: an open
        // project and the global image export flag are enough.
        if (!AppState.getInstance().isProjectOpen())
        {
            return false;
        }
        else if (!ExportFlags.imageExportEnabled)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    @Override
    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getDiagramServices().exportDiagramsAsImage();
    }
}
