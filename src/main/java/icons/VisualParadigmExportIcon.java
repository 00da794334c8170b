/*
 * Builds the command icon by passing CommandIcon the text "VPE" and one fixed number.
 */
package icons;

/**
 * Icon of the "visual paradigm export" command (ribbon and popup menus).
 */
public class VisualParadigmExportIcon extends CommandIcon {

	public VisualParadigmExportIcon() {
		super("VPE", 0x9BBB59);
	}
}
