/*
 * Panel that holds a DiagramNavigator and a ModelExplorer for one project in two tabs. The trees
 * are built with the pane but stay unattached until initialize gives both the same PaneContext and
 * the project and places the tabs. The getters hand out the same two trees at any time.
 */
package icons;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * The workspace's navigator pane: the project's diagrams and its model elements, each in a tab
 * of its own. It is filled by {@link #initialize()}.
 */
public class ProjectNavigatorPane extends JPanel {
	private final Project project;
	private final AppContext4 appContext;
	private final DiagramNavigator diagrams = new DiagramNavigator();
	private final ModelExplorer model = new ModelExplorer();

	public ProjectNavigatorPane(Project project, AppContext4 appContext) {
		super(new BorderLayout());
		this.project = project;
		this.appContext = appContext;
	}

	/** Puts the diagram and model trees of the project into the pane. */
	public void initialize() {
		PaneContext context = new PaneContext(appContext);
		diagrams.setContext(context);
		diagrams.setProject(project);
		model.setContext(context);
		model.setProject(project);
		JTabbedPane tabs = new JTabbedPane();
		Messages messages = Messages.getInstance();
		tabs.addTab(messages.getString("Diagrams"), diagrams);
		tabs.addTab(messages.getString("Model"), model);
		// removeAll before adding means a second initialize replaces the old tabs instead of
		// stacking them; revalidate then lays the pane out again.
		removeAll();
		add(tabs, BorderLayout.CENTER);
		revalidate();
	}

	public DiagramNavigator getDiagramNavigator() {
		return diagrams;
	}

	public ModelExplorer getModelExplorer() {
		return model;
	}
}
