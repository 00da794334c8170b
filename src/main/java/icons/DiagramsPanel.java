/*
 * A browser page that wraps a DiagramGroupPanel in a vertical scroll pane and starts the group
 * panel's work on the browser's executor while the page is marked as loading. Filtering,
 * refreshing and clearing the selection are passed to the group panel, and the page has results
 * while any of its items is not hidden. When the page's data is reloaded, the project's id and the
 * vertical scroll bar's value are stored in the static lastState, which all pages share.
 */
package icons;

import java.awt.BorderLayout;
import javax.swing.JScrollPane;

/**
 * The "Diagrams" page of the project browser: the project's diagrams as thumbnails, grouped by
 * diagram type. The diagrams are collected in the background; the scroll position is kept
 * for the next page of the same project.
 */
public class DiagramsPanel extends BrowsePanel {
	public static final String TITLE = "Diagrams";

	/** The scroll position of the last page closed, and its project. */
	static final class State {
		final String projectId;
		final int scrollPosition;

		State(String projectId, int scrollPosition) {
			this.projectId = projectId;
			this.scrollPosition = scrollPosition;
		}
	}

	/**
	 * Shared by every page: only one state is kept, it is replaced on each reloadData, and it is
	 * tagged with the id of the project it was taken from.
	 */
	static State lastState;

	private final Project session;
	private final DiagramGroupPanel content;
	private final JScrollPane scrollPane;

	public DiagramsPanel(ProjectBrowser browser, Project project, DiagramElement3 description) {
		super(browser, project, description);
		this.session = project;
		setLayout(new BorderLayout());
		content = new DiagramGroupPanel(this);
		scrollPane = new JScrollPane(content);
		// Scrolls 16 pixels per arrow or wheel step instead of the scroll bar's default increment.
		scrollPane.getVerticalScrollBar().setUnitIncrement(16);
		add(scrollPane, BorderLayout.CENTER);
		// Loading is switched on before the group panel's work is handed to the executor.
		setLoading(true);
		content.runOn(browser.getExecutor());
	}

	/** The project whose diagrams are shown. */
	public Project getSession() {
		return session;
	}

	/** The project the page acts on, e.g. when a new diagram is created from it. */
	public Project getViewContext() {
		return session;
	}

	public DiagramGroupPanel getContent() {
		return content;
	}

	public JScrollPane getScrollPane() {
		return scrollPane;
	}

	/** Runs the background work of the page: the browser's executor. */
	public ProjectBrowser getTaskRunner() {
		// The browser itself is returned; its executor is what runs the page's work.
		return getContext();
	}

	@Override
	public String getTitle() {
		return TITLE;
	}

	@Override
	public void applyFilter(String value) {
		content.loadDiagram(value);
	}

	@Override
	protected boolean hasResults() {
		return !content.isAllHidden();
	}

	@Override
	public void refresh() {
		content.refreshItems();
		repaint();
	}

	/** Keeps the scroll position for the next page of this project. */
	@Override
	public void reloadData() {
		lastState = new State(session.getProjectId(), scrollPane.getVerticalScrollBar().getValue());
	}

	@Override
	public void clearSelection() {
		content.select(null);
	}

	/**
	 * The selected diagram is kept by the application controller, not in a Selection: a saved
	 * selection restores nothing here.
	 */
	@Override
	public void setSelection(Selection selection) {
	}

	/** An empty selection, which the browser may point at a link target and hand back. */
	@Override
	public Selection getSelection() {
		return new Selection();
	}
}
