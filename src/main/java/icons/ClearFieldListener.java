/*
 * Each action opens the panel's task pool menu via showTaskPoolMenu, passing the auto link button;
 * the event itself is ignored.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearFieldListener implements ActionListener {

    final UseCaseEditPanel owner;

    ClearFieldListener(UseCaseEditPanel owner) {
        super();

        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {

        this.owner.showTaskPoolMenu(this.owner.m_autoLinkButton);
    }
}
