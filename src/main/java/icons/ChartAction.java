/*
 * Command icon drawn from the label "Ch" and a fixed colour.
 */
package icons;

/**
 * Icon of the command for creating a chart diagram (ribbon and popup menus).
 */
public class ChartAction extends CommandIcon {

	public ChartAction() {
		super("Ch", 0x9BBB59);
	}
}
