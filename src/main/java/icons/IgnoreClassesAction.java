/*
 * A CommandIcon built from the fixed string "IC" and a fixed colour value.
 */
package icons;

/**
 * Icon of the "ignore classes when synchronizing" command (ribbon and popup menus).
 */
public class IgnoreClassesAction extends CommandIcon {

	public IgnoreClassesAction() {
		super("IC", 0x7F7F7F);
	}
}
