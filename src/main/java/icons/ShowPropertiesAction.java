/*
 * Simple action whose only step is applying the settings held by the application settings
 * registry.
 */
package icons;

class ShowPropertiesAction extends SimpleAction {

    final ActionOwner owner;

    ShowPropertiesAction(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected void runAction() {
        AppSettingsRegistry.getInstance().getSettings().apply();
    }
}
