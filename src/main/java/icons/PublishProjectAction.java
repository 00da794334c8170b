/*
 * Command icon with the text "Pub" and a fixed value.
 */
package icons;

/**
 * Icon of the command for publishing the project (ribbon and popup menus).
 */
public class PublishProjectAction extends CommandIcon {

	public PublishProjectAction() {
		super("Pub", 0xF79646);
	}
}
