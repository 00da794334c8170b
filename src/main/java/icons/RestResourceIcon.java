package icons;

/**
 * Icon of the "RestResource", "RestResourceRequestBody", "RestResourceResponseBody" element types: a box with compartments.
 */
public class RestResourceIcon extends ElementGlyphIcon {

	public RestResourceIcon() {
		super(Glyph.CLASS_BOX, 0xF2F2F2);
	}
}
