/*
 * A checked exception carrying only a message, so callers must catch it or declare it.
 */
package icons;

/**
 * Thrown when the type of a node of a parsed script can't be worked out, as when it names a class
 * that is not found.
 */
public class TypeResolutionException extends Exception {

    public TypeResolutionException(String message) {
        super(message);
    }
}
