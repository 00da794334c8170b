/*
 * Hands the bounds that CellBoundsHelper computes to the owning tree cell editor component.
 */
package icons;

import java.awt.Rectangle;

class EditorBoundsHandler extends CellBoundsHelper
{
	final TreeNodeCellEditor editor;
	
	EditorBoundsHandler(TreeNodeCellEditor editor)
	{
		this.editor = editor;
	}

	@Override
	protected void updateBounds(Rectangle rect)
	{
	  editor.setBounds(rect);	
	}
	
}
