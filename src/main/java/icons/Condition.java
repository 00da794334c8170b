/*
 * Single-method check that decides whether an action may run.
 */
package icons;

public interface Condition
{
    boolean isAllowed();
}
