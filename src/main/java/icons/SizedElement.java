/*
 * Interface for a figure that reports whether its size is fixed and, if so, its fixed size.
 */
package icons;

/**
 * A figure whose size may be fixed: when {@link #isFixedSize()} is true, the layout gives it the
 * size of {@link #getFixedValue()} grid units instead of fitting its content.
 */
public interface SizedElement {

	boolean isFixedSize();

	/** The fixed size, in grid units, used while {@link #isFixedSize()} is true. */
	int getFixedValue();
}
