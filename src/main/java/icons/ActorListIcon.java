/*
 * Command icon made from a short text mark and a colour value.
 */
package icons;

/**
 * Icon of the "actor list" command (ribbon and popup menus).
 */
public class ActorListIcon extends CommandIcon {

	public ActorListIcon() {
		super("AL", 0x4F81BD);
	}
}
