/*
 * Holds static helpers for conflict editors. One compares a local and a server value through
 * ValueUtils. The other builds a right-aligned Accept and Cancel pair whose buttons call straight
 * into the given Committable.
 */
package icons;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Helpers for resolving conflicts between local and server values.
 */
public final class ConflictUtils
{
  private ConflictUtils()
  {
  }

  /** Whether two values are the same (see {@link ValueUtils#sameValue}). */
  public static boolean isEqual(Object a, Object b)
  {
    // Only delegates, so the meaning of "same", including any null handling, is whatever
    // ValueUtils.sameValue does.
    return ValueUtils.sameValue(a, b);
  }

  /**
   * The Accept and Cancel buttons of a conflicting value: Accept keeps the editor's value, Cancel
   * drops it. Accept is disabled when the repository is read-only.
   */
  public static JPanel createActionPanel(ModelRepository repository, final Committable editor, ChangeHandler handler)
  {
    JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    Messages messages = Messages.getInstance();
    JButton accept = new JButton(messages.translate("Accept"));
    // Read once when the panel is built; a repository that becomes read-only later leaves Accept
    // enabled.
    accept.setEnabled(repository == null || !repository.isReadOnly());
    accept.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        editor.onAccept();
      }
    });
    JButton cancel = new JButton(messages.translate("Cancel"));
    cancel.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Passes null because Cancel here has no further argument to give the editor.
        editor.onCancel(null);
      }
    });
    panel.add(accept);
    panel.add(cancel);
    return panel;
  }
}
