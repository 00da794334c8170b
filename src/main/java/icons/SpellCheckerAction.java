/*
 * Command icon labeled "SC" in its own fixed color.
 */
package icons;

/**
 * Icon of the "spell checker" command (ribbon and popup menus).
 */
public class SpellCheckerAction extends CommandIcon {

	public SpellCheckerAction() {
		super("SC", 0x9BBB59);
	}
}
