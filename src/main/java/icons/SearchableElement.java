package icons;

/**
 * An element of a table that a search filter can test: its documentation, its properties (looked
 * up through a term handler chain, or directly for a null chain) and the id of its user.
 */
public interface SearchableElement {

    /**
     * @param html whether the documentation is wanted with its markup
     * @return the documentation, or null when there is none
     */
    String getDocumentation(boolean html);

    /**
     * The value of the named property; null when it is not set.
     * @param handlers the {@link HandlerChain} that looks the value up, or null to read it directly
     */
    Object getProperty(String name, Object handlers);

    /** The id of the user that the element belongs to, or null. */
    String getUserId();
}
