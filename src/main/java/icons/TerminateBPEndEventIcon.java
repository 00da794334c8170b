/*
 * Passes the bullseye glyph and a fixed number to ElementGlyphIcon; nothing else is drawn here.
 */
package icons;

/**
 * Icon of the "TerminateBPEndEvent" element type: a ring around a dot.
 */
public class TerminateBPEndEventIcon extends ElementGlyphIcon {

	public TerminateBPEndEventIcon() {
		super(Glyph.BULLSEYE, 0xE2F0D9);
	}
}
