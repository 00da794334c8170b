/*
 * View action that asks the main window to show the view keyed ORM.
 */
package icons;

class ShowOrmAction extends ViewAction {

    final ActionOwner owner;

    ShowOrmAction(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected void execute() {
        owner.mainWindow.showView("ORM");
    }
}
