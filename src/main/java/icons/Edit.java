package icons;

/**
 * An undo step that restores a value of a shape, model or diagram; UndoEdit is the base of the
 * steps that swap a kept value with the current one.
 */
public interface Edit extends UndoableStep {
}
