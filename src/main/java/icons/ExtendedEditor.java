/*
 * Builds the per-value component for the text conflict editor: createValueComponent wraps a
 * word-wrapping, non-editable text area in a scroll pane and fills it through showValue. showValue
 * therefore expects that scroll pane and takes the text area out of its viewport.
 */
package icons;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The conflict editor of an {@link ExtendedValue}: each value is shown in a read-only text area
 * that wraps its lines.
 */
public class ExtendedEditor extends TextConflictEditor
{
  public ExtendedEditor(ConflictSession controller, ModelContext context, ValueDescriptor descriptor, ElementInfo element,
                        int kind, boolean merge, ChangeHandler handler)
  {
    super(controller, context, descriptor, element, kind, merge, handler);
  }

  @Override
  protected Component createValueComponent(Object value)
  {
    JTextArea area = new JTextArea(4, 30);
    area.setEditable(false);
    area.setLineWrap(true);
    area.setWrapStyleWord(true);
    JScrollPane scroller = new JScrollPane(area);
    showValue(scroller, value);
    return scroller;
  }

  @Override
  protected void showValue(Component component, Object value)
  {
    JTextArea area = (JTextArea)((JScrollPane)component).getViewport().getView();
    area.setText(toText(value));
    // Moves the caret to the start so that the view opens at the top of the text, not at its end.
    area.setCaretPosition(0);
  }
}
