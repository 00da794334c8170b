/*
 * Keeps an ordered list of Annotation objects and merges by name, so at most one annotation per
 * name is added through addAnnotation. When a same-named annotation is already stored, only the
 * new one's pairs are appended to it; the new one's bare value and the object itself are dropped.
 * findAnnotation returns the first match by name, or null.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Represents a list of Java Annotations.
 *
 */

public class AnnotationList
{
  
  private List annotations = new ArrayList();
  public AnnotationList()
  {
  }

  public Annotation[] getAnnotationArray()
  {
    return (Annotation[])annotations.toArray( new Annotation[annotations.size()] );
  }

  public int size()
  {
    return annotations.size();
  }

  public Annotation getAnnotation(int i)
  {
    return (Annotation)annotations.get( i );
  }

  public Iterator annotationIterator()
  {
    return annotations.iterator();
  }

  public AnnotationList addAnnotation(Annotation annotation)
  {
	boolean exists = false;
	for (Iterator i = annotations.iterator(); i.hasNext();) {
		Annotation orm = (Annotation) i.next();
		if (orm.getName().equals(annotation.getName())) {
			exists = true;
			MemberValuePair[] pairs = annotation.getPairs();
			for (int index = 0; index < pairs.length; index++) {
				orm.addPair(pairs[index]);
			}
			break;
		}
	}
	if (!exists)
    annotations.add( annotation );
    
    return this;
  }
  
  public Annotation findAnnotation( String name )
  {
		int count = size();
		// This is a linear scan, so the earliest stored annotation with an equal name is the one
		// returned.
		for ( int iIndex = 0; iIndex < count; iIndex++ )
		{
			Annotation aNotation = this.getAnnotation( iIndex );
			if (name.equals( aNotation.getName() ))
			{
				return aNotation;
			}
		}		
		return null;
  }
}
