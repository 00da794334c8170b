/*
 * A static-only helper; the private constructor stops anyone from making instances.
 */
package icons;

/** Finds the text style kept for a user story (by the info element the story belongs to). */
final class StyleLookup {
	private StyleLookup() {
	}

	/** The font of the story's texts, or null when the story's info element keeps no font size. */
	static StatTypeFont getFont(UserStory story) {
		// A story whose parent is not a UeXcelerInfo has no info owner to ask, so it gets no font.
		if (!(story.getParent() instanceof UeXcelerInfo)) {
			return null;
		}
		int size = StoryUtils.getInfoOwner(story).getFontSize();
		// A size of zero or less means no font: 0 gives null, while 12 gives a StatTypeFont of
		// size 12.
		return size > 0 ? new StatTypeFont(size) : null;
	}
}
