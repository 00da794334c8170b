/*
 * Element icon that draws the folder glyph in the colour value the database element icons share.
 */
package icons;

/**
 * Icon of the "DBTriggerContainer" element type: a folder with a tab.
 */
public class DBTriggerContainerIcon extends ElementGlyphIcon {

	public DBTriggerContainerIcon() {
		super(Glyph.FOLDER, 0xDDEBF7);
	}
}
