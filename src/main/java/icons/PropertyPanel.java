package icons;

/**
 * A panel of a panel factory that shows the properties of the selected item.
 */
public interface PropertyPanel {
}
