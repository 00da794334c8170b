package icons;

/**
 * Icon of the "requirement list" command (ribbon and popup menus).
 */
public class RequirementListIcon extends CommandIcon {

	public RequirementListIcon() {
		super("RL", 0x8064A2);
	}
}
