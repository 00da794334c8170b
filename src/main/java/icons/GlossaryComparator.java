/*
 * Supplies each glossary element's name as its sort string; any object that is not a
 * DiagramElement4 fails the cast.
 */
package icons;

class GlossaryComparator extends StringComparator {
  final GlossaryPopupCallback callbackOwner;
  GlossaryComparator( GlossaryPopupCallback callbackOwner) {
    super();
    this.callbackOwner = callbackOwner;
  }
  protected String getString( Object lang) {
    return ( (DiagramElement4) lang).getName();
  }
}
