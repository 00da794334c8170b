/*
 * Builds image-file conditions from XML, reading x and y (defaulting to 0) and the file path.
 */
package icons;

/**
 * イメージファイルを取り込むDigesterです.
 */
public class ImageFileDigester extends ConditionReader {

  /**
   * {@inheritDoc}
   */
  @Override
  protected Condition2 createCondition() {
    return new ImageFileElement();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void configure(final Condition2 e, final XmlElement element) {
    ImageFileElement cast = (ImageFileElement) e;
    cast.setX(element.getIntAttribute("x", 0));
    cast.setY(element.getIntAttribute("y", 0));
    // An absent filePath leaves the path null on the element.
    cast.setFilePath(element.getAttribute("filePath", (String) null));
  }
}
