/*
 * Deletes the statement behind a story card after the user confirms in a yes/no dialog, running
 * the delete inside a change batch with status notifications around it.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

class DeleteStatementListener extends StatementActionListener{
	final StatementMenuListener menu;
	
	DeleteStatementListener(StatementMenuListener menu, StoryPanel item){
		super(item);
		this.menu = menu;
	}
	public void actionPerformed(ActionEvent e){
		Messages msg = Messages.getInstance();
		// Any answer other than Yes, including closing the dialog, leaves the statement untouched.
		if(Dialogs.confirm(SwingUtilities.getRoot(menu.toolbar), msg.translate("Are you sure you want to delete this statement?"), msg.translate("Delete Statement"), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION){
			ChangeBatch batch = new ChangeBatch();
			batch.start(0);
	  		UndoManager undoMgr = UndoManager.getInstance();
	    	// The status notification runs both before and after the delete, and both calls sit
	    	// inside the batch started above.
	    	CaseStoryUIStatusHolder.notifyChanged(undoMgr);
			this.getModel().delete(null);
	    	CaseStoryUIStatusHolder.notifyChanged(undoMgr);
			batch.finish();
		}
	}
}
