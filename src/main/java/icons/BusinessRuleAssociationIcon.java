/*
 * Hands ElementGlyphIcon the LINE glyph and a fixed numeric argument.
 */
package icons;

/**
 * Icon of the "BusinessRuleAssociation" element type: a line.
 */
public class BusinessRuleAssociationIcon extends ElementGlyphIcon {

	public BusinessRuleAssociationIcon() {
		super(Glyph.LINE, 0xFFF2CC);
	}
}
