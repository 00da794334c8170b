/*
 * Holds constants only; ELEMENT_NAMES is built from String[].class, so its data comes back as a
 * String array.
 */
package icons;

import java.awt.datatransfer.DataFlavor;

/** The kinds of content the program puts on the clipboard besides text and images. */
public final class ClipboardKeys {
	private ClipboardKeys() {
	}

	/** The names of model elements (a String[]), pasted as new elements. */
	public static final DataFlavor ELEMENT_NAMES = new DataFlavor(String[].class, "Element Names");
}
