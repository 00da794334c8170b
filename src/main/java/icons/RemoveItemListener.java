/*
 * On a click, pops the top index for keyToUse from the player's mark stack. It then shows the
 * controls and displays the previous step given at construction.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveItemListener implements ActionListener {
  RemoveItemListener(
    PlaybackController editor, Schema keyToUse, Step2 previousElement)
  {
    this.editor = editor;
    this.keyToUse = keyToUse;
    this.element = previousElement;
  }
  public void actionPerformed(ActionEvent e) {
    MarkStack mark = editor.getPlayer().getState();
    mark.popIndex(keyToUse);
    editor.showControls();
    editor.displayStep(element);
  }
  private final PlaybackController editor;
  private final Schema keyToUse;
  private final Step2 element;
}
