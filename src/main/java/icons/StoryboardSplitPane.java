package icons;

import java.awt.Component;
import java.awt.event.MouseListener;

import javax.swing.JSplitPane;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * Split pane of the storyboard panel that reports mouse events on its divider, so that the
 * divider positions can be saved when the user lets go of it.
 */
class StoryboardSplitPane extends JSplitPane {

	StoryboardSplitPane(int orientation, Component left, Component right) {
		super(orientation, left, right);
	}

	/** Listens to the mouse on the divider; a look and feel without a divider component has none to listen to. */
	void addDividerListener(MouseListener listener) {
		if (getUI() instanceof BasicSplitPaneUI) {
			((BasicSplitPaneUI) getUI()).getDivider().addMouseListener(listener);
		}
	}
}
