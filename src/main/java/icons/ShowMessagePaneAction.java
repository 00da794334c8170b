/*
 * View action that asks the main window to show the view keyed MessagePane.
 */
package icons;

class ShowMessagePaneAction extends ViewAction {

    final ActionOwner owner;

    ShowMessagePaneAction(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected void execute() {
        owner.mainWindow.showView("MessagePane");
    }
}
