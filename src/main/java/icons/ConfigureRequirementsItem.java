/*
 * Hands a new ConfigureRequirementsAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ConfigureRequirementsItem extends WrappedAction {
    public ConfigureRequirementsItem() {
        super(new ConfigureRequirementsAction());
    }
}
