package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

// Run
class RunAllAction extends AbstractAction {
  RunAllAction(PlaybackController editor) {
    this.editor = editor;
  }
  public void actionPerformed(ActionEvent e) {
    if (editor.dismissScreen()) {
      // if the screen was dismissed,
      // don't process any further actions
      return;
    }
    // Advances one sub-step per pass and shows each state; it stops when no advance is possible or
    // after showing a non-leaf step.
    while (editor.canAdvance()) {
      Step2 nextSubStep = editor.getPlayer().advance(false);
      editor.showNextState();
      if (!(nextSubStep instanceof Leaf)) {
        // stop running at the first step that is not a leaf
        break;
      }
    }
  }
  private final PlaybackController editor;
}
