/*
 * Writes its byte content to the file store entry at its URL when applied, creating the entry
 * first if the store has none.
 */
package icons;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Modifies file's content.
 */
public class FileContentChange extends FileChange {

	private byte[] content;

	public FileContentChange(String url, byte[] content) {
		super(url);
		this.content = content;
	}

	public void setContent(byte[] bytes) {
		this.content = bytes;
	}

	public byte[] getContent() {
		return this.content;
	}

	@Override
	protected void apply(ChangeContext ctx) throws Exception {
		writeResource(ctx, getUrl(), content);
	}

	public static void writeResource(ChangeContext ctx, String url, byte[] content) throws Exception, IOException {
		// A null url or null content makes this a no-op, and a null output stream skips the write
		// without error; the stream is closed in finally even if the write throws.
		if (url != null && content != null) {
			FileStore store = ctx.getFileStore();
			FileEntry entry = store.getFile(url);
			if (entry == null) {		// implicit create:
				entry = store.createFile(url);
			}
			OutputStream output = entry.openOutputStream(false);
			if (output != null) {
				try {
					output.write(content);
				}
				finally {
					output.close();
				}
			}
		}
	}
}
