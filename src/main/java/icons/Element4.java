package icons;

/**
 * An element that a selection change is reported for (the source of a user's change of the
 * selected states).
 */
public interface Element4 {
}
