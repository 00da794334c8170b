/*
 * Sorts model elements by nickname; getString casts each object to ModelElement2 and delegates to
 * nicknameOf, which subclasses may override.
 */
package icons;

class ProfileComparator extends StringComparator {
  final ProfilePopupCallback callbackOwner;
  ProfileComparator( ProfilePopupCallback callbackOwner) {
    super();
    this.callbackOwner = callbackOwner;
  }
  protected String nicknameOf(ModelElement2 e) {
    return e.getNickname();
  }
  protected String getString( Object o) {
    return nicknameOf( (ModelElement2) o);
  }
}
