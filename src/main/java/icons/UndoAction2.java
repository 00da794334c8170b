package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

// Undo (rewind)
class UndoAction2 extends AbstractAction {
  UndoAction2(PlaybackController editor) {
    this.editor = editor;
  }
  public void actionPerformed(ActionEvent e) {
    if (editor.dismissScreen()) {
      // if the screen was dismissed,
      // don't process any further actions
      return;
    }
    // Rewinds only when the controller allows it, then refreshes so the view shows the rewound
    // position.
    if (editor.canRewind()) {
      editor.getPlayer().rewind();
      editor.refreshState(true);
    }
  }
  private final PlaybackController editor;
}
