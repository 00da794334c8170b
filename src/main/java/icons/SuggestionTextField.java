/*
 * The lookup field's text component. When added to a container, it installs a keymap named
 * "UpDown" that binds Up and Down to the field's select-previous and select-next actions; when
 * removed, it drops those bindings and that keymap.
 */
package icons;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;
import javax.swing.text.Keymap;

class SuggestionTextField extends PromptTextField
{
  final LookupField field;

  SuggestionTextField(LookupField field)
  {
    super();
    this.field = field;
  }
  @Override
  public void addNotify()
  {
    super.addNotify();

    // Install up and down key bindings
    KeyStroke upKey = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0);
    KeyStroke downKey = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);

    // The new keymap's parent is the current keymap, so every other key binding still resolves
    // through it.
    Keymap map = addKeymap("UpDown", getKeymap());
    map.addActionForKeyStroke(upKey, new SelectPreviousAction(field));
    map.addActionForKeyStroke(downKey, new SelectNextAction(field));

    setKeymap(map);
  }
  @Override
  public void removeNotify()
  {
    super.removeNotify();

    KeyStroke upKey = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0);
    KeyStroke downKey = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);

    Keymap map = getKeymap();
    map.removeKeyStrokeBinding(upKey);
    map.removeKeyStrokeBinding(downKey);

    setKeymap(removeKeymap("UpDown"));
  }
}
