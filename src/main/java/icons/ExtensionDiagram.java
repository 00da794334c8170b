/*
 * One query that decides whether the extension points pane is shown along with the diagram.
 */
package icons;

/**
 * A diagram that can show the extension points of its use cases; when it is brought to front with
 * them shown, the extension points pane is shown too.
 */
public interface ExtensionDiagram {

	boolean isExtensionPointShown();
}
