/*
 * Names the Objective-C language and marks its identifiers as case-sensitive.
 */
package icons;

final class ObjectiveCLanguage extends LanguageBase {
   @Override
   public String getName() {
      return "Objective-C";
   }

   @Override
   public boolean isCaseInsensitive() {
      return false;
   }
}
