/*
 * Deferred action that applies a pattern to the owner's selected element, running the work through
 * the application-wide controller.
 */
package icons;

class ApplyPatternAction extends DeferredAction {

    final ActionOwner owner;

    ApplyPatternAction(ActionOwner owner, boolean refreshProject, int mode) {
        super(owner, refreshProject, mode);
        this.owner = owner;
    }

    @Override
    protected void runDeferred() {
        ApplicationModel.getInstance().getController().applyPattern(owner.controller.getSelectedElement());
    }

    @Override
    public boolean isEnabled() {
        // Enabled only when the base check passes, the global controller allows patterns, an
        // element is selected, the pattern manager accepts the project and the element's model
        // type is supported; the null check sits before the type lookup.
        return super.isEnabled() && ApplicationModel.getInstance().getController().canApplyPattern()
                && owner.controller.getSelectedElement() != null
                && owner.controller.getPatternManager().canApply(owner.controller.getProject())
                && TypeNameChecker.isSupported(owner.controller.getSelectedElement().getModelType());
    }
}
