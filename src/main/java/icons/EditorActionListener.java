package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditorActionListener implements ActionListener
{
	final TreeNodeCellEditor editor;

	EditorActionListener(TreeNodeCellEditor editor)
	{
		this.editor = editor;
	}
	
	/**
	* When the user clicks the checkbox (i.e. this editor), store its
	* state in the node's data object, repaint the tree and stop editing.
	*/
	public void actionPerformed(ActionEvent ae)
	{
	  ((CheckableNodeData)editor.treeNode.getUserObject()).setChecked(editor.getCheckBox().isSelected());
	  editor.tree.repaint();
	  // Stop last: it clears the editor's tree and node, so both must be used before it.
	  editor.stopCellEditing();	
	}
	
}
