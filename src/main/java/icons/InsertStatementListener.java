/*
 * Menu action that calls removeAt on a statement container at the index of the card the menu was
 * opened from, inside a change batch with status notifications before and after.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InsertStatementListener implements ActionListener{
	final StatementMenuListener menu;
    final StatementContainer container;
    final int index;
    
    InsertStatementListener(StatementMenuListener menu, StatementContainer container, int index){
    	this.menu = menu;
    	this.container = container;
    	this.index = index;
    }
    public void actionPerformed(ActionEvent e){
		ChangeBatch batch = new ChangeBatch();
		batch.start(0);
  		UndoManager undoMgr = UndoManager.getInstance();
    	CaseStoryUIStatusHolder.notifyChanged(undoMgr);
		// The index is the card's position captured when the menu was built, not read again at
		// click time.
		container.removeAt(index);
    	CaseStoryUIStatusHolder.notifyChanged(undoMgr);
		batch.finish();
    }
}
