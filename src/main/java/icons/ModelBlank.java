/*
 * Marker object carrying no data; its text form is always "blank".
 */
package icons;

/** An empty line in the content of the report model; like a separator, it ends what came before. */
public class ModelBlank {

	public String toString() {
		return "blank";
	}
}
