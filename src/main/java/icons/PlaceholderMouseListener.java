/*
 * Reacts only to left clicks, and only while the owner's panel is set. Each click builds a fresh
 * StoryPaneController from the owner's panel, the owner's context and the panel's project, and
 * makes it the panel's view.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * A left click on the empty sprint's placeholder ("Click here to add user stories") switches the
 * board to the story view with a new story pending, as the popup's "Add New Story" does.
 */
class PlaceholderMouseListener extends MouseAdapter {
	final EmptyStoryPane owner;

	PlaceholderMouseListener(EmptyStoryPane owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (SwingUtilities.isLeftMouseButton(e) && owner.panel != null) {
			StoryPaneController view = new StoryPaneController(owner.panel, owner.context, owner.panel.getContext().getProject());
			// The flag is set before setView, so the view already carries it when it is shown.
			view.setPendingBuild(true);
			owner.panel.setView(view);
		}
	}
}
