/*
 * On a click, updates the player's mark stack under keyToUse, then shows the controls and displays
 * the step that nextElement returns as its next.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddItemListener implements ActionListener {
  AddItemListener(
    PlaybackController editor, Chain element, Schema keyToUse, Action2 nextElement)
  {
    this.editor = editor;
    this.element = element;
    this.keyToUse = keyToUse;
    this.nextElement = nextElement;
  }
  public void actionPerformed(ActionEvent e) {
    MarkStack mark = editor.getPlayer().getState();
    // An OrChain element pushes a fresh index of 1. Any other element replaces the top index with
    // one more, so 2 becomes 3.
    if (element instanceof OrChain) {
      mark.pushIndex(keyToUse,1);
    } else {
      int index
        = mark.peekIndex(keyToUse);
      mark.replaceIndex(keyToUse,index+1);
    }
    editor.showControls();
    editor.displayStep(nextElement.getNext());
  }
  private final PlaybackController editor;
  private final Chain element;
  private final Schema keyToUse;
  private final Action2 nextElement;
}
