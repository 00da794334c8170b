/*
 * Immutable flag telling whether a block replaces or reuses the box at an index.
 */
package icons;

/**
 * How a block hands out the box at an index: with replace set, a box already there is dropped
 * and a fresh one made; otherwise the existing box is reused.
 */
public class BoxOptions {
	private final boolean replace;

	public BoxOptions(boolean replace) {
		this.replace = replace;
	}

	public boolean isReplace() {
		return replace;
	}
}
