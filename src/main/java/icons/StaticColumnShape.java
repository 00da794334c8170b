package icons;

/**
 * A shape that keeps its place on an overview canvas: a static column of a wireframe table. The
 * canvas never detaches such a shape and orders it ahead of the free shapes, with the containers.
 */
public interface StaticColumnShape {
}
