/*
 * Tree node that carries a Project and an anonymized flag, in addition to DefaultMutableTreeNode's
 * user object and children.
 */
package icons;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * An entry of a tree of projects (and their packages): the project it belongs to, and whether an
 * anonymized copy of that project was written.
 */
public class ProjectItem extends DefaultMutableTreeNode {

	private Project project;
	/**
	 * False until setAnonymized is called.
	 */
	private boolean anonymized;

	public ProjectItem() {
	}

	public ProjectItem(Project project) {
		this.project = project;
	}

	public Project getProject() {
		return project;
	}

	public void setProject(Project project) {
		this.project = project;
	}

	public boolean isAnonymized() {
		return anonymized;
	}

	public void setAnonymized(boolean anonymized) {
		this.anonymized = anonymized;
	}

	/** The kind of entry, as shown to the user. */
	public String getTypeName() {
		return "Project";
	}

	@Override
	public String toString() {
		// JTree renders nodes through toString. A node therefore shows its project's name, or the
		// type name while it has no project.
		return project == null ? getTypeName() : project.getName();
	}
}
