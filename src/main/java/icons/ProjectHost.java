/*
 * Callback contract for deferred work: listeners receive events on the event thread until they
 * remove themselves.
 */
package icons;

/**
 * A project that runs work later: a listener given to {@link #runLater} is told of each event the
 * project passes on the event thread (about every {@link #EVENT_INTERVAL} ms while listeners
 * wait) until it removes itself with {@link #removeListener}.
 */
public interface ProjectHost extends LinkModel {

    /** Milliseconds between the events told to waiting listeners. */
    int EVENT_INTERVAL = 20;

    void runLater(ProjectHostListener listener);

    /**
     * This is how a listener ends its run, usually from within onEvent.
     */
    void removeListener(ProjectHostListener listener);
}
