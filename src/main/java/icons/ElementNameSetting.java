/*
 * Holds one model type's default name settings as immutable public fields, and toString writes
 * them back in the "Type=alignment[,fontSize]" form that ElementNameSettings reads.
 */
package icons;

/**
 * How the names of elements of one model type were shown by default in older projects: the model
 * type, the alignment code of the name (3 to 9, as the project format stores alignments) and the
 * font size, when one was set.
 */
public class ElementNameSetting {
	public final String name;
	/**
	 * Kept as a char but handled as a number: it is read from an integer code and printed through
	 * an int cast.
	 */
	public final char alignment;
	/**
	 * Null when the setting gave no font size.
	 */
	public final Integer fontSize;

	public ElementNameSetting(String name, char alignment, Integer fontSize) {
		this.name = name;
		this.alignment = alignment;
		this.fontSize = fontSize;
	}

	public String toString() {
		// Example: alignment code 5 and font size 12 give "Type=5,12"; with no size, "Type=5".
		return name + "=" + (int) alignment + (fontSize == null ? "" : "," + fontSize);
	}
}
