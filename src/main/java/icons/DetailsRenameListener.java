/*
 * Menu action that reads the use case and the diagram from the owning DetailsMenuListener when
 * clicked, and passes both to InputDialogs.renameUseCase.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The Rename... item of a use case details menu: asks for the use case's new name.
 */
class DetailsRenameListener implements ActionListener {
    final DetailsMenuListener menu;

    DetailsRenameListener(DetailsMenuListener menu) {
        this.menu = menu;
    }

    public void actionPerformed(ActionEvent e) {
        InputDialogs.renameUseCase(menu.diagram.useCase, menu.diagram);
    }
}
