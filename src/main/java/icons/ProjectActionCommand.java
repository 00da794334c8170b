/*
 * Runs a project action. execute creates a CommandRunner and passes it the project model, the
 * context resolved from the stored component, the action target and the event. It then refreshes
 * the window manager's current view.
 */
package icons;

import java.awt.Component;
import java.awt.event.ActionEvent;

class ProjectActionCommand implements ProjectCommand {
	
	final ProjectContext3 outer;
	
	ProjectActionCommand(ProjectContext3 outer, Component component, ActionTarget context, DiagramWindowManager manager) {
		this.outer = outer;
		this.component = component;
		this.context = context;
		this.manager = manager;
	}
	
    private Component component;
    private ActionTarget context;
    private DiagramWindowManager manager;

    public void execute(ActionEvent event) {
        CommandRunner runner = new CommandRunner();
        runner.run(outer.application.getProjectModel(), outer.application.resolveContext(component), context, event);
        // Runs only after run returns, so the refresh sees whatever the command changed.
        manager.getCurrentView().refresh();
    }
}
