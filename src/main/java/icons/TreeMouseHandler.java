/*
 * Mouse handling for the tree pane. A popup trigger on press or release opens the context menu,
 * because platforms differ on which event carries the trigger. A plain click on the add item makes
 * the detail pane select its default. A double click on an element selects it and makes the detail
 * pane select its first entry.
 */
package icons;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TreeMouseHandler extends MouseAdapter
{
	final StoryboardPanel owner;

	TreeMouseHandler(StoryboardPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void mousePressed(MouseEvent event)
	{
		if (event.isPopupTrigger())
			owner.treePane.showContextMenu(event);
	}

	@Override
	public void mouseReleased(MouseEvent event)
	{
		if (event.isPopupTrigger())
			owner.treePane.showContextMenu(event);
	}

	@Override
	public void mouseClicked(MouseEvent event)
	{
		if (!event.isPopupTrigger())
		{
			final Point pnt = event.getPoint();
			if (owner.treePane.isOverAddItem(pnt))
			{
				owner.detailPane.selectDefault();
			}
			else if (event.getClickCount() >= 2)
			{
				StoryboardFrame wireframe = owner.treePane.getElementAtPoint(pnt);
				if (wireframe != null)
				{
					owner.treePane.selectElement(new StoryboardElementHolder(wireframe));
					owner.detailPane.selectFirst();
				}
			}
		}
	}
}
