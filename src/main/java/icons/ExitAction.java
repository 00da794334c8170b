/*
 * Deferred action whose runDeferred step exits the application through its owner.
 */
package icons;

class ExitAction extends DeferredAction {

    final ActionOwner owner;

    ExitAction(ActionOwner owner, boolean refreshProject, int mode) {
        super(owner, refreshProject, mode);
        this.owner = owner;
    }

    @Override
    public boolean isEnabled() {
        boolean result = super.isEnabled();
        if (result) {
            SessionManager context = SessionManager.getInstance();
            // With no SessionManager the action stays enabled; otherwise it is enabled only while
            // the session is online.
            result = context == null || context.getSession().isOnline();
        }
        return result;
    }

    @Override
    protected void runDeferred() {
        owner.exit();
    }
}
