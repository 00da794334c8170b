/*
 * Gives read and write access to one LayerModel held by the implementing object.
 */
package icons;

/**
 * Stored state that has a layer (its offset on the drawing); undo edits swap it.
 */
public interface LayerTarget {
	LayerModel getLayer();

	void setLayer(LayerModel layer);
}
