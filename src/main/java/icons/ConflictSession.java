/*
 * Decides whether a conflict editor may keep or drop a value. When confirmation is off, both
 * methods give true at once. When it is on, each call shows a yes/no dialog over the owner with
 * translated text, and only a Yes answer gives true.
 */
package icons;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * The session of resolving the conflicts of a teamwork commit or update: the conflict editors
 * ({@link ConflictEditorPanel}) ask it before they keep or drop a value. With confirmation on, the
 * user is asked each time.
 */
public class ConflictSession
{
  private final Component owner;
  /**
   * Not final, so setConfirm can switch asking on or off while a session is open.
   */
  private boolean confirm;

  /**
   * @param owner the window the questions are shown over
   * @param confirm whether accepting or cancelling a value asks the user first
   */
  public ConflictSession(Component owner, boolean confirm)
  {
    this.owner = owner;
    this.confirm = confirm;
  }

  public void setConfirm(boolean confirm)
  {
    this.confirm = confirm;
  }

  /** Whether the value of an editor may be kept. */
  public boolean confirmAccept()
  {
    return ask("Accept this value?");
  }

  /** Whether the edit of an editor may be dropped. */
  public boolean confirmCancel()
  {
    return ask("Discard this change?");
  }

  private boolean ask(String question)
  {
    if (!confirm)
    {
      return true;
    }
    Messages messages = Messages.getInstance();
    // Closing the dialog without answering returns CLOSED_OPTION, which is not YES_OPTION, so it
    // counts as a refusal just like No.
    return JOptionPane.showConfirmDialog(owner, messages.translate(question), messages.translate("Resolve Conflict"),
                                         JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
  }
}
