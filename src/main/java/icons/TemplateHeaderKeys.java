/*
 * Attribute names of a template header, matching the literals loadTemplate reads for id, name,
 * description and default.
 */
package icons;

public class TemplateHeaderKeys {
   public static final String ID_KEY = "id";
   public static final String NAME_KEY = "name";
   public static final String DESCRIPTION_KEY = "description";
   public static final String DEFAULT_KEY = "default";
}
