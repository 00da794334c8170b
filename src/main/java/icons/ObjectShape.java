package icons;

/**
 * Stored state of a shape whose id and type changes are undoable: the sync adapters record an
 * undo step before they change it, and skip values that did not change.
 */
public class ObjectShape extends Shape2 {
}
