/*
 * Simple action that asks the docking layer to show the undo history over the owner's window.
 */
package icons;

class ShowUndoAction extends SimpleAction {

    final ActionOwner owner;

    ShowUndoAction(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected void runAction() {
        owner.controller.getDocking().showUndoHistory(owner.getWindow());
    }
}
