/*
 * Read-only view of a playback's inputs: three getters and no setters. Implementations decide
 * where the element, the start frame and the definition come from.
 */
package icons;

/**
 * What a playback plays: an element (a storyboard, or another element such as a screen), for a
 * storyboard the frame to start at (null: its first), and the element whose flow is played when
 * the element is not a storyboard itself.
 */
public interface PlaybackSource {

	ModelElement2 getElement();

	/** The frame to start at, or null. */
	ElementSource getElementSource();

	/** What to play for an element that is not a storyboard (often the element itself). */
	ModelElement2 getDefinition();
}
