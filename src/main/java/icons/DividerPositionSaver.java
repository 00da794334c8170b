/*
 * Saves the storyboard's split-pane divider positions into the user options each time a divider
 * drag ends.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DividerPositionSaver extends MouseAdapter
{
	final StoryboardPanel owner;

	DividerPositionSaver(StoryboardPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void mouseReleased(MouseEvent event)
	{
		int divider1 = owner.outerSplit.getDividerLocation();
		// The right value is stored as the distance from the inner split's right edge, so it is
		// the detail pane's width. For example, a width of 800 with the divider at 550 saves 250.
		int divider2 = owner.innerSplit.getWidth() -
				owner.innerSplit.getDividerLocation();

        final UserOptions settings = OptionsManager.getInstance().getOptions();
        settings.setStoryboardLeftWidth(divider1);
        settings.setStoryboardRightWidth(divider2);
	}
}
