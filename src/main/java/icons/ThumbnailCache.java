/*
 * A size-limited cache of thumbnails. The capacity is passed straight to SizeLimit, which does all
 * the work.
 */
package icons;

/**
 * The thumbnail cache of a diagram group panel or tray; see {@link LimitedCache}.
 */
public class ThumbnailCache extends SizeLimit {
	public ThumbnailCache(int capacity) {
		super(capacity);
	}
}
