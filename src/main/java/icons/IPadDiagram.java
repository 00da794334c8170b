package icons;

public
abstract
class IPadDiagram extends IosDeviceDiagramBase {

/**** BEGIN Methods ****/
  public
  IPadDiagram() {
    // Same iOS element list as the iPhone diagram; only the table name differs.
    super("WFIPadDiagram", iosElementTypeNames, false);
  }
/**** END Methods ****/
}
