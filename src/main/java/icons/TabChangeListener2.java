/*
 * On a tab change, moves the shared content component into the newly selected tab and makes that
 * tab's stored node the only child of the tree root.
 */
package icons;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.MutableTreeNode;

class TabChangeListener2 implements ChangeListener
{
	final TabbedTreePanel owner;
	
	
	TabChangeListener2 (TabbedTreePanel owner)
	{
		this.owner = owner;
	}

	public void stateChanged(ChangeEvent e)
	{
		// With no tabs there is no selected component, and nothing changes.
		if (owner.tabbedPane.getSelectedComponent() != null)
		{
			((JComponent)owner.tabbedPane.getSelectedComponent()).add(owner.content);
			// tabRoots must be indexed like the tabs; tab 2 takes element 2.
			MutableTreeNode rootNode = (MutableTreeNode)owner.tabRoots.get(owner.tabbedPane.getSelectedIndex());
			owner.root.removeAllChildren();
			owner.root.add(rootNode);
			// The tree is revalidated and its UI refreshed so the swapped root shows.
			owner.tree.revalidate();
			owner.tree.updateUI();
		}
	}
}
