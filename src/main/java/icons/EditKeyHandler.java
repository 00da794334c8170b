/*
 * Escape cancels the inline edit, and Enter commits it when the held modifiers suit the editor's
 * mode.
 */
package icons;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EditKeyHandler extends KeyAdapter {
  final InlineEditor owner;

  EditKeyHandler(InlineEditor e) {
    owner = e;
  }

  public void keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
      owner.cancelEdit();
    else
    // Enter
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      // Complete editing if Enter is pressed
      int requiredModifiers = owner.mode == EditMode.Multi ? KeyEvent.CTRL_MASK
          : 0;
      // Modifiers must match exactly, so Multi mode needs Ctrl+Enter. Consuming the event stops
      // the text component's own Enter binding.
      if (e.getModifiers() == requiredModifiers) {
        owner.commitEdit();
        e.consume();
      }
    }
  }
}
