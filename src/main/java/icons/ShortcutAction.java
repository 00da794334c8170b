package icons;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Abstract class which can be implemented to create an action which has a keyboard shortcut.
 */
public abstract class ShortcutAction extends AbstractAction
{
  /**
   * The key code of the associated shortcut.
   */
  private int keyCode;

  /**
   * The modifiers of the associated shortcut.
   */
  private int modifiers;

  /**
   * Constructor which sets the shortcut for this action.
   *
   * @param keyCode          of the associated short cut.
   * @param modifierKeyCodes modifiers of the associated short cut.
   */
  public ShortcutAction(
    final int keyCode,
    final int modifierKeyCodes)
  {
    this.keyCode = keyCode;
    modifiers = modifierKeyCodes;
  }

  /**
   * Virtual key code for the keyboard shortcut of this action.
   *
   * @return key code for the keyboard shortcut
   */
  public int getKeyCode()
  {
    return keyCode;
  }

  /**
   * Modifier mask for the keyboard shortcut.
   *
   * @return modifier keys for the keyboard shortcut.
   */
  public int getModifiers()
  {
    return modifiers;
  }

  /**
   * Returns the checked state of this action; false by default.
   *
   * @return the selected state of this toggle action.
   */
  public boolean isChecked()
  {
    return false;
  }

  /**
   * Returns the modifiers with the legacy CTRL, ALT and SHIFT masks replaced by their
   * extended DOWN_MASK counterparts.
   *
   * @return converted modifier mask
   */
  public int getMenuModifiers()
  {
    // Extended masks never overlap the legacy bits tested here, so a mask already in DOWN_MASK
    // form passes through unchanged and each check sees only legacy bits. META is left as it is.
    int retVal = modifiers;
    if ((retVal & InputEvent.CTRL_MASK) == InputEvent.CTRL_MASK)
    {
      // The mask is known to be set, so subtracting it clears exactly that bit; '-' binds tighter
      // than '|', so the extended mask is OR-ed in afterwards. Example: Ctrl+Shift is 3; this step
      // gives 3 - 2 | 128 = 129, and the Shift step below gives 129 - 1 | 64 = 192.
      retVal = retVal - InputEvent.CTRL_MASK | InputEvent.CTRL_DOWN_MASK;
    }
    if ((retVal & InputEvent.ALT_MASK) == InputEvent.ALT_MASK)
    {
      retVal = retVal - InputEvent.ALT_MASK | InputEvent.ALT_DOWN_MASK;
    }
    if ((retVal & InputEvent.SHIFT_MASK) == InputEvent.SHIFT_MASK)
    {
      retVal = retVal - InputEvent.SHIFT_MASK | InputEvent.SHIFT_DOWN_MASK;
    }
    return retVal;
  }

  /**
   * Sets the descriptive text for the action.
   *
   * @param description short description.
   * @param tooltipOnly true to set only the short description, leaving the label unchanged.
   */
  public void setDescription(
    String description,
    boolean tooltipOnly)
  {
    // The tooltip always carries the shortcut suffix, while NAME gets the plain text so menu
    // labels do not repeat the accelerator.
    putValue(SHORT_DESCRIPTION, buildDescription(description));
    if (!tooltipOnly)
    {
      putValue(NAME, description);
    }
  }

  /**
   * Sets the small icon for the action.
   *
   * @param icon the icon to set.
   */
  public void setSmallIcon(Icon icon)
  {
    putValue(SMALL_ICON, icon);
  }

  /**
   * The small icon of the action.
   *
   * @return icon.
   */
  public Icon getSmallIcon()
  {
    return (Icon) getValue(SMALL_ICON);
  }

  /**
   * Concatenates the specified label with the shortcut keyboard accelerator.
   *
   * @param text Original description.
   * @return The text including the keyboard shortcut.
   */
  private String buildDescription(String text)
  {
    int ch = keyCode;
    int modifierKeyCodes = modifiers;
    // A key code of zero or less gives no suffix, and modifiers of zero or less give the key
    // alone. Example: "Save" with Ctrl+S gives "Save (Ctrl+S)". The raw legacy modifiers are
    // passed here, not getMenuModifiers, because getKeyModifiersText decodes legacy masks.
    if (ch > 0)
    {
      if (modifierKeyCodes > 0)
      {
        return text + " (" + KeyEvent
          .getKeyModifiersText(modifierKeyCodes) + "+" +
          KeyEvent.getKeyText(ch) + ")";
      }
      else
      {
        return text + " (" + KeyEvent.getKeyText(ch) + ")";
      }
    }
    else
    {
      return text;
    }
  }

  /**
   * Called when the action is performed.
   *
   * @param event the action event.
   */
  public final void actionPerformed(ActionEvent event)
  {
    // Every Swing-triggered invocation reports fromMenu as false.
    performAction(false);
  }

  /**
   * Performs the action.
   *
   * @param fromMenu false when invoked through {@link #actionPerformed}.
   * @return True if the action was handled.
   */
  protected abstract boolean performAction(boolean fromMenu);

  /**
   * Hook for toggle state changes; does nothing by default.
   *
   * @param checked The new state
   */
  protected void onToggle(boolean checked)
  {
  }

  /**
   * Hook for updating the action state; does nothing by default.
   *
   * @param currentState current action state.
   */
  protected void onUpdate(ActionState currentState)
  {
  }
}
