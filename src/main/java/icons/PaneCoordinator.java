/*
 * Holds one project and its four tree views and refreshes them in a fixed order: model explorer,
 * diagram navigator, class repository, then logical view.
 */
package icons;

/**
 * Keeps the four tree views of a workspace (model explorer, diagram navigator, class repository
 * and logical view) on one project and rebuilds them together.
 */
public class PaneCoordinator {
	private final Project project;
	private final ModelExplorer modelExplorer;
	private final DiagramNavigator diagramNavigator;
	private final ClassRepository classRepository;
	private final LogicalView logicalView;

	public PaneCoordinator(Project project, ModelExplorer modelExplorer, DiagramNavigator diagramNavigator,
			ClassRepository classRepository, LogicalView logicalView) {
		this.project = project;
		this.modelExplorer = modelExplorer;
		this.diagramNavigator = diagramNavigator;
		this.classRepository = classRepository;
		this.logicalView = logicalView;
	}

	/** Builds every view again from the project. */
	public void refresh() {
		// The views refresh one after another; if one throws, the views after it are not
		// refreshed.
		modelExplorer.refresh();
		diagramNavigator.refresh();
		classRepository.refresh();
		logicalView.refresh();
	}
}
