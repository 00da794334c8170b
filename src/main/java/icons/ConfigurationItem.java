package icons;

/**
 * Menu item of the Tools menu that wraps a new DatabaseConfigurationAction.
 */
public class ConfigurationItem extends WrappedAction {
	public ConfigurationItem() {
		super(new DatabaseConfigurationAction());
	}
}
