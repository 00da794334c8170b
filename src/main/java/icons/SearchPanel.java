package icons;

/**
 * A panel of a panel factory that shows a search and its results.
 */
public interface SearchPanel {
}
