/*
 * Maps a diagram element to its browser node through one method.
 */
package icons;

/**
 * Gives the browser node of an element (the node its strategy keeps).
 */
public interface ModelNodeLoader {
	BrowserNode loadModel(DiagramElement3 element);
}
