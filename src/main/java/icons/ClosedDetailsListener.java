package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Reloads the stories of the controller's canvas once the story details are closed.
 * 
 * @see StoryPaneController#createDetailView(UserStoryCard2, boolean)
 */
class ClosedDetailsListener implements PropertyChangeListener {
	
	final StoryPaneController controller;
	
	ClosedDetailsListener(StoryPaneController controller) {
		this.controller = controller;
	}

	/**
	 * @param e
	 * @see PropertyChangeListener#propertyChange(PropertyChangeEvent)
	 */
	@Override
	public void propertyChange( PropertyChangeEvent e ) {
		// It removes itself first, so each detail view reloads the canvas only once.
		controller.removeSelectionListener();
		controller.canvas.reloadStories();
	}
	
}
