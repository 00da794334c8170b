/*
 * Three ordering outcomes; fromName throws IllegalArgumentException for names that match no
 * constant.
 */
package icons;

enum Comparison
{
    LESS_THAN,
    EQUALS,
    GREATER_THAN;

    public static Comparison[] getAll()
    {
        return values().clone();
    }

    public static Comparison fromName(String name)
    {
        return Enum.valueOf(Comparison.class, name);
    }
}
