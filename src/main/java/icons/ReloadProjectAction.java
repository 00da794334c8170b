/*
 * Deferred action whose runDeferred step sets the owner's mode to 2.
 */
package icons;

class ReloadProjectAction extends DeferredAction {

    final ActionOwner owner;

    ReloadProjectAction(ActionOwner owner, boolean refreshProject, int mode) {
        super(owner, refreshProject, mode);
        this.owner = owner;
    }

    @Override
    protected void runDeferred() {
        owner.setMode((byte) 2);
    }

    @Override
    public boolean isEnabled() {
        boolean result = super.isEnabled();
        if (result) {
            SessionManager context = SessionManager.getInstance();
            // Enabled when the base check passes and either no SessionManager exists or its
            // session is online.
            result = context == null || context.getSession().isOnline();
        }
        return result;
    }
}
