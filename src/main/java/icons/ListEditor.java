/*
 * Shows each side of a conflict through the editor component that the value editor registry makes
 * for the value's attribute. createValueComponent wraps that component in a BorderLayout panel,
 * and showValue puts a newly made component in the panel whenever the value changes. showValue
 * casts its component to JPanel, so it must be given a holder that createValueComponent returned.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * The conflict editor of a value that a registered value editor shows (see
 * {@link ValueEditorRegistry}), such as a list of tokens: each value is shown by the editor
 * component the registry makes for it.
 */
public class ListEditor extends TextConflictEditor
{
  public ListEditor(ConflictSession controller, ModelContext context, ValueDescriptor descriptor, ElementInfo element,
                    int kind, boolean merge, ChangeHandler handler)
  {
    super(controller, context, descriptor, element, kind, merge, handler);
  }

  @Override
  protected Component createValueComponent(Object value)
  {
    JPanel holder = new JPanel(new BorderLayout());
    showValue(holder, value);
    return holder;
  }

  /** The registry's components are made for one value: the holder gets a new one. */
  @Override
  protected void showValue(Component component, Object value)
  {
    JPanel holder = (JPanel)component;
    holder.removeAll();
    // The editor is picked by the descriptor's attribute name; the holder is emptied first, so it
    // only ever holds the current value's component.
    holder.add(ValueEditorRegistry.getInstance().createEditorComponent(getContext(), getDescriptor().getAttributeName(), getElement(), value, true));
    // The holder's child changed, so it is laid out again.
    holder.revalidate();
  }
}
