/*
 * Menu action that opens the show-view dialog for the menu's use case, passing in the details
 * panel.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowViewListener implements ActionListener {
    final DetailsMenuListener menu;
    
    ShowViewListener(DetailsMenuListener menu) {
        this.menu = menu;
    }
    
    public void actionPerformed(ActionEvent e) {
        InputDialogs.showView(menu.diagram.useCase, menu.diagram);
    }

}
