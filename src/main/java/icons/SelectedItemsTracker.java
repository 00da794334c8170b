/*
 * Answers whether a DiagramElement appears in a DiagramTree. On the first query it walks down from
 * the model root through nested DiagramTreeNodes. It collects each DiagramElement user object into
 * a Vector that it caches. Later queries reuse that Vector as it was first built.
 */
package icons;

import java.util.Vector;

import javax.swing.tree.TreeNode;

public class SelectedItemsTracker extends SelectionModelBase
{
	private DiagramTree view;
	private Vector items;
	
	public SelectedItemsTracker(DiagramTree view)
	{
		setView(view);
	}
	
	private void setView(DiagramTree view)
	{
		this.view = view;
	}
	
	private DiagramTree getView()
	{
		return this.view;
	}
	
	private Vector getItems()
	{
		if (this.items != null)
		{
			return this.items;	
		} // if
		
		this.items = new Vector();
		
		DiagramTree view = getView();
		
		// A null view leaves the cache empty, and so does a root that is not a DiagramTreeNode;
		// contains then returns false.
		if (view == null)
		{
			return this.items;	
		} // if
		
		Object root = view.getModel().getRoot();
		
		if (!(root instanceof DiagramTreeNode))
		{
			return this.items;	
		} // if
		
		DiagramTreeNode diagRoot = (DiagramTreeNode)root;
		
		collectItems(this.items, diagRoot);
		
		return this.items;
	}
	
	private void collectItems(Vector items, DiagramTreeNode node)
	{
		Object userObject = node.getUserObject();
		if (userObject instanceof DiagramElement)
		{
			items.add(userObject);
		} // if
		
		int childCount = node.getChildCount();
		for (int i = 0; i < childCount; i++)
		{
			TreeNode child = node.getChildAt(i);
			// Children of any other node type are skipped, along with their whole subtrees.
			if (child instanceof DiagramTreeNode)
			{
				collectItems(this.items, (DiagramTreeNode)child);	
			} // if
		} // for
	}
			
	public boolean contains(DiagramElement elem)
	{
		Vector items = getItems();
		return items.contains(elem);
	}
}
