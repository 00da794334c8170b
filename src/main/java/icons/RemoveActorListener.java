package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveActorListener implements ActionListener {

    final UseCaseEditPanel owner;

    RemoveActorListener(UseCaseEditPanel owner) {
        super();

        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {

        // The panel is updated only when transferUseCase returns true. Otherwise the panel stays as
        // it was.
        if (this.owner.m_editorHooks.transferUseCase(this.owner, this.owner.useCase)) {
            this.owner.updateTaskPool(this.owner.useCase);
        }
    }
}
