/*
 * View action that asks the main window to show the view keyed LogicalView.
 */
package icons;

class ShowLogicalViewAction extends ViewAction {

    final ActionOwner owner;

    ShowLogicalViewAction(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected void execute() {
        owner.mainWindow.showView("LogicalView");
    }
}
