/*
 * Builds the tree from a ProjectNode3 root and keeps the checked objects in an ordered set apart
 * from the nodes, so checks survive every rebuild. One BrowserCellEditor both draws and edits
 * rows. applyEdit marks an object and, if asked, every accepted element below it, then repaints
 * once and tells the change listeners. filter replaces the root, and the nodes read the package
 * fields to decide what to show.
 */
package icons;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import javax.swing.JTree;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.DefaultTreeModel;

/**
 * The model browser: a tree of a project's elements (ProjectNode3 at the root, ModelElementNode3
 * below, with the data types and general user stories folders), each element row with a check
 * box. Checking a row records the element; {@link #getCheckedElements()} gives what is checked.
 * A name pattern and an element {@link Filter} prune the tree.
 */
public class BrowserTree extends JTree {
	/** Further rule for the elements kept by {@link #filter(Pattern)}, or null for none. */
	Filter filter;
	/** Whether the project shows its DataType elements, in a folder of their own. */
	boolean showDataTypes;
	/** Whether element rows show their check box. */
	boolean checkBoxesVisible = true;
	/** Model types the browser never shows. */
	final Set skippedTypes = new HashSet();
	/** Model types already reported as having no icon (debug log). */
	final Set reportedTypes = new HashSet();
	/** The model of the project being worked on; other projects are drawn as dependent ones. */
	ModelRepository currentModel;

	private final Project project;
	/**
	 * A LinkedHashSet keeps first-check order and ignores repeats: checking A, then B, then A
	 * again leaves A, B. It may hold projects as well.
	 */
	private final Set checked = new LinkedHashSet();
	private final BrowserCellEditor cellEditor;

	public BrowserTree(Project project) {
		// The root is set last, once the fields and the cell editor are in place, since
		// ProjectNode3 is handed this tree.
		super(new DefaultTreeModel(null));
		this.project = project;
		this.currentModel = project.getModel();
		cellEditor = new BrowserCellEditor(this);
		setCellRenderer(cellEditor);
		setCellEditor(cellEditor);
		// Rows must be editable for the cell editor, and so its check boxes, to get clicks.
		setEditable(true);
		setRootVisible(true);
		setShowsRootHandles(true);
		((DefaultTreeModel)getModel()).setRoot(new ProjectNode3(this, project));
	}

	public Project getProject() {
		return project;
	}

	/** The name shown for the element: its nickname, else its name, else its model type. */
	static String getDisplayName(DiagramElement element) {
		// Empty counts as missing: a nickname of "" and a name of "Order" give "Order", and with
		// both empty the model type is used.
		String name = element.getNickname();
		if (name == null || name.length() == 0) {
			name = element.getName();
		}
		if (name == null || name.length() == 0) {
			name = element.getModelType();
		}
		return name;
	}

	/**
	 * Whether the browser shows the element (a DiagramElement, or a model element by its proxy):
	 * a live element of a type that is not skipped.
	 */
	boolean accepts(Object object) {
		if (object instanceof ModelElement2) {
			// A model element is judged by its proxy, so a ModelElement2 and its DiagramElement
			// get the same answer.
			object = ((ModelElement2)object).getMetaModelProxy();
		}
		if (!(object instanceof DiagramElement)) {
			return false;
		}
		DiagramElement element = (DiagramElement)object;
		ModelElement model = element.getMetaModelElement();
		if (model == null || model.isDeleted()) {
			return false;
		}
		return !skippedTypes.contains(element.getModelType());
	}

	/** Whether the element's check box can be changed: it stands for a live model element. */
	boolean isCheckable(DiagramElement element) {
		ModelElement model = element.getMetaModelElement();
		return model != null && !model.isDeleted();
	}

	boolean isChecked(Object value) {
		return checked.contains(value);
	}

	/**
	 * Checks or unchecks the row's object (an element or a project). With withChildren set the
	 * same goes for every element the browser shows under it. Listeners hear of the change.
	 */
	void applyEdit(Object value, boolean isChecked, boolean withChildren) {
		if (value == null) {
			return;
		}
		setChecked(value, isChecked, withChildren);
		repaint();
		fireStateChanged();
	}

	private void setChecked(Object value, boolean isChecked, boolean withChildren) {
		// An element without a live model element is left as it is, and so is everything below it.
		if (value instanceof DiagramElement && !isCheckable((DiagramElement)value)) {
			return;
		}
		if (isChecked) {
			checked.add(value);
		}
		else {
			checked.remove(value);
		}
		if (withChildren) {
			// Projects go through their model's unassigned elements, and elements go through their
			// model element's child proxies.
			Iterator children = null;
			if (value instanceof Project) {
				children = ((Project)value).getModel().getUnassignedElements();
			}
			else if (value instanceof DiagramElement && ((DiagramElement)value).getMetaModelElement() != null) {
				children = ((DiagramElement)value).getMetaModelElement().childProxyIterator();
			}
			while (children != null && children.hasNext()) {
				Object child = children.next();
				// Only accepted children are visited, so the whole subtree of a skipped type keeps
				// its state.
				if (accepts(child)) {
					setChecked(child, isChecked, true);
				}
			}
		}
	}

	/** The checked elements, in the order they were checked. */
	public List getCheckedElements() {
		List result = new ArrayList();
		for (Iterator it = checked.iterator(); it.hasNext(); ) {
			Object value = it.next();
			// Projects in the set are left out.
			if (value instanceof DiagramElement) {
				result.add(value);
			}
		}
		return result;
	}

	/**
	 * Shows only the elements whose name matches the pattern (null for all) and that the filter
	 * accepts, with the folders and elements above them. The tree is built again first, so a
	 * wider pattern brings back what a narrower one pruned.
	 */
	public void filter(Pattern pattern) {
		// Editing is stopped first, since the edited row's node is replaced below. suppressStop is
		// raised only for this call and lowered even if the call throws.
		if (isEditing()) {
			cellEditor.suppressStop = true;
			try {
				stopEditing();
			}
			finally {
				cellEditor.suppressStop = false;
			}
		}
		ProjectNode3 root = new ProjectNode3(this, project);
		((DefaultTreeModel)getModel()).setRoot(root);
		// With neither a pattern nor a filter, the rebuilt tree is left whole.
		if (pattern != null || filter != null) {
			root.filterChildren(pattern);
		}
	}

	/**
	 * Neither setter rebuilds the tree; the new value applies from the next filter call on.
	 */
	public void setFilter(Filter filter) {
		this.filter = filter;
	}

	public void setShowDataTypes(boolean showDataTypes) {
		this.showDataTypes = showDataTypes;
	}

	public void addChangeListener(ChangeListener listener) {
		listenerList.add(ChangeListener.class, listener);
	}

	public void removeChangeListener(ChangeListener listener) {
		listenerList.remove(ChangeListener.class, listener);
	}

	private void fireStateChanged() {
		// One event is shared by all listeners, which run in the order getListeners returns them.
		ChangeEvent event = new ChangeEvent(this);
		for (ChangeListener listener : listenerList.getListeners(ChangeListener.class)) {
			listener.stateChanged(event);
		}
	}
}
