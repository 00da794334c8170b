/*
 * Android tablet wireframe diagram that passes its table name and the Android element list.
 */
package icons;

public
abstract
class AndroidTabletDiagram extends PhoneTabletDiagramBase {

/**** BEGIN Methods ****/
  public
  AndroidTabletDiagram() {
    super("WFAndroidTabletDiagram", androidElementTypeNames, false);
  }

/**** END Methods ****/
}
