/*
 * List entry for a user story that, once at construction, finds the model element linking it
 * through "userStories", trying "UseCase" before "UeXcelerInfo".
 */
package icons;

class UserStoryEntry {
	public final UserStory element;

	public final ModelElement2 userStoryModel;

	public UserStoryEntry(final UserStory story) {
		element = story;
		ModelElement2 found = null;

		// first owner type that links this story through its userStories property
		for (String[] lookup : new String[][] { { "UseCase", "userStories" },
				{ "UeXcelerInfo", "userStories" } }) {
			found = ElementNamer.findElement(story,
					lookup[0], lookup[1], true);

			if (found != null) {
				break;
			}
		}

		// Stays null when neither type links the story.
		userStoryModel = found;
	}

	public String toString() {
		return element.getNickname();
	}
}
