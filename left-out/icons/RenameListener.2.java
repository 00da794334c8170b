/*
 * Menu action that opens the rename dialog for the menu's use case. Only when the dialog reports a
 * rename does it refresh the info tab's title, and only if that tab exists.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RenameListener implements ActionListener {
    final DetailsMenuListener menu;
    
    RenameListener(DetailsMenuListener menu) {
        this.menu = menu;
    }
    
    public void actionPerformed(ActionEvent e) {
        if (InputDialogs.renameUseCase(menu.diagram.useCase, menu.diagram)) {
            if (menu.diagram.infoTab != null) {
            	menu.diagram.infoTab.refreshTitle();
            }
        }
    }

}
