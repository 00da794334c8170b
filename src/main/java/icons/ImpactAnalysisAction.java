/*
 * Command icon for impact analysis, built from a short text and a colour value.
 */
package icons;

/**
 * Icon of the "impact analysis" command (ribbon and popup menus).
 */
public class ImpactAnalysisAction extends CommandIcon {

	public ImpactAnalysisAction() {
		super("IA", 0xF79646);
	}
}
