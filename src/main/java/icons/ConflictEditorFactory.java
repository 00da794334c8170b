/*
 * Chooses the conflict editor panel for one attribute value, with a lazily created single instance
 * doing the choosing. Documentation and rich-text attributes are checked first, then date-like
 * values, then ExtendedValue descriptors, then values the value-editor registry supports, and
 * anything left gets a plain text editor. The seed tested for dates and registry support is the
 * local text, or the server text when the local text is null.
 */
package icons;

public class ConflictEditorFactory
{
  public static final int KIND_PLAIN = 0;
  public static final int KIND_RICH = 1;
  private static ConflictEditorFactory instance;

  public static ConflictEditorFactory getInstance()
  {
    // Created on the first call; every later call returns that same object.
    if (instance == null)
    {
      instance = new ConflictEditorFactory();
    }
    return instance;
  }

  private ConflictEditorFactory()
  {
  }

  public ConflictEditorPanel createEditor(ConflictSession controller, ModelContext context, ValueDescriptor descriptor, int kind, boolean merge,
                                          ChangeHandler handler, ElementInfo element)
  {
    // Documentation and rich text attributes get their own editor
    if ("documentation".equals(descriptor.getAttributeName()) ||
        "htmlDocumentation".equals(descriptor.getAttributeName()) ||
        "textualAnalysisDocument".equals(descriptor.getAttributeName()) ||
        (element != null && "Operation".equals(element.getElementType()) && "returnTypeDocumentation_plain".equals(descriptor.getAttributeName())) ||
        (element != null && "BPTextAnnotation".equals(element.getElementType()) && "text".equals(descriptor.getAttributeName())) ||
        (element != null && "TextBox".equals(element.getShapeType()) && "plainText".equals(descriptor.getAttributeName())) ||
        ((element == null || (element.getElementType() == null && element.getShapeType() == null && element.getCategory() == null)) &&
          ("operationReturnTypeHTMLDocumentation".equals(descriptor.getAttributeName()) ||
           "htmlText".equals(descriptor.getAttributeName()))))
    {
      // This branch wins over all later checks, even when the value would also parse as a date.
      return new DocumentationConflictEditor(controller, context, descriptor, element, kind, merge, handler);
    }

    // The lower-cased name is only matched word by word through containsWord, so "due date" picks
    // the date editor but "dueDate" does not.
    String type = descriptor.getAttributeName().toLowerCase();
    Object seed = descriptor.getLocalText() == null ? descriptor.getServerText() : descriptor.getLocalText();
    // A seed that parses as a date but whose name has neither word "time" nor "date" falls through
    // to the later checks. "time" is tested first, so a name containing both words gets the
    // date-and-time pattern.
    if (DateEditor.parseDate(seed) != null)
    {
      if (containsWord(type, "time"))
      {
        return new DateEditor(controller, context, descriptor, element, kind, merge, handler, "yyyy-MM-dd HH:mm:ss");
      }
      else if (containsWord(type, "date"))
      {
        return new DateEditor(controller, context, descriptor, element, kind, merge, handler, "yyyy-MM-dd");
      }
    }
    // This check comes after the date check, so an ExtendedValue whose seed parses as a date and
    // whose name has a matching word still gets a DateEditor.
    if (descriptor instanceof ExtendedValue)
    {
      return new ExtendedEditor(controller, context, descriptor, element, kind, merge, handler);
    }
    if (usesSpecialEditor(context, descriptor, kind, element, seed))
    {
      return new ListEditor(controller, context, descriptor, element, kind, merge, handler);
    }
    return new TextConflictEditor(controller, context, descriptor, element, kind, merge, handler);
  }

  public static boolean containsWord(String text, String word)
  {
    // Splitting on each whitespace character and lower-casing both sides makes this a whole-word,
    // case-insensitive match: "Modified Date" contains "date", but "updated" does not.
    String words[] = text.toLowerCase().split("\\s");
    word = word.toLowerCase();
    for (String wrd : words)
    {
      if (wrd.equals(word))
      {
        return true;
      }
    }
    return false;
  }

  public boolean usesSpecialEditor(ModelContext context, ValueDescriptor descriptor, int kind, ElementInfo element, Object seed)
  {
    // The answer comes only from the registry's isSupported, given the attribute name, the element
    // and the seed.
    return ValueEditorRegistry.getInstance().isSupported(context, descriptor.getAttributeName(), element, seed);
  }
}
