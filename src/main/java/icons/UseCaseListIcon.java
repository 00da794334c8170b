/*
 * Passes a label and a constant to CommandIcon; all drawing is inherited.
 */
package icons;

/**
 * Icon of the "use case list" command (ribbon and popup menus).
 */
public class UseCaseListIcon extends CommandIcon {

	public UseCaseListIcon() {
		super("UCL", 0x4F81BD);
	}
}
