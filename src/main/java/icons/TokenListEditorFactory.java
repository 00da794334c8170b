/*
 * Builds editor components for text-valued attributes. isSupported accepts string or string-array
 * seeds and consults a TypeLookup for the attribute's kind. createEditorComponent wraps the seed
 * in TextValue objects and hands them back to ValueEditorRegistry to build the actual component.
 * Two cases are handled specially: an item kind of 11 splits a comma-separated string into several
 * values, and a Reference element's url is resolved first, falling back to a plain label.
 */
package icons;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.StringTokenizer;

import javax.swing.JLabel;

public class TokenListEditorFactory extends EditorFactory
{
  private static TokenListEditorFactory instance;

  public static TokenListEditorFactory getInstance()
  {
    if (instance == null)
    {
      instance = new TokenListEditorFactory();
    }
    return instance;
  }

  private TokenListEditorFactory()
  {
  }

  private TypeLookup lookup = new TypeLookup();

  @SuppressWarnings("unused") @Override
  public boolean isSupported(ModelContext context, String type, ElementInfo element, Object seed)
  {
    // The seed must be a String, a String[], or a non-empty Object[] whose first element is a
    // String; anything else, including null, is rejected.
    if (!(seed instanceof String) &&
        !(seed instanceof String[]) &&
        !(seed instanceof Object[] && ((Object[])seed).length > 0 && ((Object[])seed)[0] instanceof String))
    {
      return false;
    }
    // Only the first non-null of element type, item type and shape type is consulted. When all
    // three are null the kind stays -1.
    int token = -1;
    if (element.getElementType() != null)
    {
      token = lookup.getElementAttributeKind(element.getElementType(), type);
    }
    else if (element.getItemType() != null)
    {
      token = lookup.getItemAttributeKind(element.getItemType(), type);
    }
    else if (element.getShapeType() != null)
    {
      token = lookup.getShapeAttributeKind(element.getShapeType(), type);
    }
    // Only kinds 10 and -1 are rejected; 9, 11 and every other kind are accepted.
    switch (token)
    {
      case 9: return true;
      case 10: return false;
      case 11: return true;
      case -1: return false;
      default: return true;
    }
  }

  @Override
  protected Component createEditorComponent(ModelContext context, String type, ElementInfo element, Object seed, boolean inUi)
  {
    if (seed instanceof String)
    {
      if (element.getItemType() != null)
      {
        int kind = lookup.getItemAttributeKind(element.getItemType(), type);
        switch (kind)
        {
        // 11 marks a comma-separated list of values
        case 11:
          // StringTokenizer drops empty tokens and keeps surrounding spaces, so "a,,b c" yields
          // "a" and "b c", and "a, b" yields "a" and " b".
          Collection<TextValue> col = new ArrayList<TextValue>();
          StringTokenizer tokens = new StringTokenizer((String)seed, ",");
          while (tokens.hasMoreTokens())
          {
            String token = tokens.nextToken();
            col.add(new TextValue(token));
          }
          // Any other item kind falls through to the Reference check and then the single-value
          // case.
          return ValueEditorRegistry.getInstance().createEditorComponent(context, type, element, col.toArray(), inUi);
        }
      }
      if (element.getElementType() != null && "Reference".equals(element.getElementType()) && "url".equals(type))
      {
        // If the reference resolves to null, the raw string is shown as a left-aligned label
        // instead of an editor.
        Object value = ValueEditorRegistry.resolveReference(context, new TextValue((String)seed));
        if (value == null)
        {
          return new JLabel((String)seed, JLabel.LEFT);
        }
        return ValueEditorRegistry.getInstance().createEditorComponent(context, type, element, value, inUi);
      }
      return ValueEditorRegistry.getInstance().createEditorComponent(context, type, element, new TextValue((String)seed), inUi);
    }
    else
    {
      // Any seed that is not a String is treated as an array here. Each element becomes one
      // TextValue, in the same order.
      Object[] seedArray = (Object[])seed;
      int count = seedArray.length;
      TextValue[] valueArray = new TextValue[count];
      for (int index = 0; index < count; index++)
      {
        valueArray[index] = new TextValue((String)seedArray[index]);
      }
      return ValueEditorRegistry.getInstance().createEditorComponent(context, type, element, valueArray, inUi);
    }
  }

}
