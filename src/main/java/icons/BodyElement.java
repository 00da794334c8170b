package icons;

/**
 * A block of a document's body (such as a paragraph, table or figure) that is placed on a
 * {@link Page}.
 */
public interface BodyElement {
}
