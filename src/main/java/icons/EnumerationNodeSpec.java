/*
 * Named icon node spec for enumerations, whose base element is a fresh EnumerationTool.
 */
package icons;

class EnumerationNodeSpec extends NamedIconNodeSpec {
   EnumerationNodeSpec(String key) {
      super("Enumeration", key, "enumeration");
   }

   /** The enumeration's node spec. */
   @Override
   protected ElementSpec createBaseElement() {
      return new EnumerationTool();
   }
}
