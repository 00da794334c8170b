/*
 * Contract for the panes a sprint board panel shows. build creates the content, layoutChildren
 * sizes it, refreshStories resyncs it with the model, and dispose releases it. openStoryFor and
 * findStoryByName may return null.
 */
package icons;

import java.util.Properties;

interface StoryPaneLifecycle {
	void dispose();
	void build();
	void layoutChildren();
	void refreshStories();
	void clearSelection();
	void detachListeners();
	public AbstractModelView openStoryFor(UserStory story);
	public UserStoryCard2 findStoryByName(String id);
	public void saveState(Properties state);
	public void restoreState(Properties state);
	public void onElementChanged(UserStory changed);
	public CaseStoryRef getSidebar();
	public void onShow();
	public void onHide();
	public void addListener(CaseStoryUIState state);
	public void removeListener(CaseStoryUIState state);
}
