package icons;

import javax.swing.KeyStroke;

/**
 * The key strokes bound to the program's commands, by command (shortcut) id.
 */
public interface CommandBindings
{
    /** The key stroke of the command, or null when it has none. */
    KeyStroke getStroke(int command);
}
