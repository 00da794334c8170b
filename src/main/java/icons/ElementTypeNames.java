/*
 * Immutable pair of the two names; toString gives the program's own name, so lists and combo boxes
 * show that one.
 */
package icons;

/**
 * The names of an element's type: the name this program gives it and the universal (tool
 * independent) name it is known by in exchanged models.
 */
public class ElementTypeNames {
	public final String name;
	public final String universalName;

	public ElementTypeNames(String name, String universalName) {
		this.name = name;
		this.universalName = universalName;
	}

	public String toString() {
		return name;
	}
}
