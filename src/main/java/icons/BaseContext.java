/*
 * Bundles the five inputs of a binding pass into one holder that is set once, in the constructor.
 * Subclasses and code in the same package read the protected fields directly. No value is checked
 * for null.
 */
package icons;

/**
 * What a binding pass works in: the relation being followed, the diagram element it starts
 * from, the converter and locale for its texts, and the options it runs with.
 */
class BaseContext {
   protected final ElementRelation edge;
   protected final DiagramElement3 parent;
   protected final HtmlConverterBase converter;
   protected final LocaleInfo locale;
   protected final Options options;

   public BaseContext(ElementRelation edge, DiagramElement3 parent,
                      HtmlConverterBase converter, LocaleInfo locale, Options options)
   {
      this.edge = edge;
      this.parent = parent;
      this.converter = converter;
      this.locale = locale;
      this.options = options;
   }
}
