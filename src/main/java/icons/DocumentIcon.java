/*
 * Passes the label "Doc" and the same value as DocComposerIcon to CommandIcon.
 */
package icons;

/**
 * Icon of the command for generating the process document (ribbon, popup menus and diagram action bars).
 */
public class DocumentIcon extends CommandIcon {

	public DocumentIcon() {
		super("Doc", 0xF79646);
	}
}
