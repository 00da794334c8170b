/*
 * Holds an ordered list of named byte entries and converts it to and from a single zip byte array.
 * toByteArray writes the entries in insertion order, and read restores them in the order they
 * appear in the zip.
 */
package icons;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * The named entries of a copied image (the serialized shapes and their rendering), stored
 * together as one zip.
 */
public class ImageArchive {
	private final List<ImageArchiveEntry> entries = new ArrayList<ImageArchiveEntry>();

	public void add(ImageArchiveEntry entry) {
		entries.add(entry);
	}

	/** The entry of that name, or null. */
	public ImageArchiveEntry get(String name) {
		// This is a linear search. If two entries share a name, the first one added wins.
		for (ImageArchiveEntry entry : entries) {
			if (entry.getName().equals(name)) {
				return entry;
			}
		}
		return null;
	}

	public byte[] toByteArray() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		for (ImageArchiveEntry entry : entries) {
			// ZipOutputStream rejects a second entry with a name already written, throwing a
			// ZipException, so duplicate names make toByteArray fail.
			zip.putNextEntry(new ZipEntry(entry.getName()));
			zip.write(entry.getData());
			zip.closeEntry();
		}
		// Closing the zip writes its central directory; the bytes are complete only after this
		// call.
		zip.close();
		return bytes.toByteArray();
	}

	/** Reads an archive written by {@link #toByteArray()}. */
	public static ImageArchive read(byte[] data) throws IOException {
		ImageArchive archive = new ImageArchive();
		ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data));
		for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
			// readAllBytes reads up to the end of the current entry only, because ZipInputStream
			// reports the end of each entry. Data that is not a zip gives an empty archive or an
			// exception.
			archive.add(new ImageArchiveEntry(entry.getName(), zip.readAllBytes()));
		}
		zip.close();
		return archive;
	}
}
