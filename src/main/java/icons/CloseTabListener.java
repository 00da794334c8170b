/*
 * Asks its project browser tab to release itself when the close action fires.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseTabListener implements ActionListener{

    final ProjectBrowserTab tab;

    CloseTabListener(ProjectBrowserTab tab){
        this.tab = tab;
    }

    public void actionPerformed(ActionEvent e){
        tab.release();
    }
}
