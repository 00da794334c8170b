/*
 * Command that dismisses menus and asks the controller to show the JRE dialog.
 */
package icons;

import java.io.File;

class ShowJreDialogAction extends AbstractCommand {

    final ActionOwner owner;

    ShowJreDialogAction(ActionOwner owner) {
        this.owner = owner;
    }

    @Override
    public void perform() {
        owner.dismissMenus();
        owner.controller.showJreDialog();
    }

    @Override
    public boolean isEnabled() {
        // Needs a writable context, a supported OS and an existing ../jre, a path resolved against
        // the process working directory.
        return !AppContext.getInstance().isReadOnly() && OsUtil.isSupported() && new File("../jre").exists();
    }
}
