/*
 * Three anchor positions; getAll returns a copy that callers may change.
 */
package icons;

enum Anchor2
{
    MIDDLE, MIN, MAX;

    public static Anchor2[] getAll()
    {
        return values().clone();
    }
    public static Anchor2 fromName(String name)
    {
        return Enum.valueOf(Anchor2.class, name);
    }
}
