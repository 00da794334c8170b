/*
 * View action that asks the main window to show the view keyed StencilPane.
 */
package icons;

class ShowStencilAction extends ViewAction {

    final ActionOwner owner;

    ShowStencilAction(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected void execute() {
        owner.mainWindow.showView("StencilPane");
    }
}
