/*
 * Builds a context menu for the current sprint and shows it just below the clicked component. New
 * Sprint is always offered. Close appears when the panel is writable and the sprint can be
 * started, and Delete when it is writable and the sprint's state is not 2.
 */
package icons;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class SprintPopupListener implements ActionListener {

	final SprintPanel view;
	
	SprintPopupListener(SprintPanel view) {
		this.view = view;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		Component parent = (Component) e.getSource();
		Sprint sprint = view.currentSprint;
		
		JPopupMenu popupMenu = new JPopupMenu();
		
		JMenuItem jmi = new JMenuItem(Messages.getInstance().getString("New Sprint"), 
				ResourceLoader.getInstance().loadIcon("icons/VPUML/toolbar/UeXceler/AddSprint24.png"));
		jmi.addActionListener(new NewSprintMenuListener(this));
		popupMenu.add(jmi);
		if (SprintPanel.isWritable() && sprint != null && view.canStartSprint(sprint)) {
			String menuTitle;
			// The wording changes only for state 1 with a previous sprint found; either title runs
			// the same close action.
			if (sprint.getState() == 1 && view.findPreviousSprint(sprint) != null) {
				menuTitle = Messages.getInstance().getString("Close this Sprint and go to next");
			} else {
				menuTitle = Messages.getInstance().getString("Close this Sprint");
			}
			
			jmi = new JMenuItem(menuTitle, ResourceLoader.getInstance().loadIcon("icons/toolbar/empty.gif"));
			jmi.addActionListener(new CloseSprintListener(this));
			popupMenu.add(jmi);
		}
		if (SprintPanel.isWritable() && sprint != null && sprint.getState() != 2) {
			jmi = new JMenuItem(Messages.getInstance().getString("Delete"), 
					ResourceLoader.getInstance().loadIcon("icons/toolbar/Delete24.png"));
			jmi.addActionListener(new DeleteSprintListener(this));
			popupMenu.add(jmi);
		}
		
		
		popupMenu.show(parent, 0, parent.getHeight());
	}
}
