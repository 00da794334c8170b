/*
 * Caches images by string key up to a fixed capacity, using a LinkedHashMap in access order. Both
 * get and put move an entry to the most recent end, and trimming after each put removes entries
 * from the oldest end. All access to the map is synchronized on the cache.
 */
package icons;

import java.awt.Image;
import java.util.LinkedHashMap;

/**
 * Thumbnail images by key (e.g. diagram id), keeping at most a number of entries: the least
 * recently used entry is dropped to make room.
 */
public class LimitedCache {
	private final int capacity;
	private final LinkedHashMap<String, Image> images;

	public LimitedCache(int capacity) {
		// A capacity below 1 is raised to 1, so the cache always keeps at least the last image
		// put.
		this.capacity = Math.max(1, capacity);
		// The true argument selects access order; with insertion order, trim would drop the oldest
		// insert instead of the least used.
		this.images = new LinkedHashMap<String, Image>(16, 0.75f, true);
	}

	public int getCapacity() {
		return capacity;
	}

	/** The cached image, or null; counts as a use. */
	public synchronized Image get(String key) {
		return images.get(key);
	}

	public synchronized void put(String key, Image image) {
		images.put(key, image);
		trim();
	}

	public synchronized void remove(String key) {
		images.remove(key);
	}

	public synchronized int size() {
		return images.size();
	}

	/** Drops least recently used entries while there are more than the capacity. */
	private void trim() {
		while (images.size() > capacity) {
			// In access order the iterator's first key is the least recently used one.
			String eldest = images.keySet().iterator().next();
			images.remove(eldest);
		}
	}
}
