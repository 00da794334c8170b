/*
 * Command icon made from the text "Si" and a fixed colour.
 */
package icons;

/**
 * Icon of the "simulation" command (ribbon and popup menus).
 */
public class SimulationIcon extends CommandIcon {

	public SimulationIcon() {
		super("Si", 0xF79646);
	}
}
