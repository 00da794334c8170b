/*
 * A fixed pair of font table id and font name; toString gives the name alone.
 */
package icons;

/** A font of a drawing file's font table: its id there and the font's name. */
public class FaceName {

	private final String id;
	private final String name;

	public FaceName(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}
}
