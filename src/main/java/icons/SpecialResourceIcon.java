/*
 * Toolbar command icon that shows the label "SR" in its own fixed color.
 */
package icons;

/**
 * Icon of the special resource (model element indicator) button, on the diagram toolbar.
 */
public class SpecialResourceIcon extends CommandIcon {

	public SpecialResourceIcon() {
		super("SR", 0x4F7FAF);
	}
}
