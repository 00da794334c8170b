/*
 * Builds the icon by passing the text "Tg" and a fixed integer to CommandIcon.
 */
package icons;

/**
 * Icon of the command for the user story tags (ribbon and popup menus).
 */
public class UserStoryTagsAction extends CommandIcon {

	public UserStoryTagsAction() {
		super("Tg", 0x1F497D);
	}
}
