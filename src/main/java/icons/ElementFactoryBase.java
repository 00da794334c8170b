/*
 * Abstract ConditionReader that adds no members; property handler factories extend it.
 */
package icons;

public abstract class ElementFactoryBase extends ConditionReader
{
}
