/*
 * Shows one side of a documentation conflict in a read-only Swing editor pane inside a scroll
 * pane. createValueComponent builds the component and showValue fills it, rendering HTML for the
 * rich kind and stripping tags to plain text otherwise. showValue finds the pane through the
 * scroll pane's viewport, so it only works on the component that createValueComponent returned.
 */
package icons;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/**
 * The conflict editor of documentation and other rich text: a rich editor
 * ({@link ConflictEditorFactory#KIND_RICH}) shows the HTML formatted, a plain one shows its plain
 * text.
 */
public class DocumentationConflictEditor extends TextConflictEditor
{
  public DocumentationConflictEditor(ConflictSession controller, ModelContext context, ValueDescriptor descriptor, ElementInfo element,
                                     int kind, boolean merge, ChangeHandler handler)
  {
    super(controller, context, descriptor, element, kind, merge, handler);
  }

  @Override
  protected Component createValueComponent(Object value)
  {
    JEditorPane pane = new JEditorPane();
    pane.setEditable(false);
    if (getKind() == ConflictEditorFactory.KIND_RICH)
    {
      pane.setContentType("text/html");
    }
    JScrollPane scroller = new JScrollPane(pane);
    showValue(scroller, value);
    scroller.setPreferredSize(new Dimension(300, 80));
    return scroller;
  }

  @Override
  protected void showValue(Component component, Object value)
  {
    JEditorPane pane = (JEditorPane)((JScrollPane)component).getViewport().getView();
    String text = toText(value);
    pane.setText(getKind() == ConflictEditorFactory.KIND_RICH ? text : DocumentationFormatter.toPlainText(text));
    // Putting the caret at zero keeps the view scrolled to the start of the text.
    pane.setCaretPosition(0);
  }
}
