/*
 * Android phone wireframe diagram built over the shared Android element list.
 */
package icons;

public
abstract
class AndroidPhoneDiagram extends PhoneTabletDiagramBase {

/**** BEGIN Methods ****/
  public
  AndroidPhoneDiagram() {
    super("WFAndroidPhoneDiagram", androidElementTypeNames, false);
  }
/**** END Methods ****/
}
