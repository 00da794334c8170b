/*
 * Simple action that opens a new pattern dialog on the controller's pattern manager over the
 * owner's window.
 */
package icons;

class ShowPatternDialogAction extends SimpleAction {

    final ActionOwner owner;

    ShowPatternDialogAction(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected void runAction() {
        new PatternDialog(owner.controller.getPatternManager()).show(owner.getWindow());
    }
}
