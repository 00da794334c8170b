/*
 * A toolbar action that commits the current diagram context through its controller. isEnabled
 * requires the teamworkCommit flag, the current diagram view's model item with a non-empty name,
 * an open application and the controller's canCommit. perform only checks that the application is
 * open before committing.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class CommitAction extends ToolbarAction {

    public CommitAction() {
        // The icon path goes to ToolbarAction; the visible label comes from getText below.
        super("icons/teamworkserver/CheckIn.png");
    }

    @Override
    protected String getText() {
        // The label is looked up through Messages, with the literal English text passed in.
        return Messages.getInstance().getMessage("Commit...");
    }

    @Override
    public void perform(AnActionEvent e) {
        // isOpen is checked again here, so a closed application makes this a no-op.
        if (ApplicationManager.getInstance().isOpen()) {
        	AppContext3.getInstance().getDiagramContext().getController().commit();
        }
    }

    @Override
    public boolean isEnabled(AnActionEvent e) {
        // Gated by teamworkCommit, not teamwork like the other teamwork actions.
        if (Features.teamworkCommit) {
        	// Returns false before any further call when either lookup yields null, so the calls
        	// below cannot dereference null.
        	if (AppContext3.getInstance() == null ||AppContext3.getInstance().getDiagramContext() == null) return false;
        	DiagramContext2 context = AppContext3.getInstance().getDiagramContext();
            DiagramView view = context.getDiagramView();
            if (view != null) {
                ModelItem item = view.getModelItem();
                // A null item gives a null name, and the check below treats that like an empty
                // name.
                String name = item != null ? item.getName() : null;
                // Needs a view whose model item has a non-empty name, an open application, and
                // canCommit.
                if (item != null && name != null && !name.equals("") && ApplicationManager.getInstance().isOpen()) {
                    if (context.getController().canCommit()) {
                    	return true;
                    }
                }
            }
            return false;
        } else {
            return false;
        }
    }
}
