package icons;

/**
 * Helpers for resolving conflicts between local and server values.
 */
public final class ConflictUtils
{
  private ConflictUtils()
  {
  }

  /** Whether two values are the same (see {@link ValueUtils#sameValue}). */
  public static boolean isEqual(Object a, Object b)
  {
    return ValueUtils.sameValue(a, b);
  }
}
