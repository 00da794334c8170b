/*
 * An immutable pair of an entry name and its bytes. The array is stored as passed, not copied, so
 * later changes by the caller show through.
 */
package icons;

/** A named entry of an {@link ImageArchive}. */
public class ImageArchiveEntry {
	private final String name;
	private final byte[] data;

	public ImageArchiveEntry(String name, byte[] data) {
		this.name = name;
		this.data = data;
	}

	public String getName() {
		return name;
	}

	public byte[] getData() {
		return data;
	}
}
