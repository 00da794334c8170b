/*
 * Two fixed values that choose how a diagram is drawn into an image.
 */
package icons;

/**
 * How a diagram is drawn into an image: as it is (NORMAL) or as an overview of the whole diagram
 * (OVERVIEW), rather than only the part a filter restricts it to.
 */
public enum DiagramMode {
	NORMAL,
	OVERVIEW
}
