package icons;

/**
 * The story panels' name for CaseStoryOpener: CaseStoryNavigator.openCaseStory(ref) opens (or,
 * for null, closes) the description editor of a case story.
 */
public class CaseStoryNavigator extends CaseStoryOpener {
}
