/*
 * A report content part whose only member of its own is the display name "Blank".
 */
package icons;

/**
 * A blank line of a report template; BlankContentHandler writes it as a separator.
 */
public class BlankContentSpec extends ContentPart {

	public String getDisplayName() {
		return "Blank";
	}
}
