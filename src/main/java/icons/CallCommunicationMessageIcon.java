/*
 * Uses the filled-arrow glyph on a light blue background given as a 24-bit RGB value, the same
 * colour as the other message icons.
 */
package icons;

/**
 * Icon of the "CallCommunicationMessage", "CommunicationMessage", "DestroyCommunicationMessage", "ReturnCommunicationMessage", "SendCommunicationMessage", "SequenceCommunicationMessage", "TerminateCommunicationMessage", "UninterpretedCommunicationMessage" element types: a line with a filled arrowhead.
 */
public class CallCommunicationMessageIcon extends ElementGlyphIcon {

	public CallCommunicationMessageIcon() {
		super(Glyph.FILLED_ARROW, 0xDDEBF7);
	}
}
