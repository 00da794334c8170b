/*
 * Keeps a project's files as entries in a map keyed by path and tracks whether anything changed
 * since the last load. Adding or removing an entry and any change of an entry's content set the
 * modified flag. toJson and fromJson turn the store into a JSON object of paths to Base64 content
 * and back.
 */
package icons;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The files that go with a project (images, stored texts, settings), kept by path. A store is
 * saved with its project.
 */
public class FileStore {

	/**
	 * Insertion order makes findFiles and toJson list entries in the order they were made or
	 * loaded.
	 */
	private final Map<String, FileEntry> entries = new LinkedHashMap<String, FileEntry>();

	private boolean modified;

	/** The entry of the path, or null when there is none. */
	public FileEntry getEntry(String path) {
		return entries.get(path);
	}

	public FileEntry getFile(String path) {
		return getEntry(path);
	}

	public FileEntry find(String path) {
		return getEntry(path);
	}

	public FileEntry findFile(String path) {
		return getEntry(path);
	}

	public boolean contains(String path) {
		return entries.containsKey(path);
	}

	/** The entry of the path, made empty when there is none. */
	public FileEntry createEntry(String path) {
		// An existing entry is returned unchanged, so creating a path twice neither clears its
		// content nor sets the flag.
		FileEntry entry = entries.get(path);
		if (entry == null) {
			entry = new FileEntry(this, path);
			entries.put(path, entry);
			modified = true;
		}
		return entry;
	}

	public FileEntry createFile(String path) {
		return createEntry(path);
	}

	public FileEntry create(String path) {
		return createEntry(path);
	}

	/** The entries whose path starts with the prefix, in the order they were made. */
	public FileEntry[] findFiles(String prefix) {
		List<FileEntry> result = new ArrayList<FileEntry>();
		for (FileEntry entry : entries.values()) {
			// A null prefix matches every entry.
			if (prefix == null || entry.getPath().startsWith(prefix)) {
				result.add(entry);
			}
		}
		return result.toArray(new FileEntry[result.size()]);
	}

	public boolean removeEntry(FileEntry entry) {
		// Only the very object stored under its path is removed: an entry from before fromJson,
		// whose path now maps to a new object, stays out of reach and gives false.
		if (entry != null && entries.get(entry.getPath()) == entry) {
			entries.remove(entry.getPath());
			modified = true;
			return true;
		}
		return false;
	}

	public boolean isModified() {
		return modified;
	}

	void changed(FileEntry entry) {
		modified = true;
	}

	/** The entries as a JSON object: path to content (Base64). */
	JsonObject toJson() {
		JsonObject json = new JsonObject();
		for (FileEntry entry : entries.values()) {
			json.put(entry.getPath(), Base64.getEncoder().encodeToString(entry.getContent()), false);
		}
		return json;
	}

	/** Replaces the entries by those of a JSON object written by {@link #toJson()}. */
	void fromJson(JsonObject json) {
		entries.clear();
		for (JsonPrimitive member : json.getValues()) {
			FileEntry entry = new FileEntry(this, member.getName());
			String text = member.getString();
			// setContent sets the flag even while loading, which is why the flag is cleared once
			// every entry is in.
			entry.setContent(text == null ? new byte[0] : Base64.getDecoder().decode(text));
			entries.put(entry.getPath(), entry);
		}
		modified = false;
	}
}
