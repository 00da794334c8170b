package icons;

/**
 * Kept by a composite undo item or an undo group for the code that checks whether the item may
 * still be undone.
 */
public interface ItemValidator {
}
