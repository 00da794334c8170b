package icons;

import java.awt.Window;

class SaveFirstAction extends DeferredAction {

    final ActionOwner owner;

    SaveFirstAction(ActionOwner owner, boolean refreshProject, int mode) {
        super(owner, refreshProject, mode);
        this.owner = owner;
    }

    @Override
    protected void runDeferred() {
        Window window = owner.getWindow();
        // A message is shown when no project is open or the project is not yet saved. Only in
        // the other case does the save dialog open.
        if (!owner.controller.isProjectOpen() || !owner.controller.getProject().isSaved()) {
            Dialogs.showMessage(window, Messages.getInstance().get("Please save project first."));
        } else {
            owner.controller.getSaveService().saveWithDialog(window, true);
        }
    }
}
