/*
 * Command icon drawn by CommandIcon with the short label "DFE" and a fixed colour value.
 */
package icons;

/**
 * Icon of the "default format export" command (ribbon and popup menus).
 */
public class DefaultFormatExportIcon extends CommandIcon {

	public DefaultFormatExportIcon() {
		super("DFE", 0x8064A2);
	}
}
