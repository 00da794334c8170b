/*
 * Two mutable flags, read and set directly by code in this package.
 */
package icons;

/**
 * What the Show View dialog ({@link ShowViewDialog}) does with the view the user picks: open its
 * diagram, and select the view in it. Both are on by default.
 */
class DuplicateOptions {

	boolean openDiagram = true;

	boolean selectView = true;
}
