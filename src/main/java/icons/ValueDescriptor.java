/*
 * Callers read the three texts to show a conflicting value side by side, use hasChanges to decide
 * whether it needs resolving, and then call either apply or discard; getType and getAttributeName
 * tell how and where it is shown.
 */
package icons;

/**
 * A value of an element in conflict between the local copy and the server: its texts on both
 * sides and as shown, which attribute it is, and whether it was changed; {@link #apply()} keeps
 * the chosen value, {@link #discard()} drops the edit.
 */
public interface ValueDescriptor
{
  Object getLocalText();

  Object getServerText();

  Object getDisplayText();

  /** Whether the local and server values differ (there is something to resolve). */
  boolean hasChanges();

  void apply();

  void discard();

  /** The name of the attribute the value belongs to, e.g. "documentation". */
  String getAttributeName();

  /** The kind of value (1: shown with its server row even when unchanged). */
  int getType();
}
