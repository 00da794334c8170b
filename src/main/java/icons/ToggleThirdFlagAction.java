/*
 * Command that dismisses menus and toggles the controller's third flag; enabled only while the
 * static FeatureFlags.enabled is true.
 */
package icons;

class ToggleThirdFlagAction extends AbstractCommand {

    final ActionOwner owner;

    ToggleThirdFlagAction(ActionOwner owner) {
        this.owner = owner;
    }

    @Override
    public void perform() {
        owner.dismissMenus();
        owner.controller.toggleThirdFlag();
    }

    @Override
    public boolean isEnabled() {
        return FeatureFlags.enabled;
    }
}
