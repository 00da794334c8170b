/*
 * Each change in the tree pane's selection passes all selected elements to the detail pane.
 */
package icons;

import java.util.ArrayList;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TreeSelectionHandler implements ListSelectionListener
{
	final StoryboardPanel owner;

	TreeSelectionHandler(StoryboardPanel owner)
	{
		this.owner = owner;
	}

	public void valueChanged(ListSelectionEvent event)
	{
		final ArrayList selected =
				owner.treePane.getSelectedElements(false);
		owner.detailPane.setWireframes(selected);
	}
}
