/*
 * Emits a box container with a position, an optional size and text, then renders child conditions
 * inside it. Width and height accept either a plain number, converted to pixels, or a percentage
 * such as 50%.
 */
package icons;

/**
 * サイズ指定可能な矩形を描画します.
 */
public class ResizableBoxElement extends Condition2 {

  /** x coordinate */
  private int x;

  /** y coordinate */
  private int y;

  /** width string */
  private String width = null;

  /** height string */
  private String height = null;

  /** text */
  private String text;

  void setX(int x) {
    this.x = x;
  }

  void setY(int y) {
    this.y = y;
  }

  void setWidth(String width) {
    this.width = width;
  }

  void setHeight(String height) {
    this.height = height;
  }

  void setText(String text) {
    this.text = text;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void apply(final ExportContext out, final Object view, final ConditionContext context, final FilterOutput output) {
    BoxProperties box = new BoxProperties();
    box.setX(UnitConverter.toPixels(x));
    box.setY(UnitConverter.toPixels(y));

    if (width != null) {
      // "50%" sets a width of 50 percent, while "120" sets toPixels(120). A value that does not
      // parse is logged and the width is left unset, while the box is still emitted.
      if (width.endsWith("%")) {
        try {
          box.setWidthPercent(Integer.parseInt(width.substring(0, width.length() - 1)));
        } catch (Exception e1) {
          ErrorLogger.log(e1);
        }
      } else {
        try {
          box.setWidth(UnitConverter.toPixels(Integer.parseInt(width)));
        } catch (Exception e1) {
          ErrorLogger.log(e1);
        }
      }
    }

    // Height follows the same rules as width; null skips it.
    if (height != null) {
      if (height.endsWith("%")) {
        try {
          box.setHeightPercent(Integer.parseInt(height.substring(0, height.length() - 1)));
        } catch (Exception e1) {
          ErrorLogger.log(e1);
        }
      } else {
        try {
          box.setHeight(UnitConverter.toPixels(Integer.parseInt(height)));
        } catch (Exception e1) {
          ErrorLogger.log(e1);
        }
      }
    }
    box.setText(text);

    // The box is added before the children render, so their output lands inside it.
    BoxContainer c = new BoxContainer(box);
    out.add(c);
    // forward the output
    // フィルタ出力
    processChildren(c, view, context, output);
  }
}
