/*
 * Builds resizable box conditions from XML: position defaults to 0, size stays as text, and the
 * box text comes from the first child element.
 */
package icons;

/**
 * 拡大縮小可能な矩形を描画するDigesterです.
 */
public class ResizableBoxDigester extends ConditionReader {

  /**
   * {@inheritDoc}
   */
  @Override
  protected Condition2 createCondition() {
    return new ResizableBoxElement();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void configure(final Condition2 e, final XmlElement element) {
    ResizableBoxElement cast = (ResizableBoxElement) e;
    cast.setX(element.getIntAttribute("x", 0));
    cast.setY(element.getIntAttribute("y", 0));
    // Kept as strings because a trailing % selects a percentage size.
    cast.setWidth(element.getAttribute("width", (String) null));
    cast.setHeight(element.getAttribute("height", (String) null));
    // 最初の子要素のテキスト
    // text of the first child
    cast.setText(element.getChild(0).getText());
  }
}
