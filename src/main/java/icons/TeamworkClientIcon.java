/*
 * Gives the teamwork client command icon its "TC" label and colour through CommandIcon's
 * constructor.
 */
package icons;

/**
 * Icon of the "teamwork client" command (ribbon and popup menus).
 */
public class TeamworkClientIcon extends CommandIcon {

	public TeamworkClientIcon() {
		super("TC", 0xC0504D);
	}
}
