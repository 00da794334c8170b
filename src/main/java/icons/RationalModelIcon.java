/*
 * Rational model command icon, made by CommandIcon from "RM" and 0xC0504D.
 */
package icons;

/**
 * Icon of the "rational model" command (ribbon and popup menus).
 */
public class RationalModelIcon extends CommandIcon {

	public RationalModelIcon() {
		super("RM", 0xC0504D);
	}
}
