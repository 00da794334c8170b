/*
 * Lazily created singleton that adapts ShortcutRegistry to CommandBindings, turning a missing
 * shortcut into a placeholder definition with VK_UNDEFINED.
 */
package icons;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * The shortcut registry seen as the toolbar's key bindings: every command id gives a key
 * definition, whose key code is 0 when the command has no shortcut.
 */
public class KeyRegistry extends ShortcutRegistry implements CommandBindings
{
    private static KeyRegistry instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized KeyRegistry getInstance()
    {
        if (instance == null)
        {
            instance = new KeyRegistry();
        }
        return instance;
    }

    /** The binding of the command; never null. */
    public KeyDefinition getBinding(int command)
    {
        Shortcut shortcut = getShortcut(command);
        // A fresh placeholder is built on each call; VK_UNDEFINED is 0, which matches the no-key
        // rule of KeyDefinition.
        return shortcut != null ? shortcut : new Shortcut(KeyStroke.getKeyStroke(KeyEvent.VK_UNDEFINED, 0));
    }

    public KeyStroke getStroke(int command)
    {
        return getKeyStroke(command);
    }
}
