package icons;

import java.awt.event.ActionListener;

/**
 * The story is fixed at construction and cannot be replaced afterwards.
 */
abstract class ModelActionListener implements ActionListener {
	
	private final StoryPanel model;

	/**
	 * Creates an action bound to the given story.
	 * @param story the story this action works on
	 */
	public ModelActionListener(StoryPanel story) {
		super();
		model = story;
	}
	
	protected final StoryPanel getModel() {
		return model;
	}
}
