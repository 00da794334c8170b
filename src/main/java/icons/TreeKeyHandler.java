/*
 * Pressing the Delete key on the tree pane removes its selected elements. Other keys are ignored.
 */
package icons;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TreeKeyHandler extends KeyAdapter
{
	final StoryboardPanel owner;

	TreeKeyHandler(StoryboardPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void keyPressed(KeyEvent event)
	{
		if (KeyEvent.VK_DELETE == event.getKeyCode())
			owner.treePane.removeSelected();
	}
}
