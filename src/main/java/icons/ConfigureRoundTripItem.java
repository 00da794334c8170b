/*
 * Hands a new ConfigureRoundTripAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ConfigureRoundTripItem extends WrappedAction {
    public ConfigureRoundTripItem() {
        super(new ConfigureRoundTripAction());
    }
}
