package icons;

class StopButton extends PlaybackIconButton {
  StopButton(PlaybackController editor, String normalIcon, String rolloverIcon, String clickIcon) {
    super(editor,normalIcon,rolloverIcon,clickIcon);
    this.editor = editor;
  }
  @Override
  protected void performAction() {
    // Step
    if (editor.dismissScreen()) {
      // if the screen was dismissed,
      // don't process any further actions
      return;
    }
    // A click that did not dismiss a screen advances the controller by one step.
    editor.advance();
  }
  private final PlaybackController editor;
}
