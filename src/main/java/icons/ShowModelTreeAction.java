/*
 * View action that asks the main window to show the view keyed ModelTreeView.
 */
package icons;

class ShowModelTreeAction extends ViewAction {

    final ActionOwner owner;

    ShowModelTreeAction(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected void execute() {
        owner.mainWindow.showView("ModelTreeView");
    }
}
