/*
 * Base for panels that lay out a fixed-width DetailsPanel on the left and a LabeledDiagramPane of
 * items on the right, with GAP between them. The constructor starts the item search on the
 * browser's executor and listens for selection changes. Filtering, the result check and selection
 * save and restore all go through the scroller's ItemList2.
 */
package icons;

import java.util.concurrent.ExecutorService;

abstract class BrowseView extends BrowsePanel {

	public static final int PADDING = 20;

	final DetailsPanel details;
	
	private final LabeledDiagramPane scroller;
	@Override
	public final void clearSelection() {
		// Refreshes every item and fires the current selection again rather than removing it.
		scroller.getDiagramsPane().reselect();
	}
	
	public final LabeledDiagramPane getScroller() {
		return scroller;
	}
	
	protected abstract String getTitle2();
	
	static final int DETAILS_WIDTH = 285;
	static final int GAP = 8;
	
	/**
	 * Creates the items for this view.
	 * 
	 * @param provider ItemProvider
	 * 
	 * @return DiagramElement3[]
	 */
	protected abstract DiagramElement3[] createItems(ItemProvider provider);
	
	protected BrowseView(ProjectBrowser context, ItemProvider provider, DiagramElement3 element) {
		super(context, provider, element);
		
		// Makes BrowsePanel.paintPlaceholder draw its loading message.
		setLoading(true);
		// A null layout means doLayout below sets every child's bounds by hand.
		setLayout(null);
		
		ExecutorService service = getContext().getExecutor();
		
		details = createDetails(service);
		add(details);
		
		scroller = new LabeledDiagramPane(provider, element, service, this);
		add(scroller);
		
		ItemList2 itemList = scroller.getDiagramsPane();
		
		// The scroller must exist before this, since the search runs against its item list.
		itemList.search(getContext().getSearchText());
		itemList.addPropertyChangeListener("selectedItem", new BrowseItemSelectionListener(this));
	}
	
	protected DetailsPanel createDetails(ExecutorService service) {
		return new DetailsPanel(service);
	}
	
	@Override
	public final void doLayout() {
		int width = getWidth();
		int height = getHeight();
		
		details.setBounds(0, 0, DETAILS_WIDTH, height);
		
		// For example, at a width of 250 x is 285 + 8 = 293 and w would be -43, so w is clamped to
		// 0.
		int x = details.getX() + details.getWidth() + GAP;
		int w = width - x;
		if (w < 0) {
			w = 0;
		}
		
		scroller.setBounds(x, details.getY(), w, details.getHeight());
	}

	@Override
	public final void applyFilter(String value) {
		getScroller().getDiagramsPane().filterItems(value);
	}
	
	@Override
	protected boolean hasResults() {
		return !getScroller().getDiagramsPane().allHidden();
	}
	
	@Override
	public void setSelection(Selection selection) {
		scroller.restoreViewState((BrowseSelectionState) selection);
	}
	
	@Override
	public Selection getSelection() {
		BrowseSelectionState state = new BrowseSelectionState();
		scroller.saveViewState(state);
		return state;
	}
	
	@Override
	public final void refresh() {
	}
	
}
