/*
 * Static helpers. Resource icons are delegated to IconLoader. Web images are fetched on a daemon
 * worker thread, which downloads into a cache file unless that file already exists, lets the
 * callback transform the icon on the worker thread, and then hands the result to onImageLoaded on
 * the event thread.
 */
package icons;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

/**
 * Loads images: those shipped with the program (by resource path), and images from the web,
 * which are fetched in the background and kept in a cache folder so they are fetched once.
 */
public final class ImageLoader {

	private ImageLoader() {
	}

	/** The image shipped with the program at the resource path. */
	public static ImageIcon load(String resourcePath) {
		return IconLoader.loadIcon(resourcePath);
	}

	/** Same as {@link #load(String)}. */
	public static ImageIcon loadIcon(String resourcePath) {
		return load(resourcePath);
	}

	/**
	 * Fetches the image at the address in the background (from the cache folder when it was
	 * fetched before) and hands it to the callback on the event thread. Fails at once when the
	 * cache folder cannot be made or the address is not valid.
	 */
	public static void load(final String address, String cacheDir, final ImageCallback callback) throws IOException {
		final URL url = new URL(address);
		// A null cache folder means the system temp folder.
		final File folder = new File(cacheDir == null ? System.getProperty("java.io.tmpdir") : cacheDir);
		if (!folder.isDirectory() && !folder.mkdirs()) {
			throw new IOException("Cannot make the image cache folder " + folder);
		}
		// The cache file's name is the address's hash in hex plus the extension of the address
		// path.
		final File cached = new File(folder, Integer.toHexString(address.hashCode()) + extensionOf(url.getPath()));
		Thread worker = new Thread(new Runnable() {
			public void run() {
				try {
					if (!cached.isFile()) {
						// Downloads into a .part file and renames it only when complete, so an
						// interrupted fetch never leaves a half file that later calls would take
						// as cached.
						File part = new File(cached.getPath() + ".part");
						try (InputStream in = url.openStream()) {
							Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
						}
						Files.move(part.toPath(), cached.toPath(), StandardCopyOption.REPLACE_EXISTING);
					}
					final ImageIcon result = callback.processImage(new ImageIcon(cached.getPath()));
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							callback.onImageLoaded(result);
						}
					});
				} catch (IOException e) {
					ErrorLogger.log(e);
				}
			}
		}, "image loader");
		worker.setDaemon(true);
		worker.start();
	}

	private static String extensionOf(String path) {
		int dot = path == null ? -1 : path.lastIndexOf('.');
		int slash = path == null ? -1 : path.lastIndexOf('/');
		// Keeps an extension of up to four characters after the dot in the last path segment:
		// /a/b.png gives .png and /x.jpeg gives .jpeg, while /a.b/c and /file.backup give .img.
		return dot > slash && dot >= 0 && path.length() - dot <= 5 ? path.substring(dot) : ".img";
	}
}
