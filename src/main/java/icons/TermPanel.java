package icons;

/**
 * A panel of a panel factory that shows the glossary terms.
 */
public interface TermPanel {
}
