/*
 * Has a single method, so it can be given as a lambda.
 */
package icons;

/**
 * An action with no arguments and no result, run on demand.
 */
public interface Callback2
{
	void execute();

}
