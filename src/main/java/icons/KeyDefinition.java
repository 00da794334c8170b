/*
 * Minimal read-only view of a shortcut key, implemented by Shortcut and handed out by KeyRegistry.
 */
package icons;

/**
 * The key of a command's shortcut: a key code (0 when the command has no key) and its modifiers.
 * Shortcut is the definition the shortcut registry hands out.
 */
public interface KeyDefinition
{
    int getKeyCode();

    int getModifiers();
}
