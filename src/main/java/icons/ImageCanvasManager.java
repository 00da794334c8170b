/*
 * A single shared instance puts an ImageCanvas on the system clipboard as one Transferable,
 * offering both the image and its data text.
 */
package icons;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/** Puts image canvases on the system clipboard, as an image and as their data text. */
public class ImageCanvasManager {
	private static final ImageCanvasManager instance = new ImageCanvasManager();

	public static ImageCanvasManager getInstance() {
		return instance;
	}

	public void copy(final ImageCanvas canvas) {
		// A null data text is offered as an empty string, so the string flavour always has a
		// value.
		final StringSelection text = new StringSelection(canvas.getDataText() == null ? "" : canvas.getDataText());
		Transferable content = new Transferable() {
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[] { DataFlavor.imageFlavor, DataFlavor.stringFlavor };
			}

			public boolean isDataFlavorSupported(DataFlavor flavor) {
				return DataFlavor.imageFlavor.equals(flavor) || DataFlavor.stringFlavor.equals(flavor);
			}

			public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, java.io.IOException {
				if (DataFlavor.imageFlavor.equals(flavor)) {
					// The canvas is itself a BufferedImage, so it serves directly as the image
					// flavour's java.awt.Image.
					return canvas;
				}
				// Every other flavour goes to the StringSelection, which gives the text for
				// stringFlavor and throws UnsupportedFlavorException for anything else.
				return text.getTransferData(flavor);
			}
		};
		// No clipboard owner is passed, so nothing is told when other content replaces this.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(content, null);
	}
}
