package icons;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.EventObject;

import javax.swing.JTree;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellEditor;

/**
* Custom cell editor for the nodes in the tree
*/
public class TreeNodeCellEditor extends CheckableNodePanel implements TreeCellEditor 
{
	JTree tree;
	DefaultMutableTreeNode treeNode;
	private CheckableNodeData nodeData;

	/**
	 * Initial capacity only. Duplicates are kept, so a listener added twice is notified twice.
	 */
	private ArrayList listeners = new ArrayList(10);

	public TreeNodeCellEditor() 
	{
		super(true);
		
		// Store the check box state in the node data when it is toggled
		getCheckBox().addActionListener(new EditorActionListener(this));
	}

	// Method derived from the TreeCellEditor interface:

	/**
	* Sets an initial <I>value</I> for the editor.
	*
	* Returns the component that should be added to the client's
	* Component hierarchy.  Once installed in the client's hierarchy
	* this component will then be able to draw and receive user input.
	*
	* @param	tree  the JTree that is asking the editor to edit
	* @param	value  the value of the cell to be edited
	* @param	isSelected  true is the cell is to be renderer with
	*			selection highlighting
	* @param   expanded   true if the node is expanded
	* @param   leaf  true if the node is a leaf node
	* @param	row   the row index of the node being edited
	* @return  the component for editing
	*
	*/
	 public Component getTreeCellEditorComponent(
		JTree tree,
		Object value,
		boolean isSelected,
		boolean expanded,
		boolean leaf,
		int row) 
	 {
	  // These fields are set here and cleared by reset(); EditorActionListener reads them, so they
	  // are null outside an edit.
	  this.tree = tree;

	  // Every edited node must be a DefaultMutableTreeNode holding CheckableNodeData, or these
	  // casts throw.
	  treeNode = (DefaultMutableTreeNode)value;
	  nodeData = (CheckableNodeData)treeNode.getUserObject();

	  configure(nodeData, true, true, tree, expanded);
	  // Only nodes whose item is a DiagramElement get a checkbox; other nodes can still be edited.
	  getCheckBox().setVisible(nodeData.getItem() instanceof DiagramElement);

	  CellBoundsHelper.attach(this);
		
	  return this;
	 }

	
	/** Adds a listener for editing events */
	public void addCellEditorListener(CellEditorListener listener) 
	{
		listeners.add(listener);
	}


	/** Removes a listener for editing events */
	public void removeCellEditorListener(CellEditorListener listener) 
	{
	  listeners.remove(listener);
	}


	/**
	* Asks the editor if it can start editing using anEvent.
	* @param	event  the event the editor should use to consider whether to begin editing or not
	* @return  true if editing can be started
	* @see #shouldSelectCell
	*/
	public boolean isCellEditable(EventObject event)
	{
	  // A null or non-mouse event starts editing at once; only mouse events go through the bounds
	  // handler.
	  if (!(event instanceof MouseEvent))
	  {
		return true;	
	  } // if
	  
	  new EditorBoundsHandler(this).handle((MouseEvent)event);
	  
	  return true;
	  
	} 


	/**
	* Returns the value contained in the editor.
	* @return  the value contained by the editor
	*/
	public Object getCellEditorValue() 
	{
	  return nodeData;
	}


	/**
	* Returns true if the editing cell should be selected.
	* @param	event  the event the editor
	* @return  true if the cell should be selected
	* @see #isCellEditable
	*/
	public boolean shouldSelectCell(EventObject event)
	{
	  return true;
	}


	public void cancelCellEditing() 
	{
	  // Snapshot the listeners so one can remove itself while being notified.
	  Object[] tmp = listeners.toArray();
	  ChangeEvent e = new ChangeEvent(this);
	  for (int i = 0; i < tmp.length; i++) 
	  {
		((CellEditorListener)tmp[i]).editingCanceled(e);
	  } 
	  
	  // Fields are cleared only after notifying, so listeners can still read getCellEditorValue.
	  reset();
	} 


	public boolean stopCellEditing() 
	{
	  Object[] tmp = listeners.toArray();
	  ChangeEvent e = new ChangeEvent(this);
	  for (int i = 0; i < tmp.length; i++) 
	  {
		  ((CellEditorListener)tmp[i]).editingStopped(e);
	  } 
	  
	  reset();
	  
	  return true;
	}

	private void reset()
	{
	  tree = null;
	  treeNode = null;
	  nodeData = null;
	}

} // class TreeNodeCellEditor
