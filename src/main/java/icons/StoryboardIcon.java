/*
 * Command icon set up only through its superclass constructor, with the text St and a fixed
 * integer.
 */
package icons;

/**
 * Icon of the "storyboard" command (ribbon and popup menus).
 */
public class StoryboardIcon extends CommandIcon {

	public StoryboardIcon() {
		super("St", 0x2E75B6);
	}
}
