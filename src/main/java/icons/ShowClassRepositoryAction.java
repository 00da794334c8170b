/*
 * View action that asks the main window to show the view keyed ClassRepository.
 */
package icons;

class ShowClassRepositoryAction extends ViewAction {

    final ActionOwner owner;

    ShowClassRepositoryAction(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected void execute() {
        owner.mainWindow.showView("ClassRepository");
    }
}
