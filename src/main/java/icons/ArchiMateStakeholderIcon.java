package icons;

/**
 * Icon of the "ArchiMateStakeholder" element type: a stick figure.
 */
public class ArchiMateStakeholderIcon extends ElementGlyphIcon {

	public ArchiMateStakeholderIcon() {
		super(Glyph.ACTOR, 0xCCCCFF);
	}
}
