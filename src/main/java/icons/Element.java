package icons;

/**
 * A model element as the object tree's node actions take it (see NodeActions): shown, renamed, added,
 * deleted, linked or unlinked. The actions name it as a type only.
 */
public interface Element {
}
