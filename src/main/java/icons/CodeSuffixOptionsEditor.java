package icons;

public class CodeSuffixOptionsEditor extends StringOptionsEditor {

  /**
   * Shown for an empty suffix. toStoredValue turns it back into "", so the two methods round-trip
   * "" and this text.
   */
  private static final String UNSPECIFIED = "<Unspecified>";

  /**
   * When the value is 'unspecified' return an empty value, otherwise handle as normal.
   */
  @Override
  protected String toStoredValue(String source) {
    // The placeholder bypasses the superclass conversion and is stored as "".
    if (!UNSPECIFIED.equals(source)) {
      source = super.toStoredValue(source);
    } else {
      source = "";
    }
    return source;
  }

  /**
   * Create the editor with property and element details.
   *
   * @param property The property details about this editor.
   * @param element The element this editor works with.
   */
  public CodeSuffixOptionsEditor(
      PropertyDescriptor property,
      ModelElement2 element) {
    super(property, element);
  }

  /**
   * When the suffix is empty, display UNSPECIFIED.
   */
  @Override
  protected String toDisplayValue(String value) {
    if ("".equals(value)) {
      value = UNSPECIFIED;
    }
    return value;
  }

  /**
   * Return code specific options.
   *
   * @param property The property instance for the options.
   * @return String[] A list of strings for this property.
   */
  @Override
  protected String[] getOptions(PropertyDescriptor property) {
    String[] options = null;

    ModelRepository modelRepository = element
                                          .getModelRepository();
    // With no repository the language stays "UML", which falls through to the superclass options.
    String language = "UML";
    if (modelRepository != null) {
      language = modelRepository.getLanguage();
    }
    // Languages match exactly and case-sensitively. The "" option appears as "<Unspecified>"
    // through toDisplayValue.
    if (language.equals("C#")) {
      options = new String[]{"", "[]"};
    } else if (language.equals("Visual Basic")) {
      options = new String[]{"", "()"};
    } else {
      options = super.getOptions(property);
    }

    return options;
  }

}
