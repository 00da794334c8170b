/*
 * LimitedCache under another name, built with a capacity and adding nothing of its own.
 */
package icons;

/**
 * A thumbnail cache holding at most a number of images; the name the thumbnail strips use for
 * {@link LimitedCache}.
 */
public class SizeLimit extends LimitedCache {
	public SizeLimit(int capacity) {
		super(capacity);
	}
}
