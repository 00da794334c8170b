/*
 * Builds its icon entirely from the fixed arguments it passes to CommandIcon.
 */
package icons;

/**
 * Icon of the "animation" command (ribbon and popup menus).
 */
public class AnimationIcon extends CommandIcon {

	public AnimationIcon() {
		super("An", 0x1F497D);
	}
}
