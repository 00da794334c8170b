/*
 * Mouse handling for a story board. A left press focuses the board and clears its selection. A
 * popup trigger offers "Add User Story". A left double-click inserts a new card at the clicked
 * index and starts editing it. Adding is offered only while the board is deletable.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

class StoryListMouseAdapter extends MouseAdapter {

	final StoryBoard list;

	StoryListMouseAdapter(StoryBoard aList) {
		super();
		list = aList;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		if (SwingUtilities.isLeftMouseButton(e)) {
			list.requestFocus();
			list.setSelectedComponent((UserStoryCard2)null);
		}
		// The popup trigger is checked on both press and release, because platforms differ in
		// which of the two events reports it.
		showPopupIfTrigger(e);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		showPopupIfTrigger(e);
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (list.deletable && SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
			// A pending hint label is cancelled and dropped before the new card is inserted.
			if(list.hintLabel != null) {
				list.hintLabel.cancel();
				list.hintLabel = null;
			}
			int idx = list.indexAt(e.getPoint());
			// A negative index means no insert position, and nothing is added.
			if (idx >= 0) {
				UserStoryCard2 item = new UserStoryCard2(list, null);
				list.insertComponent(item, idx);
				item.startEditing();
				SwingUtilities.invokeLater(new ScrollToStoryRunnable(this, item));
			}
		}
	}

	private void showPopupIfTrigger(MouseEvent e) {
		if (e.isPopupTrigger()) {
			list.requestFocus();
			list.setSelectedComponent((UserStoryCard2)null);
			if (list.deletable) {
				JPopupMenu menu = new JPopupMenu();
				JMenuItem item = new JMenuItem(Messages.getInstance().get("Add User Story"));
				menu.add(item);
				item.addActionListener(new NoteCreateAction(list, e.getPoint()));
				menu.show(e.getComponent(), e.getX(), e.getY());
			}
		}
	}
}
