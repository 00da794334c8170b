package icons;

/**
 * The sprint board's name for CaseStoryOpener: CaseStoryRouter.openCaseStory(ref) opens (or, for
 * null, closes) the description editor of the case story the board shows.
 */
public class CaseStoryRouter extends CaseStoryOpener {
}
