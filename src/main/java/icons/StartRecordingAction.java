/*
 * Deferred action whose runDeferred step starts recording through the global controller.
 */
package icons;

class StartRecordingAction extends DeferredAction {

    final ActionOwner owner;

    StartRecordingAction(ActionOwner owner, boolean refreshProject, int mode) {
        super(owner, refreshProject, mode);
        this.owner = owner;
    }

    @Override
    protected void runDeferred() {
        ApplicationModel.getInstance().getController().startRecording();
    }

    @Override
    public boolean isEnabled() {
        // Enabled when the base check passes and the global controller reports that recording can
        // start.
        return super.isEnabled() && ApplicationModel.getInstance().getController().canStartRecording();
    }
}
