/*
 * Deferred action whose runDeferred step stops recording through the global controller.
 */
package icons;

class StopRecordingAction extends DeferredAction {

    final ActionOwner owner;

    StopRecordingAction(ActionOwner owner, boolean refreshProject, int mode) {
        super(owner, refreshProject, mode);
        this.owner = owner;
    }

    @Override
    protected void runDeferred() {
        ApplicationModel.getInstance().getController().stopRecording();
    }

    @Override
    public boolean isEnabled() {
        // Enabled when the base check passes and the global controller reports that recording can
        // stop.
        return super.isEnabled() && ApplicationModel.getInstance().getController().canStopRecording();
    }
}
