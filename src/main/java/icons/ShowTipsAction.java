/*
 * Simple action that calls BrowserLauncher.launch with the main window.
 */
package icons;

class ShowTipsAction extends SimpleAction {

    final ActionOwner owner;

    ShowTipsAction(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected void runAction() {
        BrowserLauncher.launch(owner.mainWindow);
    }
}
