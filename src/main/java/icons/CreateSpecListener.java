/*
 * Menu action that passes the menu's use case to InputDialogs to create a requirements spec; the
 * event itself is ignored.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreateSpecListener implements ActionListener {
    final DetailsMenuListener menu;
    
    CreateSpecListener(DetailsMenuListener menu) {
        this.menu = menu;
    }
    
    public void actionPerformed(ActionEvent e) {
        InputDialogs.createRequirementsSpec(menu.diagram.useCase);
    }

}
