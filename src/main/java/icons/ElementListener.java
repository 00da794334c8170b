/*
 * Declares the callbacks that listeners on a canvas item receive, each taking an
 * ElementChangeEvent. Because every method has an empty default body, any event added later also
 * needs a default body, or every existing listener stops compiling.
 */
package icons;

/**
 * Hears what happens to an item on a diagram canvas: it changed, moved, was resized, renamed or
 * restyled, or an item was added to, removed from or reordered in its parent. Each event has a
 * default that ignores it, so a listener overrides only the events it handles.
 */
public interface ElementListener {

    default void elementChanged(ElementChangeEvent event) {
    }

    default void elementMoved(ElementChangeEvent event) {
    }

    default void elementResized(ElementChangeEvent event) {
    }

    default void elementRenamed(ElementChangeEvent event) {
    }

    default void elementStyleChanged(ElementChangeEvent event) {
    }

    default void childAdded(ElementChangeEvent event) {
    }

    default void childRemoved(ElementChangeEvent event) {
    }

    default void elementReordered(ElementChangeEvent event) {
    }
}
