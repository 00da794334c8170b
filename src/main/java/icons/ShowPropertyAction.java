/*
 * View action that asks the main window to show the view keyed Property.
 */
package icons;

class ShowPropertyAction extends ViewAction {

    final ActionOwner owner;

    ShowPropertyAction(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected void execute() {
        owner.mainWindow.showView("Property");
    }
}
