/*
 * Command icon labelled "IR", sharing its second value with InstantGeneratorIcon.
 */
package icons;

/**
 * Icon of the command for instant reverse (ribbon and popup menus).
 */
public class InstantReverseIcon extends CommandIcon {

	public InstantReverseIcon() {
		super("IR", 0x9BBB59);
	}
}
