/*
 * Tool context tied to one Element2, the element being snapped.
 */
package icons;

class ItemSource extends ToolContext {

  private final Element2 item;
  final ConnectorRouter manager;

  public ItemSource(ConnectorRouter manager, Element2 item) {
    super(manager);
    this.manager = manager;
    this.item = item;
  }

  public Element2 getItem() {
    return this.item;
  }

}
