/*
 * Runs the command named by the item's action command inside an undo batch labelled Layout, and
 * only when the diagram allows modification.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LayoutListener implements ActionListener {

	final DiagramPopupMenu owner;
	
	LayoutListener(DiagramPopupMenu owner) {
		
		this.owner=owner;
		
	}

	public void actionPerformed(ActionEvent e) {
		
		if (owner.diagram.isAllowModifyForLocked()) {
		
			final ChangeBatch undo=new ChangeBatch();
			
			undo.add(new UndoableLayout(owner.diagram,"Layout",0));
			
			undo.begin(0);
			
			// The command runs after begin and before commit, all on this thread.
			owner.diagram.executeCommand(e.getActionCommand());
			
			undo.commit();
			
		}
		
	}

}
