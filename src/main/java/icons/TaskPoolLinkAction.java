/*
 * Handles the panel's task pool link: opening asks the editor hooks to show the linked pool, and
 * clearing resets the use case's pool id and name after a confirmation. A pool id of zero or less
 * counts as no link, so both actions then do nothing. Each time the link is removed, the panel's
 * updateTaskPool runs for the use case so its view follows.
 */
package icons;

import javax.swing.JOptionPane;

class TaskPoolLinkAction extends LinkActionHandler {

    final UseCaseEditPanel owner;

    TaskPoolLinkAction(UseCaseEditPanel owner) {
        super();

        this.owner = owner;
    }

    /**
     * Shows the linked task pool. If it cannot be found, either offers to remove the linkage or reports it.
     *
     * @return True if the task pool was shown, otherwise false.
     */
    @Override
    protected boolean openLink() {

        if (this.owner.useCase != null && this.owner.useCase.getTaskPoolId() > 0) {
            if (this.owner.m_editorHooks.acceptsIndex(this.owner, this.owner.useCase.getTaskPoolId())) {
                return (true);
            }

            // When the pool chooser is editable the user may drop the missing link; otherwise only
            // a warning is shown and the link is kept.
            if (this.owner.m_taskPoolChooser.isEditable()) {
                if (Dialogs.showConfirm(this.owner, Messages.getInstance().translate("Task Pool not found, do you want to remove linkage to {0} Task Pool?", this.owner.m_taskPoolChooser.getTaskPoolName()), Messages.getInstance().translate("Task Pool Not Found"), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                    // A zero id and a null name together mark the use case as unlinked, matching
                    // the greater-than-zero test above.
                    this.owner.useCase.setTaskPoolId(0);
                    this.owner.useCase.setTaskPoolName((String) null);
                    this.owner.updateTaskPool(this.owner.useCase);
                }
            } else {
                Dialogs.showMessage(this.owner, Messages.getInstance().translate("Task Pool not found.", this.owner.m_taskPoolChooser.getTaskPoolName()), Messages.getInstance().translate("Task Pool Not Found"), JOptionPane.WARNING_MESSAGE);
            }
        }

        // False is also returned when the link was removed, since no pool was shown.
        return (false);
    }

    /**
     * Removes the linkage to the task pool after confirmation.
     */
    @Override
    protected void clearLink() {

        if (this.owner.useCase != null) {
            if (this.owner.useCase.getTaskPoolId() > 0) {
                if (Dialogs.showConfirm(this.owner, Messages.getInstance().translate("Are you sure you want to remove linkage to {0} Task Pool?", this.owner.m_taskPoolChooser.getTaskPoolName()), Messages.getInstance().translate("Detach from Task Pool"), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                    this.owner.useCase.setTaskPoolId(0);
                    this.owner.useCase.setTaskPoolName((String) null);
                    this.owner.updateTaskPool(this.owner.useCase);
                }
            }
        }
    }
}
