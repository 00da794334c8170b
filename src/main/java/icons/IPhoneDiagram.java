package icons;

/** IPhoneDiagram is the wireframe diagram for iPhone screens.
  */
public
abstract
class IPhoneDiagram extends IosDeviceDiagramBase {

/**** BEGIN Methods ****/
  public
  IPhoneDiagram() {
    // Same iOS element list as the iPad diagram; only the table name differs.
    super("WFIPhoneDiagram", iosElementTypeNames, false);
  }
/**** END Methods ****/
}
