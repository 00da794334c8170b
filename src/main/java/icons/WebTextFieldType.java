/*
 * Shape type "WFWebTextField" with a minimum size of 30×30 and a default of 100×30. It adds
 * metrics and editing features and creates WebTextFieldView views. Its static helpers read the
 * text colour, resolved from the model's colour setting and state. They write a new colour only
 * when it differs.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;

public class WebTextFieldType extends TextShapeType {

  public WebTextFieldType () {
    super("WFWebTextField");
    setMinSize(new Dimension(30, 30));
    setDefaultSize(new Dimension(100, 30));
    addFeature(new TextFieldMetrics());
    addFeature(new TextFieldEditing());
  }

  static Color getTextColor (WebTextFieldView s_) {
    WebTextField c = (WebTextField) s_.getModel();
    return WebTextField.resolveColor(c.getColorSetting(), c.getState());
  }

  static void setTextColor (WebTextFieldView s_, Color c_) {
    Color z_ = getTextColor(s_);
    // getRGB packs alpha with red, green and blue, so a change in transparency alone also triggers
    // setColor.
    if (c_.getRGB() != z_.getRGB()) {
      ((WebTextField) s_.getModel()).setColor(c_);
    }
  }

  /**
   * Any view other than a WebTextFieldView gives false.
   */
  private static boolean isOptionOn (ShapeView c) {
    boolean pq = false;
    if (c instanceof WebTextFieldView) {
      pq = ((WebTextFieldView) c).isOptionEnabled();
    }
    return pq;
  }

  private static boolean isAltOptionOn (ShapeView c) {
    boolean pq = false;
    if (c instanceof WebTextFieldView) {
      pq = ((WebTextFieldView) c).isAltOptionEnabled();
    }
    return pq;
  }

  public static int getPreferredWidth (WebTextFieldView s_) {
    // A new TextFieldMetrics is made on each call to measure the view's width.
    TextFieldMetrics e = new TextFieldMetrics();
    return e.measureWidth(s_);
  }

  @Override
  public ShapeView createView (Canvas c) {
    return new WebTextFieldView(c, this);
  }


  private static final int BORDER_INSET = 2;

  private static final int BORDER_WIDTH = 1;

  public static final int TEXT_INSET = 10;

}
