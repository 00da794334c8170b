/*
 * Two callbacks with no arguments: one when the view is shown again, one when it should hide.
 */
package icons;

/**
 * What the story detail views tell about their data (see v.StoryDetailsPanel.setPresenter): the
 * window presenting the stories (UseCaseFrame) is told when its view is shown again and when the
 * data behind it changed so that it hides the stale view.
 */
public interface StoryPresenter {

	void onShow();

	void onHide();
}
