/*
 * Fills a sprint board panel with a centred EmptyMessage placeholder and an "Add New Story" popup
 * when the pane is built. build adds these only when StoryUtils.isRestricted() is false and the
 * sprint state is not 2. layoutChildren centres the placeholder. dispose removes the placeholder
 * and listener and drops the panel and sprint references, so nothing else should be called after
 * it. The remaining lifecycle methods do nothing or return null.
 */
package icons;

import java.awt.Dimension;
import java.awt.event.MouseListener;
import java.util.Properties;

class EmptyStoryPane implements StoryPaneLifecycle {
	public void saveState(Properties state) {}
	public void restoreState(Properties state) {}
	public void onElementChanged(UserStory changed) {}
	public CaseStoryRef getSidebar() { return null; }
	public void onShow() {}
	public void onHide() {}
	public final void addListener(CaseStoryUIState state) {}
	public final void removeListener(CaseStoryUIState state) {}
	SprintBoardPanel panel;
	Sprint context;
	EmptyMessage placeholder;
	
    public EmptyStoryPane(SprintBoardPanel panel, Sprint context) {
        this.panel = panel;
        this.context = context;
    }

	/**
	 * @see StoryPaneLifecycle#dispose
	 */
	@Override
    public void dispose() {
	    // A non-null placeholder means build attached both listeners. The panel listener is
	    // removed here so a disposed pane stops opening the popup.
	    if ( placeholder != null ) {
	        panel.remove( placeholder );
	        placeholder = null;
	        panel.removeMouseListener( mouseListener );
	        mouseListener = null;
	    }
	    panel = null;
	    context = null;
    }

	/**
	 * @see StoryPaneLifecycle#build
	 */
	@Override
    public void build() {
		if (!StoryUtils.isRestricted()) {
			// In state 2 nothing is added, so the pane stays blank and offers no popup.
			if (context.getState() != 2) {
				panel.add( placeholder = new EmptyMessage() );
				placeholder.addMouseListener( new PlaceholderMouseListener( this ) );
				// The adapter's menu item swaps this pane for a StoryPaneController.
				panel.addMouseListener( mouseListener = new StoryPopupMouseAdapter( this ) );
			}
		}
    }

	/**
	 * @see StoryPaneLifecycle#layoutChildren
	 */
	@Override
    public void layoutChildren() {
	    if ( placeholder != null ) {
	        int width = panel.getWidth();
	        int height = panel.getHeight();
			Dimension size = placeholder.getSize();
	        // The placeholder is centred only if it fits, otherwise it is pinned to 0. For
	        // example, a 100-wide placeholder in a 400-wide panel gets left 150, while a 500-wide
	        // one gets 0 instead of -50.
	        int left = ( int )( size.width <= width  ? ( width / 2f  ) - ( size.width / 2f  ) : 0f );
	        int top = ( int )( size.height <= height  ? ( height / 2f  ) - ( size.height / 2f  ) : 0f );
	        placeholder.setLocation( left, top );
        }
    }
    
	/**
	 * @see StoryPaneLifecycle#refreshStories
	 */
	@Override
    public void refreshStories() {}
	
	/**
	 * @see StoryPaneLifecycle#clearSelection
	 */
	@Override
    public void clearSelection() {}
	
	/**
	 * @see StoryPaneLifecycle#detachListeners
	 */
	@Override
    public void detachListeners() {}
	
	/**
	 * @see StoryPaneLifecycle#openStoryFor(UserStory)
	 */
	@Override
    public AbstractModelView openStoryFor(UserStory story) { return null; }
	
	/**
	 * @see StoryPaneLifecycle#findStoryByName(String)
	 */
	@Override
    public UserStoryCard2 findStoryByName(String id) { return null; }

	/**
	 * Holds the adapter between build and dispose so the same instance can be removed from the
	 * panel.
	 */
	private MouseListener mouseListener = null;

}
