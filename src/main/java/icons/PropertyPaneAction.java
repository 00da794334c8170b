package icons;

/**
 * Passes PaneOpenAction the "Property" labels, the character 'P' and a toolbar icon path.
 */
public class PropertyPaneAction extends PaneOpenAction {

  public PropertyPaneAction() {
    super("Property", "Property", 'P', "icons/toolbar/Property.png");
  }
}
