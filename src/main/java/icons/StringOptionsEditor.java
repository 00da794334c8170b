/*
 * Supplies the combo editor's option list by splitting one descriptor parameter.
 */
package icons;

/**
 * Radio menu for a string property whose options are listed in the descriptor's "items"
 * parameter, separated by commas (for example "public,protected,private").
 */
public class StringOptionsEditor extends ComboOptionsEditor {

  public StringOptionsEditor(PropertyDescriptor property, ModelElement2 element) {
    super(property, element);
  }

  /** The "items" of the descriptor, trimmed; none when the parameter is missing. */
  @Override
  protected String[] getOptions(PropertyDescriptor property) {
    String items = property.getParameter("items");
    if (items == null || items.trim().length() == 0) {
      return new String[0];
    }
    // Pieces are trimmed but empty ones are kept, so "a, ,b" yields a, an empty option and b;
    // trailing commas produce nothing because split drops trailing empty pieces.
    String[] options = items.split(",");
    for (int i = 0; i < options.length; i++) {
      options[i] = options[i].trim();
    }
    return options;
  }
}
