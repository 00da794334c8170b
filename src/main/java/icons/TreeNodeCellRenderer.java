package icons;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

/** <P>
* Custom cell renderer to render the nodes in the tree <P>
*/
public class TreeNodeCellRenderer extends CheckableNodePanel implements TreeCellRenderer 
{
	public TreeNodeCellRenderer() 
	{
		super(true);
	}

	/**
	* Returns the component used to draw the cell.
	*/

	 public Component getTreeCellRendererComponent(
		JTree tree,
		Object value,
		boolean selected,
		boolean expanded,
		boolean leaf, 
		int row,
		boolean hasFocus)
	{
	  // Every node must be a DefaultMutableTreeNode holding CheckableNodeData, or these casts
	  // throw.
	  DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)value;
	  
	  CheckableNodeData nodeData = (CheckableNodeData)treeNode.getUserObject();
	  
	  configure(nodeData, selected, hasFocus, tree, expanded);  
	  // This matches the editor, so a checkbox is drawn only where one can be edited.
	  getCheckBox().setVisible(nodeData.getItem() instanceof DiagramElement);

	  return this;
	 }

	
} // class TreeNodeCellRenderer
