package icons;

/**
 * What the routing surface adds to a mouse event for a {@link MouseTarget} beyond the AWT event
 * itself (such as the item under the pointer); each surface supplies its own.
 */
public interface MouseEventInfo {
}
