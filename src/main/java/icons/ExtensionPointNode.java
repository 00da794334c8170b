/*
 * One query telling whether the diagram's extension point is shown.
 */
package icons;

/** A diagram that stands for an extension point; while the point is shown, the navigator selects it. */
public interface ExtensionPointNode {
	boolean isExtensionPointShown();
}
