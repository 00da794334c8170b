/*
 * Turns a member's cascade setting into a cascade string, falling back on the lock strategy when
 * none is set.
 */
package icons;

/**
 * Works out the cascade styles of a mapped member.
 */
public class CascadeResolver
{
    private CascadeResolver()
    {
    }

    /**
     * The member's cascade setting, trimmed; a member without one (or with "none") cascades "lock"
     * when the strategy is lockable, else "none".
     */
    public static String resolve(MemberModel resource, LockStrategy strategy)
    {
        String cascade = resource.getCascade();
        // A blank value or " none " after trimming counts as unset; "save-update " comes back as
        // "save-update".
        if (cascade == null || cascade.trim().length() == 0 || "none".equals(cascade.trim()))
        {
            return strategy != null && strategy.isLockable() ? "lock" : "none";
        }
        return cascade.trim();
    }
}
