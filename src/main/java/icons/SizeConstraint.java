/*
 * Interface through which a diagram reports a default width and height for its figures.
 */
package icons;

/** A diagram that gives its figures a default (minimum) width and height. */
public interface SizeConstraint {

	int getDefaultWidth();

	int getDefaultHeight();
}
