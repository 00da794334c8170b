package icons;

/**
 * A part of a document's structure: a {@link Section} or a {@link Page}.
 */
public interface DocumentElement {

    /** The name of the section or page. */
    String getName();
}
