/*
 * Filters an array of tag models and creates the card editor for a model on a board.
 */
package icons;

public interface TagFactory {
	public UserStory[] filterTags(final UserStory[] tagModels);

	public UserStoryCard2 createEditor(StoryBoard board, UserStory model);
}
