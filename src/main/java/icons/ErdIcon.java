/*
 * A fixed command icon: hands the base class the ERD label and one color.
 */
package icons;

/**
 * Icon of the command for the entity relationship diagram (ribbon, popup menus and diagram action bars).
 */
public class ErdIcon extends CommandIcon {

	public ErdIcon() {
		super("ERD", 0x7F7F7F);
	}
}
