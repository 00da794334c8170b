/*
 * Package-private split pane that adds only a second name for the superclass's divider mouse
 * listener registration.
 */
package icons;

import java.awt.Component;
import java.awt.event.MouseListener;

/**
 * Split pane of the storyboard panel that reports mouse events on its divider (see
 * {@link MouseSplitPane}), so that the divider positions can be saved when the user lets go of it.
 */
class StoryboardSplitPane extends MouseSplitPane {
	StoryboardSplitPane(int orientation, Component left, Component right) {
		super(orientation, left, right);
	}

	/** Same as {@link MouseSplitPane#addDividerMouseListener(MouseListener)}. */
	void addDividerListener(MouseListener listener) {
		addDividerMouseListener(listener);
	}
}
