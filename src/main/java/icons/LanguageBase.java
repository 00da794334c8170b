/*
 * Describes a language by its name and its case rule, and shows its name wherever the object is
 * turned into text.
 */
package icons;

/** A programming language code is written or read in: its name and whether it ignores case. */
abstract class LanguageBase {

	public abstract String getName();

	/** Whether names that differ only in case are the same name in the language. */
	public abstract boolean isCaseInsensitive();

	public String toString() {
		return getName();
	}
}
