/*
 * A MenuDialogItem that counts as alternate only while the controller's annotation toggle button
 * exists and has annotations shown.
 */
package icons;

class AnnotationPanelItem extends MenuDialogItem {
  public AnnotationPanelItem(
    PlaybackController editor, Action2 comment, Step2 element, ImageCache cache)
  {
    super(comment,element,cache);
    this.editor = editor;
  }
  @Override
  protected boolean isAlternate() {
    PlaybackController e = editor;
    AnnotationToggleButton indicator =
      e.getIndicator();
    return indicator != null
      && indicator.isAnnotationsShown();
  }
  private final PlaybackController editor;
}
