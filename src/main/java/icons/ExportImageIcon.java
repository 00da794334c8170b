/*
 * A CommandIcon given a fixed label and a constant; it adds no behaviour of its own.
 */
package icons;

/**
 * Icon of the command for exporting the diagram as an image (ribbon, popup menus and diagram action bars).
 */
public class ExportImageIcon extends CommandIcon {

	public ExportImageIcon() {
		super("Img", 0x4F81BD);
	}
}
