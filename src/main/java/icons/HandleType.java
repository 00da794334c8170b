/*
 * Two handle kinds, side or middle; fromName rejects unknown names with IllegalArgumentException.
 */
package icons;

public enum HandleType
{
    SIDE, MIDDLE;
    public static HandleType[] getAll()
    {
        return values().clone();
    }
    public static HandleType fromName(String name)
    {
        return Enum.valueOf(HandleType.class, name);
    }
}
