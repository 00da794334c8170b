/*
 * parse splits link text at the first '|' into an address and options, and build joins the two
 * back together.
 */
package icons;

/**
 * The link text of a model element link: the element's address ("Model::Package::Class"),
 * optionally followed by '|' and the link's display options.
 */
public class ModelLinkParser {
	private static final char SEPARATOR = '|';

	private final String address;
	private final String options;

	private ModelLinkParser(String address, String options) {
		this.address = address;
		this.options = options;
	}

	public static ModelLinkParser parse(String linkText) {
		String text = linkText == null ? "" : linkText;
		// Only the first separator splits: "A::B|x|y" gives address "A::B" and options "x|y". Null
		// text parses as an empty address, and "A|" gives empty options, not null.
		int index = text.indexOf(SEPARATOR);
		if (index < 0) {
			return new ModelLinkParser(text, null);
		}
		return new ModelLinkParser(text.substring(0, index), text.substring(index + 1));
	}

	/** The link text for the address with the given options (none for null or ""). */
	public static String build(String address, String options) {
		// Empty options are dropped, so parse(build("A", "")) gives null options.
		return options == null || options.length() == 0 ? address : address + SEPARATOR + options;
	}

	public String getAddress() {
		return address;
	}

	/** The display options, or null when the link has none. */
	public String getOptions() {
		return options;
	}
}
