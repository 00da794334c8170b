/*
 * Toolbar action with a translated label and a loaded icon. Its availability follows the
 * application's project state. Performing it asks the ApplicationHub controller for a dialog built
 * from a LinkRequest and shows the dialog only when one is made.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Opens the choice of diagram type for the open project; OK creates a diagram of the chosen type
 * and opens it (see ApplicationHub's controller).
 */
public class NewDiagramAction extends UmlAction
{
    public NewDiagramAction()
    {
        super(Messages.getInstance().get("New Diagram"),
                IconLoader.load("icons/toolbar/NewDiagram.png"));
    }

    /** Available while a project is open and may be changed. */
    @Override
    protected boolean isAvailable()
    {
        Project project = AppState.getInstance().getProject();
        // A null project makes the action unavailable even when the state reports a project as
        // open.
        return AppState.getInstance().isProjectOpen() && project != null && !project.isReadOnly();
    }

    @Override
    protected void perform(ActionEvent event)
    {
        // The request carries the main window as its root, which is later passed to showDialog,
        // and the current project as its context.
        LinkRequest request = new LinkRequest();
        request.root = IdeContext.getInstance().getMainWindow();
        request.context = AppState.getInstance().getProject();
        ProjectViewApi controller = ApplicationHub.getInstance().getController();
        // Nothing is shown when the controller prepares no dialog for the project.
        if (controller.createDialog(request) != null)
        {
            // The same main window is handed to showDialog together with the flag true; what the
            // flag does is up to the controller.
            controller.showDialog(request.root, true);
        }
    }
}
