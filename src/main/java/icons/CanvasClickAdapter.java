/*
 * Every mouse click on the watched component asks the controller to dismiss its screen; the
 * returned flag is ignored.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CanvasClickAdapter extends MouseAdapter {
  CanvasClickAdapter(PlaybackController editor) {
    this.editor = editor;
  }
  @Override
  public void mouseClicked(MouseEvent e) {
    editor.dismissScreen();
  }
  private final PlaybackController editor;
}
