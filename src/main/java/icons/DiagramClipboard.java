/*
 * Puts rendered diagrams on the system clipboard in one of three forms: an image, plain text, or
 * raw bytes under a MIME type. Each method installs a Transferable with a single flavor that
 * rejects every other flavor.
 */
package icons;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.ByteArrayInputStream;

/**
 * Puts diagram renderings on the system clipboard: as an image, as text, or as the bytes of a
 * document format (PDF, EMF...) under its MIME type.
 */
final class DiagramClipboard {
	private DiagramClipboard() {
	}

	private static Clipboard clipboard() {
		return Toolkit.getDefaultToolkit().getSystemClipboard();
	}

	/**
	 * The image is held by reference, and a null owner means no notice is given when other content
	 * replaces it.
	 */
	static void copyImage(final Image image) {
		clipboard().setContents(new Transferable() {
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[] { DataFlavor.imageFlavor };
			}

			public boolean isDataFlavorSupported(DataFlavor flavor) {
				return DataFlavor.imageFlavor.equals(flavor);
			}

			public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
				if (!isDataFlavorSupported(flavor)) {
					throw new UnsupportedFlavorException(flavor);
				}
				return image;
			}
		}, null);
	}

	static void copyText(String text) {
		StringSelection selection = new StringSelection(text);
		// The StringSelection is both the content and its own clipboard owner.
		clipboard().setContents(selection, selection);
	}

	/** Puts the bytes on the clipboard as a stream of the given MIME type. */
	static void copyBytes(String mimeType, final byte[] bytes) {
		// The flavor's representation class is InputStream, and the MIME type also serves as its
		// readable name; for example, "application/pdf" becomes
		// "application/pdf;class=java.io.InputStream".
		final DataFlavor flavor = new DataFlavor(mimeType + ";class=java.io.InputStream", mimeType);
		clipboard().setContents(new Transferable() {
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[] { flavor };
			}

			public boolean isDataFlavorSupported(DataFlavor f) {
				return flavor.equals(f);
			}

			public Object getTransferData(DataFlavor f) throws UnsupportedFlavorException {
				if (!isDataFlavorSupported(f)) {
					throw new UnsupportedFlavorException(f);
				}
				// Each request gets a fresh stream over the same bytes, so every paste reads from
				// the start.
				return new ByteArrayInputStream(bytes);
			}
		}, null);
	}
}
