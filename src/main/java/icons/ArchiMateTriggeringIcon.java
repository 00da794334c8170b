package icons;

/**
 * Icon of the "ArchiMateTriggering" element type: a line with an open arrowhead.
 */
public class ArchiMateTriggeringIcon extends ElementGlyphIcon {

	public ArchiMateTriggeringIcon() {
		super(Glyph.ARROW, 0xE0E0E0);
	}
}
