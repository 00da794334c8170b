/*
 * Deferred action whose runDeferred step sets the owner's help mode to 2.
 */
package icons;

class ShowHelpAction extends DeferredAction {

    final ActionOwner owner;

    ShowHelpAction(ActionOwner owner, boolean refreshProject, int mode) {
        super(owner, refreshProject, mode);
        this.owner = owner;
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

    @Override
    protected void runDeferred() {
        owner.setHelpMode((byte) 2);
    }
}
