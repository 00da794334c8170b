package icons;

/**
 * What the details view shows details for (an element's page, a story panel's target; see
 * StoryDetailsView and EditorBridge.createStoryPanel).
 */
public interface DetailsTarget {
}
