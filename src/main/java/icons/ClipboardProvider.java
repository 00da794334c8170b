/*
 * Reads the system clipboard and gives back one of two things: a temporary file copied from the
 * first file on it, or a BufferedImage of the image on it. A file list wins over an image when
 * both are there. Any failure while reading or copying is logged as a warning and the result is
 * then null.
 */
package icons;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

/** Hands over the picture on the system clipboard, as a file or as an image. */
public final class ClipboardProvider {
	/**
	 * Has only static methods, so it is never instantiated.
	 */
	private ClipboardProvider() {
	}

	/**
	 * A temporary copy of the first copied file (the caller deletes it), else the copied image,
	 * else null.
	 */
	public static Object getImageContent() {
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		try {
			if (clipboard.isDataFlavorAvailable(DataFlavor.javaFileListFlavor)) {
				List files = (List) clipboard.getData(DataFlavor.javaFileListFlavor);
				if (!files.isEmpty()) {
					File source = (File) files.get(0);
					String name = source.getName();
					int dot = name.lastIndexOf('.');
					// The copy keeps the source's extension: for "logo.png" dot is 4 and the
					// suffix is ".png". A name with no dot, or with only a leading one (dot <= 0),
					// gets ".tmp".
					File copy = File.createTempFile("paste", (dot > 0) ? name.substring(dot) : ".tmp");
					Files.copy(source.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
					return copy;
				}
			}
			if (clipboard.isDataFlavorAvailable(DataFlavor.imageFlavor)) {
				Image image = (Image) clipboard.getData(DataFlavor.imageFlavor);
				if (image instanceof BufferedImage) {
					return image;
				}
				// An image that is not a BufferedImage is drawn onto a new ARGB buffer of the same
				// size. While the image size is still unknown, getWidth(null) is -1 and this
				// constructor throws, so the catch below leads to null.
				BufferedImage buffered = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_ARGB);
				Graphics2D g = buffered.createGraphics();
				g.drawImage(image, 0, 0, null);
				g.dispose();
				return buffered;
			}
		}
		catch (Exception ex) {
			ErrorLogger.warn(ex);
		}
		return null;
	}
}
