package icons;

/**
 * Observer of a document section, registered with {@link Section#addObserver}; the text handler of
 * a {@link HandlerProvider} is one.
 */
public interface PageListener {
}
