/*
 * On click, opens a tag selection menu below the filter panel's add button.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TagFilterClickListener extends MouseAdapter {
	final TagFilterPanel panel;

	TagFilterClickListener(TagFilterPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		InfoOwner ie = StoryUtils.getUeXcelerInfo(panel.owner, false);
		// The menu edits the panel's own tags list in place, and its task rebuilds the panel once
		// the selection has been applied.
		new TagSelectionMenu(ie, panel.tags, new TagFilterMenuTask(this)).show(panel.addButton, 0, panel.addButton.getHeight());
	}
}
