/*
 * Lifecycle pane for choosing which stories belong to a sprint. build must run before the methods
 * that forward to the story panel: it hides the sprint header, creates the story panel, adds it to
 * the container and registers a listener for the Done event. When Done fires, that listener
 * removes itself and asks the container to show the sprint again. dispose reverses build by
 * restoring the header, reactivating and removing the panel, and clearing the container, panel and
 * model references.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.util.Properties;

/**
 * Allows adding and removing stories to sprint.
 */
class ManageStoryPane implements StoryPaneLifecycle {

    /**
     * saveState stores this key with Boolean.TRUE; restoreState does not read it back.
     */
    public static final String MANAGE_STORY_VIEW_KEY = "manageStoryView";

    SprintBoardPanel container;
    private SprintStoryPanel storyPanel;
    Sprint model;
    
    public void saveState(final Properties state) {
        state.put(MANAGE_STORY_VIEW_KEY, Boolean.TRUE);
    }
    
    public void restoreState(final Properties state) {
    }
    
    public void onElementChanged(final UserStory story) {
        storyPanel.selectStory(story);
    }
    
    public CaseStoryRef getSidebar() {
        return storyPanel.getStoryPane();
    }
    
    public void onShow() {
        storyPanel.activateDetail();
    }

    public void onHide() {
        storyPanel.deactivateDetail();
    }
        
    public final void addListener(final CaseStoryUIState story) {
        storyPanel.addStoryToSprint(story);
    }
    
    public final void removeListener(final CaseStoryUIState storyToRemove) {
        storyPanel.removeStoryFromSprint(storyToRemove);
    }

    public void refreshStories() {
        storyPanel.refreshLists();
    }

    /**
     * Non-null only from build until the first call to removeDoneListener, whether that comes from
     * the Done event or from dispose.
     */
    private PropertyChangeListener doneListener = null;
    
    public ManageStoryPane(final SprintBoardPanel container, final Sprint model) {
        this.container = container;
        this.model = model;
    }

    public void dispose() {
        //remove any other listener
        removeDoneListener();

        //return to original state
        this.container.getContext().getHeaderPanel().setVisible(true);
        this.storyPanel.activate();
        // The header is made visible again before the panel is removed, undoing build's two
        // visible changes.
        this.container.remove(storyPanel);

        //dispose this pane
        this.container = null;
        this.storyPanel = null;
        this.model = null;
    }
    
    public void build() {
        final SprintPanel context = this.container.getContext();
        context.getHeaderPanel().setVisible(false);
        // The assignment inside add sets storyPanel before the next statement registers the Done
        // listener on its list pane, which needs that field.
        this.container.add(this.storyPanel = new ManageStoriesPanel(this, context.getProject(), this.model, context));
        storyPanel.getStoryListPane().addPropertyChangeListener(
            UserStoryListPanel.DONE_MANAGE_USER_STORIES,
            doneListener = new DoneListener(this));
    }

    void removeDoneListener() {
        // Does nothing once the listener is gone, so dispose after a Done event does not
        // unregister it a second time.
        if (doneListener != null) {
            storyPanel.getStoryListPane().removePropertyChangeListener(
                UserStoryListPanel.DONE_MANAGE_USER_STORIES,
                doneListener);
            doneListener = null;
        }
    }

    public void layoutChildren() {
        final int w = this.container.getWidth();
        final int h = this.container.getHeight();
        // The story panel always fills the whole container, starting at its top left corner.
        storyPanel.setBounds(0, 0, w, h);
    }

    public void clearSelection() {
        storyPanel.resetLists();
    }
    
    public void detachListeners() {
    }

    public AbstractModelView openStoryFor(final UserStory story) {
        return storyPanel.showDetailFor(story);
    }

    public UserStoryCard2 findStoryByName(final String name) {

        UserStoryCard2 retval = null;

        // A null name returns null without asking the story panel to search.
        if (name != null) {
            retval = storyPanel.findStoryPane(name);
        }

        return retval;

    }

}
