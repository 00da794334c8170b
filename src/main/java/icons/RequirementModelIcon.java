package icons;

/**
 * Icon of the "RequirementModel" element type: a folder with a tab.
 */
public class RequirementModelIcon extends ElementGlyphIcon {

	public RequirementModelIcon() {
		super(Glyph.FOLDER, 0xFFE699);
	}
}
