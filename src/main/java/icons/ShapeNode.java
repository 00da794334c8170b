/*
 * Minimal contract for a part of a drawn shape: it reports only its integer kind.
 */
package icons;

/**
 * A part of a drawn shape (a path, a gradient, an empty part...) that a shape node adapter keeps in
 * step with its stored state. The kind says which part it is, as ShapeFactory makes them.
 */
public interface ShapeNode {
	int getKind();
}
