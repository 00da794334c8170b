/*
 * Tree node whose user object is a Project. getProject casts it back and throws ClassCastException
 * if setUserObject stored anything else.
 */
package icons;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A tree node of a project's planning (user stories and their packages); its user object is the
 * project.
 */
public class PlanningNode extends DefaultMutableTreeNode {

	public PlanningNode(Project project) {
		super(project);
	}

	public Project getProject() {
		return (Project) getUserObject();
	}
}
