/*
 * Command icon drawn from a single » mark on one fixed colour.
 */
package icons;

/**
 * Icon of the toolbar's popup button that lists the hidden tools, on the diagram toolbar.
 */
public class ShowPopupIcon extends CommandIcon {

	public ShowPopupIcon() {
		super("\u00bb", 0x6A7B8C);
	}
}
