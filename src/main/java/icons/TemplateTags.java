/*
 * Tag names TemplateLoader treats specially: the metadata header and Include, which splices in a
 * subtemplate.
 */
package icons;

public class TemplateTags {
   public static final String TEMPLATE_INFORMATION_HEADER = "TemplateInformationHeader";
   public static final String INCLUDE = "Include";

   public TemplateTags() {
      super();
   }
}
