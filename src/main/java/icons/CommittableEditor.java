package icons;

/**
 * An in-place editor whose pending text is committed on request: it is an {@link EditFlushable},
 * so its text is flushed (as if it lost the focus) before each undo or redo.
 */
public interface CommittableEditor extends EditFlushable {
}
