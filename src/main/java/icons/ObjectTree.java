package icons;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;

/**
 * Tree of an element and what it holds (see ObjectTreeModel), with its elements drawn by name and
 * type icon. It can be locked against expanding and collapsing, and selects by element.
 */
public class ObjectTree extends JTree {
	private boolean expandable = true;

	public ObjectTree() {
		super(new ObjectTreeModel(null));
		setCellRenderer(new DefaultTreeCellRenderer() {
			@Override
			public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
				super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
				if (value instanceof DiagramElement) {
					DiagramElement element = (DiagramElement)value;
					setText(BrowserTree.getDisplayName(element));
					setIcon(BpmnIconFactory.getInstance().getDiagramElementIcon(element));
				}
				return this;
			}
		});
		addTreeWillExpandListener(new TreeWillExpandListener() {
			public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
				if (!expandable) {
					throw new ExpandVetoException(event);
				}
			}

			public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {
				if (!expandable) {
					throw new ExpandVetoException(event);
				}
			}
		});
	}

	/** Shows the element and what it holds. */
	public void setRootElement(ModelParent element) {
		((ObjectTreeModel)getModel()).setRoot(element);
	}

	/** Shows or hides the root row; a hidden root leaves handles on the rows below it. */
	public void setShowRootNode(boolean show) {
		setRootVisible(show);
		setShowsRootHandles(!show);
	}

	public boolean isExpandable() {
		return expandable;
	}

	/** With false, rows can no longer be expanded or collapsed. */
	public void setExpandable(boolean expandable) {
		this.expandable = expandable;
	}

	/** Selects the rows of the objects that the tree shows. */
	public void setSelectedObjects(Object[] objects) {
		List paths = new ArrayList();
		if (objects != null) {
			ObjectTreeModel model = (ObjectTreeModel)getModel();
			for (int i = 0; i < objects.length; i++) {
				TreePath path = model.findPath(objects[i]);
				if (path != null) {
					paths.add(path);
				}
			}
		}
		setSelectionPaths((TreePath[])paths.toArray(new TreePath[paths.size()]));
	}

	/** The selected objects, or null with no selection. */
	public Object[] getSelectedObjects() {
		TreePath[] paths = getSelectionPaths();
		if (paths == null) {
			return null;
		}
		Object[] objects = new Object[paths.length];
		for (int i = 0; i < paths.length; i++) {
			objects[i] = paths[i].getLastPathComponent();
		}
		return objects;
	}
}
