/*
 * Every mouse click, whatever the button or click count, asks the controller to dismiss its
 * screen, ignoring the result.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CanvasClickListener extends MouseAdapter {
  CanvasClickListener(PlaybackController editor) {
    this.editor = editor;
  }
  @Override
  public void mouseClicked(MouseEvent e) {
    editor.dismissScreen();
  }
  private final PlaybackController editor;
}
