/*
 * Command that dismisses menus and toggles the controller's second flag; enabled only while the
 * static FeatureFlags.enabled is true.
 */
package icons;

class ToggleSecondFlagAction extends AbstractCommand {

    final ActionOwner owner;

    ToggleSecondFlagAction(ActionOwner owner) {
        this.owner = owner;
    }

    @Override
    public void perform() {
        owner.dismissMenus();
        owner.controller.toggleSecondFlag();
    }

    @Override
    public boolean isEnabled() {
        return FeatureFlags.enabled;
    }
}
