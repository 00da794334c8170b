/*
 * Implementers return one name; nothing here constrains its format.
 */
package icons;

/** A palette tool or element spec that names the qualified type it creates (e.g. "TimingDiagram"). */
public interface QualifiedNameSpec {
	String getQualifiedName();
}
