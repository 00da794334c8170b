/*
 * Story filter that returns its input unchanged unless hideMatching is on; then it keeps only the
 * non-null stories whose hasUserStory() is false. Every story that passes is edited with a
 * UserStoryCard2.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The "In Sprints" choice of the case story pane: stories that a sprint holds are shown, or, with
 * hide matching on, left out so only the stories no sprint holds remain.
 */
public class SprintFilter implements TagFactory {

	private boolean hideMatching;

	/** True when the stories held by a sprint are left out. */
	public boolean isHideMatching() {
		return hideMatching;
	}

	public void setHideMatching(boolean hideMatching) {
		this.hideMatching = hideMatching;
	}

	public UserStory[] filterTags(UserStory[] stories) {
		if (!hideMatching || stories == null) {
			// With the filter off, the same array object is returned, null included.
			return stories;
		}
		// The result is a new, possibly shorter array; three stories with one flagged give two.
		List<UserStory> result = new ArrayList<UserStory>(stories.length);
		for (UserStory story : stories) {
			if (story != null && !story.hasUserStory()) {
				result.add(story);
			}
		}
		return result.toArray(new UserStory[result.size()]);
	}

	/** The stories that pass the filter are shown on the board's standard card. */
	public UserStoryCard2 createEditor(StoryBoard board, UserStory model) {
		return new UserStoryCard2(board, model);
	}
}
