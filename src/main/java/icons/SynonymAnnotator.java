/*
 * Returns a new list with the synonym's meta attributes when annotations are enabled, and an empty
 * list otherwise.
 */
package icons;

/**
 * Generates meta-attributes for synonyms.
 *
 */

public class SynonymAnnotator
{
  public static AnnotationList buildAnnotations( MappingConfig conf, SynonymModel syn )
  {
     AnnotationList annot = new AnnotationList();
	 
	 if( conf.isAnnotationsEnabled() )
	 {
	    AnnotationMapper.addMetaAttributes( syn, annot );
	 }
	 
	 return annot;
  }
}
