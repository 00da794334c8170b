/*
 * Answers a refactoring's questions by passing selection checks to the RefactorContext and working
 * out projects itself: a diagram's project comes through its DiagramProject, an element's through
 * its ModelRepository. Membership tests compare those projects by identity with the context's
 * source and destination, and a null anywhere along the way gives false. Display names are built
 * from type and name, with a view also naming its diagram and, when asked, its project.
 */
package icons;

/**
 * Answers the questions the steps of a refactoring ask about its items: whether the user selected
 * them, which project they are in (the source they come from or the destination they go to), how
 * they are named in messages, and about master views: which view is an element's master, whether
 * it is selected, and whether master views can be cleared.
 */
public class RefactorChecker {

	private final RefactorContext context;

	public RefactorChecker(RefactorContext context) {
		this.context = context;
	}

	public boolean isSelected(Object item) {
		return context.isSelected(item);
	}

	/** The item as messages name it, e.g. "Class 'Order'", followed by its project when asked. */
	public String getDisplayName(Project project, Object item, boolean withProject) {
		String name;
		if (item instanceof DiagramElement3) {
			DiagramElement3 diagram = (DiagramElement3) item;
			name = diagram.getDiagramType() + " '" + diagram.getName() + "'";
		} else if (item instanceof ComponentState) {
			ComponentState view = (ComponentState) item;
			DiagramElement3 diagram = view.getDiagram();
			// e.g. a Class view "Order" on diagram "Main" gives "Class 'Order' of diagram 'Main'";
			// without a diagram the suffix is dropped.
			name = view.getShapeType() + " '" + view.getName() + "'"
					+ (diagram != null ? " of diagram '" + diagram.getName() + "'" : "");
		} else if (item instanceof ModelElement2) {
			ModelElement2 element = (ModelElement2) item;
			name = element.getModelType() + " '" + element.getName() + "'";
		} else {
			// Anything else prints its toString, or "null" for null.
			name = String.valueOf(item);
		}
		// The project part appears only when it is asked for and a project is given; e.g. adding "
		// in project 'Shop'".
		return withProject && project != null ? name + " in " + getDisplayName(project, true) : name;
	}

	/** The project as messages name it, quoted when asked. */
	public String getDisplayName(Project project, boolean quoted) {
		String name = project == null ? "" : project.getName();
		return quoted ? "project '" + name + "'" : name;
	}

	public boolean isDiagramInSourceProject(DiagramElement3 diagram) {
		return isIn(projectOf(diagram), context.getSource());
	}

	public boolean isDiagramInDestinationProject(DiagramElement3 diagram) {
		return isIn(projectOf(diagram), context.getDestination());
	}

	/** Whether the diagram of the view is in the destination project. */
	public boolean isDiagramInDestinationProject(ComponentState view) {
		// A null view is in no project.
		return view != null && isDiagramInDestinationProject(view.getDiagram());
	}

	public boolean isElementInSourceProject(ModelElement2 element) {
		return isIn(projectOf(element), context.getSource());
	}

	public boolean isElementInDestinationProject(ModelElement2 element) {
		return isIn(projectOf(element), context.getDestination());
	}

	/** Whether the element names a view as its master view. */
	public boolean isMasterViewElement(ModelElement2 element) {
		// Any non-null master view id counts, whether or not that view can still be found.
		return element != null && element.getMasterModelViewId() != null;
	}

	/** The view of the id among the diagrams of the project, or null. */
	public ComponentState findMasterView(Project project, String viewId) {
		if (project == null || viewId == null || project.getDiagramProject() == null) {
			return null;
		}
		// Searches the whole diagram project rather than a single diagram.
		return project.getDiagramProject().findComponent(viewId);
	}

	/**
	 * The selected item that takes the view along: the view itself when it is selected, else (when
	 * asked) its diagram when that is selected; null when neither is.
	 */
	public Object findSelected(ComponentState view, boolean withDiagram) {
		if (view == null) {
			return null;
		}
		// The view is checked before its diagram, so when both are selected the view is returned.
		if (isSelected(view)) {
			return view;
		}
		DiagramElement3 diagram = view.getDiagram();
		return withDiagram && diagram != null && isSelected(diagram) ? diagram : null;
	}

	/**
	 * 0 when the master views can all be cleared: each is the master view of an element whose
	 * project can be changed; 1 when one of them cannot.
	 */
	public int canClear(ComponentState[] views) {
		// A null or empty array gives 0.
		for (int i = 0; views != null && i < views.length; i++) {
			MetaModelElement holder = views[i] == null ? null : views[i].getMasterViewHolder();
			Project project = holder == null ? null : projectOf(holder);
			// The first view with no holder, or whose holder's project is missing or read-only,
			// stops the scan with 1.
			if (holder == null || project == null || project.isReadOnlyProject()) {
				return 1;
			}
		}
		return 0;
	}

	private static boolean isIn(Project project, Project expected) {
		// Identity, not equals: a null project never matches, even when the expected project is
		// null too.
		return project != null && project == expected;
	}

	private static Project projectOf(DiagramElement3 diagram) {
		// A missing diagram or DiagramProject gives null, and so false in the membership checks.
		DiagramProject diagrams = diagram == null ? null : diagram.getDiagramProject();
		return diagrams == null ? null : diagrams.getProject();
	}

	private static Project projectOf(ModelElement2 element) {
		ModelRepository repository = element == null ? null : element.getModelRepository();
		return repository == null ? null : repository.getProject();
	}
}
