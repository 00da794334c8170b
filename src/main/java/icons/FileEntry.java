/*
 * Keeps one stored file as a path and a byte array that callers only ever receive as copies. Every
 * content change goes through setContent, which reports the entry to its store so the store is
 * marked modified. Output streams collect bytes in memory and commit them on close; the several
 * input and output method names all lead to the same two streams.
 */
package icons;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file kept in a {@link FileStore}: a path and its bytes. What is written to an output stream
 * becomes the content when the stream is closed.
 */
public class FileEntry {

	private final FileStore store;

	private final String path;

	private byte[] content = new byte[0];

	FileEntry(FileStore store, String path) {
		this.store = store;
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	/** The last part of the path. */
	public String getName() {
		int slash = path.lastIndexOf('/');
		return slash < 0 ? path : path.substring(slash + 1);
	}

	public FileStore getStore() {
		return store;
	}

	public byte[] getContent() {
		return content.clone();
	}

	public void setContent(byte[] content) {
		// Null is stored as an empty file; the array is copied, so the caller keeps no handle on
		// the stored content.
		this.content = content == null ? new byte[0] : content.clone();
		store.changed(this);
	}

	public long getSize() {
		return content.length;
	}

	public InputStream openInput() {
		// Reads the current array directly; setContent swaps in a new array, so a stream that is
		// already open keeps reading the old bytes.
		return new ByteArrayInputStream(content);
	}

	public InputStream openStream() {
		return openInput();
	}

	public InputStream getInputStream() {
		return openInput();
	}

	public InputStream openInputStream() {
		return openInput();
	}

	/** A stream whose bytes replace the content when it is closed. */
	public OutputStream openOutput() {
		return openOutputStream(false);
	}

	public OutputStream getOutputStream() {
		return openOutput();
	}

	public OutputStream openOutputStream() {
		return openOutput();
	}

	/** A stream whose bytes replace the content (or, with append, are added to it) when it is closed. */
	public OutputStream openOutputStream(final boolean append) {
		return new ByteArrayOutputStream() {
			private boolean closed;

			public void close() throws IOException {
				// The flag makes a second close do nothing, so the content is committed and the
				// store notified only once.
				if (!closed) {
					closed = true;
					byte[] written = toByteArray();
					if (append) {
						// Appending joins the content as it is at close time with the written
						// bytes: a 3-byte file plus 2 written bytes becomes 5 bytes.
						byte[] joined = new byte[content.length + written.length];
						System.arraycopy(content, 0, joined, 0, content.length);
						System.arraycopy(written, 0, joined, content.length, written.length);
						written = joined;
					}
					setContent(written);
				}
			}
		};
	}

	public String toString() {
		return path;
	}
}
