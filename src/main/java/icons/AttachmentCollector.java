/*
 * Gathers step attachments while a step table is written and renders them afterwards. Callers add
 * entries in table order, and writeTo emits the entries in that same order. For each entry it
 * writes a heading caption, an img tag whose src is the file's URI, and an empty line.
 */
package icons;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the attachments of the steps a step table lists, with the step number and the index of
 * each among its step's attachments, so they can be written after the table ({@link #writeTo}).
 * The filter chooses which attached files are collected: images unless given another.
 */
public class AttachmentCollector {
	/** Image files, the attachments shown under a step table by default. */
	public static final FileFilter IMAGES = new FileFilter() {
		public boolean accept(File file) {
			// Matching is by lower-cased suffix, so PHOTO.JPG is accepted; files are never opened
			// to check their content.
			String name = file.getName().toLowerCase();
			return name.endsWith(".png") || name.endsWith(".gif") || name.endsWith(".jpg") || name.endsWith(".jpeg")
					|| name.endsWith(".bmp");
		}
	};

	final FileFilter filter;
	private final List<Entry> entries = new ArrayList<Entry>();

	public AttachmentCollector() {
		this(IMAGES);
	}

	public AttachmentCollector(FileFilter filter) {
		this.filter = filter;
	}

	public void addAttachment(Attachment attachment, String number, int index) {
		entries.add(new Entry(attachment, number, index));
	}

	/** Writes each attachment collected: a caption with its step number (and index) and the image. */
	public void writeTo(HtmlDocument document) {
		for (Entry entry : entries) {
			StringBuilder caption = new StringBuilder(entry.number);
			// Index 0 gets no suffix, and later indexes show one-based, so step 2.1 with index 1
			// becomes "2.1 (2)".
			if (entry.index > 0) {
				caption.append(" (").append(entry.index + 1).append(')');
			}
			String description = entry.attachment.getDescription();
			// Falls back on the file name when the description is null or has no characters,
			// giving for example "2.1 diagram.png".
			caption.append(' ').append(description != null && description.length() > 0 ? description : entry.attachment.getName());
			document.add(new HtmlHeading(HtmlEscaper.escape(caption.toString()), "Category_Level3", 0));
			// The path becomes an absolute file URI, escaped so that quotes or ampersands cannot
			// break the attribute.
			document.add("<img src=\"" + HtmlEscaper.escape(new File(entry.attachment.getPath()).toURI().toString()) + "\"/>");
			document.add(new HtmlEmptyLine());
		}
	}

	private static final class Entry {
		final Attachment attachment;
		final String number;
		final int index;

		Entry(Attachment attachment, String number, int index) {
			this.attachment = attachment;
			this.number = number;
			this.index = index;
		}
	}
}
