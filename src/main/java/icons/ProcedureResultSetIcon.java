/*
 * Element icon for procedure result sets: the document glyph in one fixed fill colour.
 */
package icons;

/**
 * Icon of the "ProcedureResultSet" element type: a document with a wavy edge.
 */
public class ProcedureResultSetIcon extends ElementGlyphIcon {

	public ProcedureResultSetIcon() {
		super(Glyph.DOCUMENT, 0xDDEBF7);
	}
}
