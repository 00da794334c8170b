/*
 * View action that asks the main window to show the view keyed DiagramTreeView.
 */
package icons;

class ShowDiagramTreeAction extends ViewAction {

    final ActionOwner owner;

    ShowDiagramTreeAction(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected void execute() {
        owner.mainWindow.showView("DiagramTreeView");
    }
}
