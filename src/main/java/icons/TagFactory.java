package icons;

/**
 * Filters the story models and creates a card editor for each model.
 */
public interface TagFactory {
	public Story[] filterTags(final Story[] tagModels);

	public UserStoryCard2 createEditor(StoryBoard board, Story model);
}
