/*
 * Command icon built only from a fixed short text and colour value given to CommandIcon.
 */
package icons;

/**
 * Icon of the "customize ui" command (ribbon and popup menus).
 */
public class CustomizeUiIcon extends CommandIcon {

	public CustomizeUiIcon() {
		super("CU", 0x1F497D);
	}
}
