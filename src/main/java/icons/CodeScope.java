package icons;

/**
 * Where an element read from code sits lexically.
 */
public interface CodeScope {

    /** The section of the code the element is local to; null in code unit scope. */
    Section getSection();
}
