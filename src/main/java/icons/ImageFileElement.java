/*
 * Emits a box container for an image file at a given position, then renders child conditions
 * inside it.
 */
package icons;

/**
 * イメージファイルを取り込みます.
 */
public class ImageFileElement extends Condition2 {

  /** x coordinate */
  private int x;

  /** y coordinate */
  private int y;

  /** file path */
  private String filePath;

  void setX(int x) {
    this.x = x;
  }

  void setY(int y) {
    this.y = y;
  }

  void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void apply(final ExportContext out, final Object view, final ConditionContext context, final FilterOutput output) {
    BoxProperties props = new BoxProperties();
    // Coordinates are stored in configuration units and converted to pixels only at output time.
    props.setX(UnitConverter.toPixels(x));
    props.setY(UnitConverter.toPixels(y));
    props.setFilePath(filePath);

    BoxContainer c = new BoxContainer(props);
    // Children render into the new container c rather than into out.
    out.add(c);
    // forward the output
    // フィルタ出力
    processChildren(c, view, context, output);
  }
}
