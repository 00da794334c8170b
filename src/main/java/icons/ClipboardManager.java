/*
 * One shared instance fetches the system clipboard on every call rather than caching it. It turns
 * failures into empty answers: false, null or an empty array.
 */
package icons;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/** Reads the system clipboard by the kind of content it holds. */
public class ClipboardManager {
	private static final ClipboardManager instance = new ClipboardManager();

	public static ClipboardManager getInstance() {
		return instance;
	}

	private Clipboard clipboard() {
		return Toolkit.getDefaultToolkit().getSystemClipboard();
	}

	public boolean hasData(DataFlavor key) {
		try {
			return clipboard().isDataFlavorAvailable(key);
		}
		catch (IllegalStateException ex) {
			// the clipboard is busy with another application.
			return false;
		}
	}

	/** The content of that kind, or null when the clipboard holds none. */
	public Object get(DataFlavor key) {
		try {
			return clipboard().getData(key);
		}
		catch (UnsupportedFlavorException | IOException | IllegalStateException ex) {
			// A failure is logged as a warning and reported as null, the same as having no
			// content, so callers cannot tell the two apart.
			ErrorLogger.warn(ex);
			return null;
		}
	}

	public DataFlavor[] getAvailableFlavors() {
		try {
			return clipboard().getAvailableDataFlavors();
		}
		catch (IllegalStateException ex) {
			// A busy clipboard yields an empty array, never null.
			return new DataFlavor[0];
		}
	}
}
