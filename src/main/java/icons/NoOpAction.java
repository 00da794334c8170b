/*
 * Always-enabled command whose perform method has an empty body, so invoking it changes nothing.
 */
package icons;

class NoOpAction extends AbstractCommand {

    final ActionOwner owner;

    NoOpAction(ActionOwner owner) {
        this.owner = owner;
    }

    @Override
    public void perform() {
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
