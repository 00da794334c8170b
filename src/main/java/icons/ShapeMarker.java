package icons;

/**
 * Marker interface for shapes.
 */
public interface ShapeMarker 
extends ElementMarker { 
}//end ShapeMarker
