package icons;

/**
 * Converter/filter converting "Unspecified" for access to the default scope applicable for the current scope.
 */
public class DefaultAccessFilter implements AccessFilter {
  private String defaultAccess;

  /**
   * Remembers the model's current access as the default. A null value falls back to "public".
   */
  public void setup( AccessAttribute modelObject) {
    defaultAccess = modelObject.getValue();
    if ( defaultAccess == null) {
      defaultAccess = "public";
    }
  }

  public void filter( AccessAttribute modelObject, CodeScope context) {
    // "Unspecified" is replaced by the remembered default, so setup must run before filter.
    if ( "Unspecified".equals( modelObject.getValue())) {
      modelObject.setValue( defaultAccess);
    }
    else {
      // Determine whether we're lexically local to a section in the code
      Section section = context.getSection();
      if ( ! ( section != null)) {
        // Not lexically local: private and protected aren't supported for elements in code unit scope
        boolean isPrivate = "private".equals( modelObject.getValue());
        // Only private and protected are rewritten here. Any other value, such as public, is kept.
        boolean isProtected = "protected".equals( modelObject.getValue());
        if ( isPrivate || isProtected) {
          modelObject.setValue( defaultAccess);
        }
      }
      else {
        // If the section header is the default header 'go one out'
        if ( SectionHeader.DEFAULT_HEADER.equals( section.getNext() != null ? section.getNext().getHeader() :
            section.getHeader())) {
          modelObject.setValue( "Unspecified");
        }
      }
    }
  }
}
