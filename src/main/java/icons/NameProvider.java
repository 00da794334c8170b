/*
 * Base for objects that give the model's name; toString returns that name, so displays that use
 * toString show it.
 */
package icons;

/** Gives the name the model is shown by (e.g. as the root of the model tree). */
public abstract class NameProvider {

	public abstract String getModelName();

	public String toString() {
		return getModelName();
	}
}
