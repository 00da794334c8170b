/*
 * A Condition2 subclass that adds no fields or overrides of its own.
 */
package icons;

public class EmptyCriterion extends Condition2
{     
}
