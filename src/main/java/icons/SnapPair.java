/*
 * Holds two routers together with the element they share.
 */
package icons;

class SnapPair {

  final ConnectorRouter otherManager;
  final Element2 item;
  final ConnectorRouter manager;

  public SnapPair(ConnectorRouter layout, ConnectorRouter taskmgr, Element2 item) {
    this.manager = layout;
    this.otherManager = taskmgr;
    this.item = item;
  }
}
