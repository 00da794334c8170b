/*
 * An OptionPanel whose alternate state follows the controller's annotation toggle button. Both
 * constructors pass their arguments up and keep the controller for that check.
 */
package icons;

class AnnotationItem extends OptionPanel {
  public AnnotationItem(
    PlaybackController editor, Action2 element, ImageCache cache)
  {
    super(element,cache);
    this.editor = editor;
  }
  public AnnotationItem(
    PlaybackController editor,
    String imagePath, Step2 element, ImageCache cache, HighlightRange highlightRange)
  {
    super(imagePath, element, cache, highlightRange);
    this.editor = editor;
  }
  @Override
  protected boolean isAlternate() {
    PlaybackController e = editor;
    AnnotationToggleButton indicator =
      e.getIndicator();
    // With no indicator button the item is never alternate.
    return indicator != null
      && indicator.isAnnotationsShown();
  }
  private final PlaybackController editor;
}
