/*
 * Command icon labelled "Fit" in a fixed colour.
 */
package icons;

/**
 * Icon of the command that fits the columns of a table to its width.
 */
public class FitColumnsIcon extends CommandIcon {

	public FitColumnsIcon() {
		super("Fit", 0x4F81BD);
	}
}
