/*
 * Passes PaneOpenAction the labels "Documentation" and "Description", the character 'U' and an
 * icon path.
 */
package icons;

public class DocumentationPaneAction extends PaneOpenAction {

  public DocumentationPaneAction() {
    super("Documentation", "Description", 'U', "icons/toolbar/Documentation.png");
  }

}
