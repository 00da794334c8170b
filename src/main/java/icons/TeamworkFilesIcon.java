/*
 * Gives the teamwork files command icon its "TF" label and colour through CommandIcon's
 * constructor.
 */
package icons;

/**
 * Icon of the "teamwork files" command (ribbon and popup menus).
 */
public class TeamworkFilesIcon extends CommandIcon {

	public TeamworkFilesIcon() {
		super("TF", 0xC0504D);
	}
}
