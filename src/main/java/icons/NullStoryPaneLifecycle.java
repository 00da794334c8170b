/*
 * Implements every StoryPaneLifecycle method as a no-op. getSidebar, openStoryFor and
 * findStoryByName return null. It holds no state, so one instance can stand wherever a lifecycle
 * is required and any call on it has no effect.
 */
package icons;

import java.util.Properties;

class NullStoryPaneLifecycle implements StoryPaneLifecycle {
	public void saveState(Properties state) {}
	public void restoreState(Properties state) {}
	public void onElementChanged(UserStory changed) {}
	public CaseStoryRef getSidebar() { return null; }
	public void onShow() {}
	public void onHide() {}
	public final void addListener(CaseStoryUIState state) {}
	public final void removeListener(CaseStoryUIState state) {}
	public void dispose() {}
	public void build() {}
	public void layoutChildren() {}
	public void refreshStories() {}
	public void clearSelection() {}
	public void detachListeners() {}
	public AbstractModelView openStoryFor(UserStory story) { return null; }
	public UserStoryCard2 findStoryByName(String id) { return null; }
}
