/*
 * Builds a member glyph icon. The shape depends on whether the member is an operation or an
 * attribute, and two switches over the visibility give the fill colour and the mark.
 */
package icons;

/**
 * Icon of a class member in compartments and trees: a small box for an attribute or a rounded
 * box for an operation, coloured and marked by its visibility (+ public, # protected, - private,
 * ~ package).
 */
public class MemberIcon extends ElementGlyphIcon {

	public MemberIcon(boolean operation, VisibilityKind visibility) {
		super(operation ? Glyph.ROUNDED_RECTANGLE : Glyph.RECTANGLE, colour(visibility), mark(visibility));
	}

	private static int colour(VisibilityKind visibility) {
		// A null visibility gives a neutral fill here and, in mark, no mark at all.
		if (visibility == null) {
			return 0xE0E0E0;
		}
		switch (visibility) {
		case PUBLIC:
			return 0xC6EFCE;
		case PROTECTED:
			return 0xFFEB9C;
		case PRIVATE:
			return 0xFFC7CE;
		// Any visibility other than the three named ones, package among them, falls to this
		// branch.
		default:
			return 0xBDD7EE;
		}
	}

	private static String mark(VisibilityKind visibility) {
		if (visibility == null) {
			return null;
		}
		switch (visibility) {
		case PUBLIC:
			return "+";
		case PROTECTED:
			return "#";
		case PRIVATE:
			return "-";
		default:
			return "~";
		}
	}
}
