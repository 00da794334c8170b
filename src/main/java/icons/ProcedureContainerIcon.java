/*
 * Element icon for procedure containers, drawing the folder glyph in one fixed fill colour.
 */
package icons;

/**
 * Icon of the "ProcedureContainer" element type: a folder with a tab.
 */
public class ProcedureContainerIcon extends ElementGlyphIcon {

	public ProcedureContainerIcon() {
		super(Glyph.FOLDER, 0xDDEBF7);
	}
}
