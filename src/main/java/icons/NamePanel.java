package icons;

/**
 * A panel of a panel factory that shows the name of an element.
 */
public interface NamePanel {
}
