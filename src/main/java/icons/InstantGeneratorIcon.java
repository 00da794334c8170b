/*
 * Command icon labelled "IG", with the same second value as the instant reverse icons.
 */
package icons;

/**
 * Icon of the command for the instant generator (ribbon and popup menus).
 */
public class InstantGeneratorIcon extends CommandIcon {

	public InstantGeneratorIcon() {
		super("IG", 0x9BBB59);
	}
}
