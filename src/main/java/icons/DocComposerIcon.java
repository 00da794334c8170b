/*
 * Passes the label "DC" and the same value as DocumentIcon to CommandIcon.
 */
package icons;

/**
 * Icon of the command for the document composer (ribbon and popup menus).
 */
public class DocComposerIcon extends CommandIcon {

	public DocComposerIcon() {
		super("DC", 0xF79646);
	}
}
