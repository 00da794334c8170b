/*
 * On each action, asks the panel's editor hooks to transfer the current use case; only when that
 * returns true does the panel run updateTaskPool for it.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddActorListener implements ActionListener {

    final UseCaseEditPanel owner;

    AddActorListener(UseCaseEditPanel owner) {
        super();

        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {

        if (this.owner.m_editorHooks.transferUseCase(this.owner, this.owner.useCase)) {
            this.owner.updateTaskPool(this.owner.useCase);
        }
    }
}
