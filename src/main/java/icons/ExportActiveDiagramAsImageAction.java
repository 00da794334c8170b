/*
 * Menu action that exports the active diagram as an image through the diagram services, with
 * mnemonic A.
 */
package icons;

import java.awt.event.ActionEvent;

import vpsdenb.component.DiagramComponent;

public class ExportActiveDiagramAsImageAction extends UmlAction
{
    public ExportActiveDiagramAsImageAction()
    {
        super(Messages.getInstance().get("Active Diagram as Image..."), 
                IconLoader.load("icons/VPUML/toolbar/ExportActiveDiagramAsImage.png"), 
                true);
        
        // Extend interface to surface mnemonic shortcut.
        setMnemonicKey('A');
    }

    @Override
    protected boolean isAvailable()
    {
        // Checks run in this order: an open project, open diagrams, the global image export flag,
        // then an active component whose editor says it can export an image.
        if (!AppState.getInstance().isProjectOpen())
        {
            return false;
        }
        else if (!EditorManager.getInstance().hasOpenDiagrams())
        {
            return false;
        }
        else if (!ExportFlags.imageExportEnabled)
        {
            return false;
        }
        else if (EditorManager.getInstance().hasActiveComponent())
        {
            try
            {
                // The component is read again and tested for null even after hasActiveComponent
                // succeeded; its editor is found through DiagramLookup and gives the answer.
                DiagramComponent component = 
                    EditorManager.getInstance().getActiveComponent();
                if (component == null)
                {
                    return false;
                }
                
                DiagramEditor editor = 
                    DiagramLookup.find(component);
                return editor.canExportImage();
            }
            catch (Exception ex)
            {
                // Any exception from the lookup or the editor query is logged, and the action
                // reports unavailable instead of passing the exception on.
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
        ServiceLocator.getInstance().getService().getDiagramServices().exportActiveDiagramAsImage();
    }
}
