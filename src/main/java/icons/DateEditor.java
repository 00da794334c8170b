/*
 * Conflict editor that shows values as dates. toText turns a value into a Date through parseDate
 * and formats it with the pattern given at construction. A value that is not a date falls back to
 * the superclass text. The pattern is the constructor's last argument and reaches configure as its
 * first argument.
 */
package icons;

import java.awt.Component;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The conflict editor of a date or time value: each value is shown formatted with the pattern given
 * on creation (e.g. "yyyy-MM-dd").
 */
public class DateEditor extends TextConflictEditor
{
  private static final String[] PATTERNS = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" };

  // Set in configure, which runs in the superclass constructor: it must have no initializer.
  private String pattern;

  public DateEditor(ConflictSession controller, ModelContext context, ValueDescriptor descriptor, ElementInfo element,
                    int kind, boolean merge, ChangeHandler handler, String pattern)
  {
    super(controller, context, descriptor, element, kind, merge, handler, pattern);
  }

  @Override
  protected void configure(Object ... args)
  {
    // args[0] is the pattern passed last to the superclass constructor, and the cast fails for any
    // other type.
    pattern = (String)args[0];
  }

  @Override
  protected String toText(Object value)
  {
    Date date = parseDate(value);
    // A new SimpleDateFormat is made on every call, so no formatter is shared between calls.
    return date == null ? super.toText(value) : new SimpleDateFormat(pattern).format(date);
  }

  /**
   * The date a value stands for: a date, a number or numeric text of epoch milliseconds, or text in
   * the form "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd". Null for anything else.
   */
  public static Date parseDate(Object value)
  {
    if (value instanceof Date)
    {
      return (Date)value;
    }
    if (value instanceof Number)
    {
      // A number is read as epoch milliseconds, and longValue drops any fraction.
      return new Date(((Number)value).longValue());
    }
    if (!(value instanceof String) || ((String)value).trim().length() == 0)
    {
      return null;
    }
    String text = ((String)value).trim();
    try
    {
      // Numeric text is tried as epoch milliseconds first, so text made only of digits (with an
      // optional sign) never reaches the patterns.
      return new Date(Long.parseLong(text));
    }
    catch (NumberFormatException e)
    {
      // not epoch milliseconds: try the patterns
    }
    // The longer pattern is tried first. Non-lenient parsing rejects out-of-range fields such as
    // month 13, so text with a time matches the first pattern, and date-only text fails it and
    // matches the second.
    for (String p : PATTERNS)
    {
      SimpleDateFormat format = new SimpleDateFormat(p);
      format.setLenient(false);
      ParsePosition position = new ParsePosition(0);
      Date date = format.parse(text, position);
      // parse with a ParsePosition returns null on failure instead of throwing. The index check
      // rejects text that only begins with a valid date.
      if (date != null && position.getIndex() == text.length())
      {
        return date;
      }
    }
    return null;
  }
}
