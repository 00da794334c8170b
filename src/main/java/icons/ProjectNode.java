package icons;

import java.util.Arrays;
import java.util.Iterator;

import javax.swing.tree.DefaultTreeModel;

/**
 * The model tree's node for a project: its children are the project's root elements that the
 * node accepts. Folders under it that show a part of the project (such as the storyboards) ask it
 * to {@link #moveUp} when they become empty.
 */
public class ProjectNode extends ElementTreeNode {
	private final Project project;

	public ProjectNode(Project project, TreeOptions options) {
		super(project, options);
		this.project = project;
	}

	public Project getProject() {
		return project;
	}

	/** The repository of the project's elements. */
	public ModelRepository getRepository() {
		return project.getModelRepository();
	}

	/** Makes a node for each root element of the project that the node accepts. */
	@Override
	protected synchronized void loadChildren() {
		reloadChildren();
		getFilterSetup();
		Iterator roots = appendChildren(Arrays.asList(getRepository().getRootElements()).iterator());
		while (roots.hasNext()) {
			addElementNode((ModelElement2) roots.next());
		}
		loaded = true;
	}

	@Override
	public boolean isLeaf() {
		return loaded ? super.getChildCount() == 0 : getRepository().getRootElements().length == 0;
	}

	@Override
	public String getName() {
		return project.getName();
	}

	/**
	 * A folder under the project became empty: the project's children are built again from its
	 * root elements, which drops the emptied folder, and the tree is told.
	 */
	public void moveUp() {
		reloadChildren();
		loadChildren();
		DefaultTreeModel model = options.getTreeModel();
		if (model != null) {
			model.nodeStructureChanged(this);
		}
	}
}
