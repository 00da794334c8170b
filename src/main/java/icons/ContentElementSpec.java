/*
 * Names the part "Content Element" for the template editor and adds no other state.
 */
package icons;

/**
 * A content element of a report template: a break that starts a new group of content;
 * ContentElementHandler writes it.
 */
public class ContentElementSpec extends ContentPart {

	public String getDisplayName() {
		return "Content Element";
	}
}
