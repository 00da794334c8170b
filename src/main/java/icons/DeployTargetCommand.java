/*
 * Computes the deployment target count of the session's project once, in the static countTargets
 * called from the constructor, and passes it to DeployAction. A project or target list that
 * appears later does not change the count of an existing command.
 */
package icons;

/**
 * "Deploy..." over the deployment targets of the current project: the DeployAction of the EJB
 * menu's deploy popup (see DeployGroup), counting the targets itself when it is made.
 */
public class DeployTargetCommand extends DeployAction {

	public DeployTargetCommand() {
		super(countTargets());
	}

	/** The current project's deployment targets; none without a project (or with a null list). */
	private static int countTargets() {
		Project project = WorkspaceManager.getInstance().getSession().getProject();
		if (project == null || project.getModel() == null) {
			return 0;
		}
		DeploymentTarget[] targets = project.getModel().getDeploymentTargets();
		return targets == null ? 0 : targets.length;
	}
}
