/*
 * Passes fixed arguments to CommandIcon, so every instance is identical.
 */
package icons;

/**
 * Icon of the "model explorer" command (ribbon and popup menus).
 */
public class ModelExplorerIcon extends CommandIcon {

	public ModelExplorerIcon() {
		super("ME", 0x9BBB59);
	}
}
