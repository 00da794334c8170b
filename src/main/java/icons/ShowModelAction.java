/*
 * Deferred action whose runDeferred step asks the controller to show the selected element.
 */
package icons;

class ShowModelAction extends DeferredAction {

    final ActionOwner owner;

    ShowModelAction(ActionOwner owner, boolean refreshProject, int mode) {
        super(owner, refreshProject, mode);
        this.owner = owner;
    }

    @Override
    public boolean isEnabled() {
        // Enabled only when the base check passes and the selected element is a ViewModel; a null
        // selection fails instanceof.
        return super.isEnabled() && owner.controller.getSelectedElement() instanceof ViewModel;
    }

    @Override
    protected void runDeferred() {
        DiagramElement element = owner.controller.getSelectedElement();
        owner.controller.showElement(element);
    }
}
