package icons;

class RunButton extends PlaybackIconButton {
  RunButton(PlaybackController editor, String normalIcon, String rolloverIcon, String clickIcon) {
    super(editor,normalIcon,rolloverIcon,clickIcon);
    this.editor = editor;
  }
  @Override
  protected void performAction() {
    if (editor.dismissScreen()) {
      // if the screen was dismissed,
      // don't process any further actions
      return;
    }
    // A click that did not dismiss a screen moves back to the previous state.
    editor.showPreviousState();
  }
  private final PlaybackController editor;
}
