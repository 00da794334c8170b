/*
 * Returns a new list that holds the symbol's meta attributes when annotations are enabled in the
 * config, and an empty list otherwise.
 */
package icons;

/**
 * Generates meta-attributes for symbols.
 *
 */

public class SymbolAnnotator
{
  public static AnnotationList buildAnnotations(MappingConfig config, SymbolModel symModel)
  {
    AnnotationList annotations = new AnnotationList();

    if(config.isAnnotationsEnabled())
      AnnotationMapper.addMetaAttributes( symModel, annotations);

    return annotations;
  }
}
