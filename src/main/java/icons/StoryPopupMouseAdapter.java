/*
 * Opens a one-item "Add New Story" menu at the mouse position on popup-trigger clicks. The item's
 * NewStoryAction reaches the empty pane through owner.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class StoryPopupMouseAdapter extends MouseAdapter {
	final EmptyStoryPane owner;

	StoryPopupMouseAdapter(EmptyStoryPane owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void mousePressed( MouseEvent e ) {
		showPopupIfTriggered( e );
	}
	
	@Override
	public void mouseReleased( MouseEvent e ) {
		showPopupIfTriggered( e );
	}

	/**
	 * Checked on both press and release because Swing platforms differ on which of the two events
	 * reports isPopupTrigger.
	 */
	private void showPopupIfTriggered( MouseEvent e ) {
		if ( e.isPopupTrigger() ) {
			JPopupMenu menu = new JPopupMenu();
			int x = e.getX(), y = e.getY();
			JMenuItem menuItem = new JMenuItem( Messages.getInstance().getString( "Add New Story" ) );
			menu.add( menuItem );
			menuItem.addActionListener( new NewStoryAction( this ) );
			menu.show( e.getComponent(), x, y );
		}
	}
}
