/*
 * Single method through which callers obtain the CustomNamer.
 */
package icons;

/**
 * Gives the namer that knows the names users chose for the tables and columns made from classes and
 * attributes.
 */
public interface NamerSource {

	CustomNamer getNamer();
}
