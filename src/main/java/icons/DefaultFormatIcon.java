/*
 * Command icon drawn by CommandIcon with the short label "DF" and a fixed colour value.
 */
package icons;

/**
 * Icon of the "default format" command (ribbon and popup menus).
 */
public class DefaultFormatIcon extends CommandIcon {

	public DefaultFormatIcon() {
		super("DF", 0x2E75B6);
	}
}
