/*
 * A map holding at most maxSize entries; a put that exceeds it evicts the least recently accessed
 * entry.
 */
package icons;

import java.util.LinkedHashMap;
import java.util.Map;

class LruCache extends LinkedHashMap
{

    public LruCache(final int maxSize)
    {
        // The third argument, true, sets access order, so reads also refresh an entry.
        super(maxSize + 1, 1.0f, true);
        this.maxSize = maxSize;
    }


    @Override
    protected boolean removeEldestEntry(final Map.Entry eldest)
    {
        return super.size() > maxSize;
    }

    private final int maxSize;
}
