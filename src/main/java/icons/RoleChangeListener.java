/*
 * After queuing the scroll-pane relayout, tells the owning card that role text was inserted or
 * removed.
 */
package icons;

import javax.swing.JScrollPane;

class RoleChangeListener extends ScrollSyncListener {
	final StoryCard parent;
	
	RoleChangeListener(StoryCard card, JScrollPane pane) {
		super(pane);
		parent = card;
	}

	@Override
	protected void onDocumentChanged() {
		super.onDocumentChanged();

		parent.onRoleChanged();
	}
}
