/*
 * The popup holding the suggestion list. Whenever its visibility really changes, it binds Escape
 * and Enter in the text field's keymap to PopupKeyAction while shown and removes those bindings
 * when hidden.
 */
package icons;

import java.awt.event.KeyEvent;

import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.text.Keymap;

class SuggestionPopup extends JPopupMenu
{
  final LookupField field;

  SuggestionPopup(LookupField field)
  {
    super();
    this.field = field;
  }
  @Override
  public void setVisible(boolean b)
  {
    // Calls that repeat the current state do nothing, so the bindings are added once per showing
    // and removed once per hiding.
    if (isVisible() != b)
    {
      super.setVisible(b);

      // Register or unregister escape key and return key
      Keymap map = field.textField.getKeymap();
      KeyStroke escStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
      KeyStroke retStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);

      if (b)
      {
        map.addActionForKeyStroke(escStroke, new PopupKeyAction(field));
        map.addActionForKeyStroke(retStroke, new PopupKeyAction(field));
      }
      else
      {
        map.removeKeyStrokeBinding(escStroke);
        map.removeKeyStrokeBinding(retStroke);
      }
    }
  }
}
