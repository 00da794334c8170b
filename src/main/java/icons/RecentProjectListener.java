/*
 * Opens a recent project when clicked. The path comes from the event's action command, which
 * RecentProjectsPopup sets on each button to that entry's path.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecentProjectListener implements ActionListener {
    final RecentProjectsPopup owner;

    RecentProjectListener(RecentProjectsPopup owner){
        super();
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        AppController controller = ApplicationManager.getInstance().getController();
        controller.openRecentProject(e.getActionCommand());
    }
}
