/*
 * Hands a new ConfigureDefaultTaggedValuesAction instance to the WrappedAction superclass
 * constructor.
 */
package icons;

public class ConfigureDefaultTaggedValuesItem extends WrappedAction {
    public ConfigureDefaultTaggedValuesItem() {
        super(new ConfigureDefaultTaggedValuesAction());
    }
}
