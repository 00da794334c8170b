/*
 * Browse view titled "Team Recent" that lists named diagrams found by a ModelSearcher over the
 * project. Its details panel is a CommitInfoPanel, and the second title is looked up through
 * Messages.
 */
package icons;

import java.util.concurrent.ExecutorService;

public class TeamRecentView extends BrowseView {
	
	public static final String TITLE = "Team Recent";
	
	public TeamRecentView(ProjectBrowser owner, DiagramProject site, DiagramElement3 selected) {
		super(owner, site, selected);
	}

	@Override
	public String getTitle() {
		return TITLE;
	}
	
	@Override
	protected DiagramElement3[] createItems(ItemProvider site) {
		// The provider is cast to DiagramProject, so any other ItemProvider throws
		// ClassCastException.
		ModelSearcher searcher = new ModelSearcher(((DiagramProject) site).getProject());
		return searcher.getNamedDiagrams();
	}
	
	@Override
	protected String getTitle2() {
		return Messages.getInstance().getString(TITLE);
	}
	
	@Override
	protected DetailsPanel createDetails(ExecutorService executor) {
		return new CommitInfoPanel(executor);
	}

}
