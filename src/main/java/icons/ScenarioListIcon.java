/*
 * Builds the scenario list command's icon from the label "SL" and a fixed numeric argument.
 */
package icons;

/**
 * Icon of the "scenario list" command (ribbon and popup menus).
 */
public class ScenarioListIcon extends CommandIcon {

	public ScenarioListIcon() {
		super("SL", 0xF79646);
	}
}
