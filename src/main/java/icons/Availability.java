/*
 * Reports whether something is available and whether undo and redo can run.
 */
package icons;

/**
 * 可用性
 */
public interface Availability {

    boolean isAvailable();

    boolean canUndo();

    boolean canRedo();

}
