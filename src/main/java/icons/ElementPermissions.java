/*
 * Decides whether an element may be changed from its own modify flags and from its registered
 * container.
 */
package icons;

/**
 * Whether the user may change an element: it must allow modification (or be locked in a way that
 * still allows it), and the container it is registered with must not be read-only.
 */
public final class ElementPermissions
{
    private ElementPermissions()
    {
    }

    public static boolean isEditable(ModelElement2 element)
    {
        if (element == null)
        {
            return false;
        }
        // Both checks must pass. An element that may be modified still fails inside a read-only
        // container.
        return (element.canModify() || element.isAllowModifyForLocked())
            && ModelContainer.isEditable(element);
    }
}
