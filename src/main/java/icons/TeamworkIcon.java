/*
 * Gives the teamwork command menu icon its "Tw" label and colour through CommandIcon's
 * constructor.
 */
package icons;

/**
 * Icon of the command menu of the teamwork commands.
 */
public class TeamworkIcon extends CommandIcon {

	public TeamworkIcon() {
		super("Tw", 0x4BACC6);
	}
}
