/*
 * Writes the closing div tag that ends the block SectionTitle.toString opens.
 */
package icons;

/**
 * The end of a section of a report page: it closes the block a {@link SectionTitle} opened.
 */
public class SectionEnd {
	@Override
	public String toString() {
		return "</div>";
	}
}
