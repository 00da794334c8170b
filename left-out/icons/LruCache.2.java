package icons;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache utilizing a linked hash map which stores at most maxSize
 * entries, dropping the least recently accessed ones.
 */
public class LruCache extends LinkedHashMap {

	private final int maxSize;

	public LruCache(final int maxSize) {
		// Access order is on, so reads also refresh an entry; 1 + maxSize capacity at load factor
		// 1 avoids rehashing.
		super(1 + maxSize, 1.0f, true);
		this.maxSize = maxSize;
	}

	@Override
	protected boolean removeEldestEntry(final Map.Entry entry) {
		return (super.size() > maxSize);
	}

}
