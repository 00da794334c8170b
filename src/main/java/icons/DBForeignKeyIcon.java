/*
 * Element icon that draws the line glyph in the colour value the other database element icons
 * share.
 */
package icons;

/**
 * Icon of the "DBForeignKey", "ManyToOneRelationship", "OneToManyRelationship" element types: a line.
 */
public class DBForeignKeyIcon extends ElementGlyphIcon {

	public DBForeignKeyIcon() {
		super(Glyph.LINE, 0xDDEBF7);
	}
}
