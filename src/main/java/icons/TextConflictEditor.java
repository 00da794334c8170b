/*
 * Supplies the three value components of a conflict panel as read-only text fields. The create
 * methods build each row from the descriptor, and applyValue later rewrites only the original row
 * from the descriptor's current display text.
 */
package icons;

import java.awt.Component;

import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * The plain conflict editor: each of the local, original and server values is shown as its text in
 * a read-only field. Once a value is accepted the original row shows the accepted value.
 * Subclasses change how a value is shown ({@link #createValueComponent}, {@link #showValue}).
 */
public class TextConflictEditor extends ConflictEditorPanel
{
  public TextConflictEditor(ConflictSession controller, ModelContext context, ValueDescriptor descriptor, ElementInfo element,
                            int kind, boolean merge, ChangeHandler handler, Object ... args)
  {
    super(controller, context, descriptor, element, kind, merge, handler, args);
  }

  @Override
  protected Component createOriginalComponent(ValueDescriptor descriptor)
  {
    // The original row starts with the display text, and applyValue reads that text again to show
    // the accepted value.
    return createValueComponent(descriptor.getDisplayText());
  }

  @Override
  protected Component createLocalComponent(ValueDescriptor descriptor)
  {
    return createValueComponent(descriptor.getLocalText());
  }

  @Override
  protected Component createServerComponent(ValueDescriptor descriptor)
  {
    return createValueComponent(descriptor.getServerText());
  }

  @Override
  protected void applyValue(ValueDescriptor descriptor, Component localComponent, Component originalComponent, Component serverComponent)
  {
    // The local and server fields keep what they show; a missing original component is simply
    // skipped.
    if (originalComponent != null)
    {
      showValue(originalComponent, descriptor.getDisplayText());
      originalComponent.repaint();
    }
  }

  /** A read-only component showing the value. */
  protected Component createValueComponent(Object value)
  {
    // showValue casts to JTextComponent, so a subclass that returns another kind of component here
    // must also override showValue.
    JTextField field = new JTextField();
    field.setEditable(false);
    showValue(field, value);
    return field;
  }

  /** Shows the value in a component made by {@link #createValueComponent}. */
  protected void showValue(Component component, Object value)
  {
    ((JTextComponent)component).setText(toText(value));
  }

  /** The text of a value: "" for none, the items joined by ", " for an array. */
  protected String toText(Object value)
  {
    if (value == null)
    {
      return "";
    }
    // Arrays are flattened recursively, and a null item becomes an empty text: {"a", null, {"b",
    // "c"}} gives "a, , b, c".
    if (value instanceof Object[])
    {
      StringBuilder text = new StringBuilder();
      for (Object item : (Object[])value)
      {
        // The separator depends on the text built so far, so leading empty items vanish: {null,
        // "a"} gives "a".
        if (text.length() > 0)
        {
          text.append(", ");
        }
        text.append(toText(item));
      }
      return text.toString();
    }
    // Other values, including primitive arrays such as int[], which are not Object[], use
    // toString.
    return value.toString();
  }
}
