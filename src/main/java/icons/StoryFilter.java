/*
 * Filters arrays of stories. filterTags keeps, in order, the non-null stories that matches
 * accepts, and returns null for null input. matches drops completed and confirmed stories, then
 * those that hasUserStoryExcept reports for the given sprint. createEditor gives each shown story
 * a standard card.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the stories a story list shows: the open stories (neither completed, status 2, nor
 * confirmed, status 3) that no sprint other than the given one holds. Without a sprint, stories
 * held by any sprint are left out. Subclasses widen or narrow the choice through matches.
 */
public class StoryFilter implements TagFactory {

	/** Status of a completed story. */
	public static final int STATUS_COMPLETED = 2;
	/** Status of a confirmed story. */
	public static final int STATUS_CONFIRMED = 3;

	private final Sprint sprint;

	public StoryFilter() {
		this(null);
	}

	public StoryFilter(Sprint sprint) {
		this.sprint = sprint;
	}

	public Sprint getSprint() {
		return sprint;
	}

	/** True when the story is shown. */
	protected boolean matches(UserStory story) {
		// A story with status 1 that no other sprint holds is kept; one with status 2 or 3 is
		// dropped whatever its sprint.
		int status = story.getStatus();
		if (status == STATUS_COMPLETED || status == STATUS_CONFIRMED) {
			return false;
		}
		return !story.hasUserStoryExcept(sprint);
	}

	public UserStory[] filterTags(UserStory[] stories) {
		if (stories == null) {
			return null;
		}
		// The list is sized to the input, and the returned array holds exactly the kept stories.
		List<UserStory> result = new ArrayList<UserStory>(stories.length);
		for (UserStory story : stories) {
			if (story != null && matches(story)) {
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
