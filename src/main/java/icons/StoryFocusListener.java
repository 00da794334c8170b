/*
 * When one of the input card's text areas loses focus for good with text in it, a new StoryPanel
 * is built and inserted before the input card. The change runs inside a change batch bracketed by
 * two notifyChanged calls. transferText moves each area's text to the new card and clears the
 * input. If focus is heading to one of the input areas, it is sent on to the matching area of the
 * new card.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

class StoryFocusListener extends FocusAdapter {

	StoryFocusListener(StoryMapPanel panel) {
		super();
		this.panel = panel;
	}

	final StoryMapPanel panel;

	public void focusLost(FocusEvent fe) {
		// Temporary focus losses are ignored, so only a real move of focus commits the entry.
		if (!fe.isTemporary()) {
			Component c = fe.getComponent();
			String theText = ((StatementTextArea) c).getStatementText();
			// Only the area that lost focus is checked: if its text is null or empty, nothing is
			// committed, even when the other areas hold text.
			if ((theText != null) && (theText.length() > 0)) {

				//	make a new story node
				ChangeBatch batch = new ChangeBatch();
				batch.start(0);
				UndoManager undoMgr = UndoManager.getEditable();
				CaseStoryUIStatusHolder.notifyChanged(undoMgr);
				StoryPanel theNODE = 
					new StoryPanel(panel.model, new ModelContext(panel.context.getRepository()));
				// The component that gains focus is passed to transferText, which uses it to
				// decide whether focus should follow the text into the new card.
				Component temp = fe.getOppositeComponent();
				this.transferText(theNODE.getRoleArea(), 
								  this.panel.inputPanel.getRoleArea(), 
								  temp, c);
				this.transferText(theNODE.getObjectiveArea(), 
								  this.panel.inputPanel.getObjectiveArea(), 
								  temp, c);
				this.transferText(theNODE.getValueArea(), 
								  this.panel.inputPanel.getValueArea(), 
								  temp, c);
				//	insert the new node just before the input card
				this.panel.board.insertStatement(theNODE, 
									  this.panel.board.getComponentCount() - 1);
				// The parent is revalidated so the board lays out the added card before the role
				// area's bounds are read below.
				Container parent = this.panel.getParent();
				parent.invalidate();
				parent.validate();
				JTextArea textItem = this.panel.inputPanel.getRoleArea();
				Rectangle bounds = textItem.getBounds();
				// Shifting the rectangle down by its own height scrolls to just below the role
				// area, keeping the input card in view after it has been pushed down.
				bounds.y += bounds.height;
				((JComponent) textItem.getParent()).scrollRectToVisible(bounds);
				// The hover highlight passes from the input card to the new card that now precedes
				// it.
				if (this.panel.inputPanel.isHighlighted()) {
					this.panel.inputPanel.setHighlighted(false);
					theNODE.setHighlighted(true);
				}
				CaseStoryUIStatusHolder.notifyChanged(undoMgr);
				batch.finish();
			}
		}
	}

	private void transferText(JTextArea newTextItem, 
							  JTextArea oldTextItem, 
							  Component swapItem, 
							  Component focusItem) {
		StatementTextArea selfTextItem = (StatementTextArea) oldTextItem;

		//	move the text over to the new item...
		newTextItem.setText(selfTextItem.getStatementText());
		selfTextItem.setStatementText((String)null);
		//	be sure to properly clear out for future entry...
		if (selfTextItem == focusItem) {
			selfTextItem.resetStatement();
		}
		// Focus bound for this input area is redirected to the matching new area; invokeLater runs
		// it after the current focus change completes.
		if (swapItem == selfTextItem) {
			SwingUtilities.invokeLater(new FocusRequester(this, newTextItem));
		}
	}

}
