package icons;

/**
 * A simple editor for language property. For Visual Basic the value's
 * first character is made uppercase.
 *
 */
public class LanguageTypeEditor extends ComboOptionsEditor {

  /**
   * Create the editor with property and element details.
   *
   * @param property The property details about this editor.
   * @param element The element this editor works with.
   */
  public LanguageTypeEditor(
      PropertyDescriptor property,
      ModelElement2 element) {
    super(property, element);
  }

  /**
   * Return the strings provided by ElementNamer.
   *
   * @param property The property instance that provides the valid value to the combo box
   * @return The array of strings that represent options
   */
  @Override
  protected String[] getOptions(PropertyDescriptor property) {
    // Assumes a repository is present; a null getModelRepository() throws NullPointerException
    // here.
    return ElementNamer.namesFor(element.getModelRepository().getLanguage());
  }

  /**
   * Makes first character uppercase if language is VB.
   *
   * @param value The value to transform
   * @return The transformed value
   */
  @Override
  protected String toDisplayValue(String value) {
    // Only the displayed text changes; the stored value keeps its case. The language is read again
    // on every call.
    if ("Visual Basic".equals(element.getModelRepository().getLanguage())) {
      value = TextUtil.capitalize(value);
    }
    return value;
  }

}
