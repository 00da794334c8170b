package icons;

/**
 * The property panel of {@link PanelFactory}: the property pane, listing the properties of the
 * selected item.
 */
public class DefaultPropertyPanel extends PropertyPane implements PropertyPanel {
}
