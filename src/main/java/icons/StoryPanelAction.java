package icons;

import java.awt.event.ActionListener;

/**
 * An action of a story statement panel's menu: it works on the panel (its role, objective and
 * value texts and its story) that it was made for.
 */
abstract class StoryPanelAction implements ActionListener {
	private final StoryPanel model;

	StoryPanelAction(StoryPanel model) {
		this.model = model;
	}

	/** The statement panel the action works on. */
	StoryPanel getModel() {
		return model;
	}
}
