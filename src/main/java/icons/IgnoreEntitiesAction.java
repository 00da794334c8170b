/*
 * A CommandIcon built from the fixed string "IE" and a fixed colour value.
 */
package icons;

/**
 * Icon of the "ignore entities when synchronizing" command (ribbon and popup menus).
 */
public class IgnoreEntitiesAction extends CommandIcon {

	public IgnoreEntitiesAction() {
		super("IE", 0x7F7F7F);
	}
}
