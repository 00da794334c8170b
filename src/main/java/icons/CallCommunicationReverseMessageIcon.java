/*
 * Uses the same filled-arrow glyph and light blue background as the forward message icon, so
 * forward and reverse messages look alike.
 */
package icons;

/**
 * Icon of the "CallCommunicationReverseMessage", "CommunicationReverseMessage", "DestroyCommunicationReverseMessage", "ReturnCommunicationReverseMessage", "SendCommunicationReverseMessage", "SequenceCommunicationReverseMessage", "TerminateCommunicationReverseMessage", "UninterpretedCommunicationReverseMessage" element types: a line with a filled arrowhead.
 */
public class CallCommunicationReverseMessageIcon extends ElementGlyphIcon {

	public CallCommunicationReverseMessageIcon() {
		super(Glyph.FILLED_ARROW, 0xDDEBF7);
	}
}
