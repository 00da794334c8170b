/*
 * Walks from a diagram's owner element up through the parents and reports each element to a
 * subclass through addItem. The element is passed with its master view when findMasterView finds
 * one. With recursive false, the walk stops after the first owner.
 */
package icons;

/**
 * Collects the path that leads to a diagram: the model element owning it, then (when recursive)
 * that element's owners up to the root. An element shown by a master view on some diagram of the
 * project is added with that view, so the path can open it. Items are added innermost first.
 */
public abstract class PathCollector {
	private boolean recursive;

	public boolean isRecursive() {
		return recursive;
	}

	/** With recursive, the whole chain of owners is collected, else only the direct owner. */
	public void setRecursive(boolean recursive) {
		this.recursive = recursive;
	}

	public void collect(DiagramElement3 diagram) {
		if (diagram == null) {
			return;
		}
		// For example, a diagram owned by package P inside model M gives addItem for P, then for M
		// when recursive; a diagram with no owner adds nothing.
		for (ModelElement2 owner = diagram.getOwnerElement(); owner != null; owner = owner.getParent()) {
			ComponentState view = findMasterView(diagram.getProject(), owner);
			if (view != null) {
				addItem(owner, view);
			} else {
				addItem(owner);
			}
			if (!recursive) {
				break;
			}
		}
	}

	/** Adds an element of the path that has no view to open. */
	protected abstract void addItem(ModelElement2 element);

	/** Adds an element of the path with the view that shows it. */
	protected abstract void addItem(ModelElement2 element, ComponentState view);

	/** The master view of the element on a diagram of the project, or null. */
	static ComponentState findMasterView(DiagramProject project, ModelElement2 element) {
		// Without a project no view can be found, so every element is added without one.
		if (project == null) {
			return null;
		}
		for (DiagramElement3 d : project.getDiagrams()) {
			for (ComponentState view : d.getComponents()) {
				// Scans every view of every diagram for each owner and takes the first master view
				// that shows that exact element object.
				if (view.getModelElement() == element && view.isMasterView()) {
					return view;
				}
			}
		}
		return null;
	}

	/** The label of a diagram in a path: its display name. */
	public static String getDiagramLabel(DiagramElement3 diagram) {
		return diagram != null ? diagram.getDisplayName() : null;
	}

	/** The label of a view in a path: its display name, else the given default. */
	public static String getComponentLabel(ComponentState view, String defaultLabel) {
		String label = view != null ? view.getDisplayName() : null;
		// A null view, or a display name that is null or empty, falls back to the default label.
		return label != null && label.length() > 0 ? label : defaultLabel;
	}
}
