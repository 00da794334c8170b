/*
 * A playback toolbar button that flips an annotations-shown flag on each action. It swaps its
 * normal icon and tool tip to match, then asks the controller to refresh its state without the
 * flag passed as true.
 */
package icons;

class AnnotationToggleButton extends PlaybackIconButton {
  public AnnotationToggleButton(PlaybackController editor) {
    super(editor,
      "icons/VPUML/toolbar/UeXceler/ShowAnnotation.png",
      null,
      "icons/VPUML/toolbar/UeXceler/ShowAnnotationMousePressed.png");
    this.editor = editor;
    // The flag starts as false, so the first tool tip offers to show annotations.
    updateToolTip();
  }
  public void setAnnotationsShown(boolean annotationsShown) {
    this.annotationsShown = annotationsShown;
  }
  public boolean isAnnotationsShown() {
    return this.annotationsShown;
  }
  @Override
  protected void performAction() {
    boolean annotationNewValue =
      !isAnnotationsShown();
    setAnnotationsShown(annotationNewValue);
    String imgName = annotationNewValue
      ? "icons/VPUML/toolbar/UeXceler/ShowAnnotationMouseOver.png"
      : "icons/VPUML/toolbar/UeXceler/ShowAnnotation.png";
    // Both the normal icon name and the current icon change. Mouse handlers that restore the
    // normal icon on release or exit then keep the toggled look.
    setNormalIconName(imgName);
    setIcon(IconLoader.loadIcon(imgName));
    repaint();
    updateToolTip();
    PlaybackController editor = this.editor;
    editor.refreshState(false);
    SlideScrollPanel panel =
      editor.getScreenPanel();
    if (panel != null && panel.isVisible()) {
      panel.revalidate();
    }
  }
  private void updateToolTip() {
    // add tool tip
    if (!isAnnotationsShown()) {
      this.setToolTipText(
        Messages.getInstance().getString("Show Annotations"));
    } else {
      this.setToolTipText(
        Messages.getInstance().getString("Hide Annotations"));
    }
  }
  private boolean annotationsShown=false;
  private final PlaybackController editor;
}
