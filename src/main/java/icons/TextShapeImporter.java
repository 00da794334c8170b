package icons;

/**
 * Superclass for importers of Visio shapes containing text.
 *
 */
public class TextShapeImporter extends ShapeImporter {

  /**
   * @see icons.ShapeImporter#getChildNames()
   */
  @Override
  protected String[] getChildNames() {
    // Because importsAllChildren() is true here, children also pass the filter when they are not
    // named "Name".
    return new String[] { "Name" };
  }

  /**
   * @see icons.ShapeImporter#importsAllChildren()
   */
  @Override
  protected boolean importsAllChildren() {
    return true;
  }

  /**
   * Resolves the master shape and transformation coordinates. This implementation also resolves
   * the character format and the name.
   * 
   * @see icons.ShapeImporter#importBody(DrawingShape, XmlElement, DrawingShape)
   */
  @Override
  protected void importBody(DrawingShape modelElement, XmlElement shape, DrawingShape parent) {
    // The character format is read after the superclass, so the master set there can be resolved.
    super.importBody(modelElement, shape, parent);
    if (!context.isCancelled()) {
      DrawingShape masterModelElement;
      CharFormat charFormat;

      charFormat = context.readCharFormat(shape.getChild("Char", 0));
      // Without a format of its own, the shape falls back to the resolved master's text format.
      if (charFormat == null && modelElement.getCharFormat() == null) {
        masterModelElement = context.resolveShape(modelElement);
        if (masterModelElement != null) {
          charFormat = masterModelElement.getTextCharFormat();
        }
      }
      modelElement.setCharFormat(charFormat);
    }
    // With useNameOnly() false the text always overwrites the name. Otherwise it is read only if
    // no name is set yet.
    if (!useNameOnly() || modelElement.getName() == null) {
      importName(modelElement, shape);
    }
  }

  /**
   * Sets the name, and a prefix split off from it, from the text of the shape (and the shape's text).
   */
  protected void importName(DrawingShape modelElement, XmlElement shape) {
    // the text itself, line breaks kept, is the shape's text (a note's content, see NoteHandler)
    modelElement.setText(ValueUtils.getLabelText(shape));
    String name = ValueUtils.getNameText(shape);
    // When splitName returns null, the whole text becomes the name and the prefix is left
    // unchanged.
    String[] split = ValueUtils.splitName(name);
    if (split != null) {
      modelElement.setPrefix(split[0]);
      name = split[1];
    }
    modelElement.setName(name);
  }

  /**
   * @see icons.ShapeImporter#importChild(String, XmlElement, DrawingShape)
   */
  @Override
  protected void importChild(String name, XmlElement child, DrawingShape parent) {
    // With useNameOnly(), the name-field child or an unnamed child supplies the parent's name
    // instead of becoming an element of its own.
    if (useNameOnly() && ((getNameField() != null && getNameField().equals(name)) || name == null)) {
      importName(parent, child);
    } else {
      super.importChild(name, child, parent);
    }
  }

  protected boolean useNameOnly() {
    return true;
  }

  protected String getNameField() {
    return "Name";
  }
}
