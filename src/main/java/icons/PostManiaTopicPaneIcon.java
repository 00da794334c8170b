/*
 * Passes its own two-letter text and number to the CommandIcon constructor.
 */
package icons;

/**
 * Icon of the command for showing the discussion topic pane (ribbon and popup menus).
 */
public class PostManiaTopicPaneIcon extends CommandIcon {

	public PostManiaTopicPaneIcon() {
		super("PT", 0x3C8DBC);
	}
}
