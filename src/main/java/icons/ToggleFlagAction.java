/*
 * Command that dismisses menus and toggles the controller's flag; enabled only while the static
 * FeatureFlags.enabled is true.
 */
package icons;

class ToggleFlagAction extends AbstractCommand {

    final ActionOwner owner;

    ToggleFlagAction(ActionOwner owner) {
        this.owner = owner;
    }

    @Override
    public void perform() {
        owner.dismissMenus();
        owner.controller.toggleFlag();
    }

    @Override
    public boolean isEnabled() {
        return FeatureFlags.enabled;
    }
}
