package icons;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class ItemKeyListener implements KeyListener {

	final ConfirmationListPanel owner;
	final ItemTextArea field;

	ItemKeyListener(ItemTextArea field, ConfirmationListPanel owner) {
		this.field = field;
		this.owner = owner;
	}
	
	public void keyTyped(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

	/**
	 * Enter goes to handleEnterKey whatever the modifiers. Other keys must match one modifier
	 * exactly; combinations such as Ctrl+Shift reach default and are ignored here.
	 */
	public void keyPressed(KeyEvent e) {
		if (KeyEvent.VK_ENTER == e.getKeyCode()) {
			field.owner.handleEnterKey(field, e);
			return;
		}

		switch (e.getModifiers()) {
		case 0:
			// No modifier keys
			switch (e.getKeyCode()) {
			case KeyEvent.VK_UP:
				// If the caret is on the first line, move focus to
				// the previous editable, sticking as close
				// as possible to the X position of the caret
				field.owner.focusPrevious(field);
				break;
				
			case KeyEvent.VK_DOWN:
				// If the caret is on the last line, move focus to
				// the next editable, sticking as close
				// as possible to the X position of the caret
				field.owner.focusNext(field);
				break;
				
			default:
			}
			break;
			
		case KeyEvent.SHIFT_MASK:
			// SHIFT modifier key
			switch (e.getKeyCode()) {
			case KeyEvent.VK_DELETE:
				// If there is no selection, delete the item.
				// Otherwise let deletion happen automatically
				if (null != field.item && field.owner.editable
						&& field.getSelectionEnd() - field.getSelectionStart() <= 0) {
					field.owner.deleteItem(field);
					return;
				}
				break;
				
			default:
			}
			break;
			
		case KeyEvent.CTRL_MASK: 
			// CTRL modifier key
			switch (e.getKeyCode()) {
			case KeyEvent.VK_HOME:
				// Jump to first item
				field.owner.focusFirst(field);
				return;
				
			case KeyEvent.VK_END:
				// Jump to last item
				field.owner.focusLast(field);
				return;

			default:
			}
			break;
			
		default:
			break;
		}

	}

}
