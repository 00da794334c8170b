/*
 * Menu action that asks a statement container to put a story card at its captured index plus one,
 * inside a change batch with status notifications before and after.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveDownListener implements ActionListener{
	final StatementMenuListener menu;
	final StatementContainer container;
	final StoryPanel item;
	final int index;

	MoveDownListener(StatementMenuListener menu, StatementContainer container, StoryPanel item, int index){
		this.menu = menu;
		this.container = container;
		this.item = item;
		this.index = index;
	}
	public void actionPerformed(ActionEvent e){
		ChangeBatch batch = new ChangeBatch();
		batch.start(0);
  		UndoManager undoMgr = UndoManager.getInstance();
    	CaseStoryUIStatusHolder.notifyChanged(undoMgr);
		// The menu attaches this listener only when the captured index is below itemCount minus 2,
		// so index + 1 never reaches the container's last card.
		container.insertItem(item, index + 1);
    	CaseStoryUIStatusHolder.notifyChanged(undoMgr);
		batch.finish();
	}
}
