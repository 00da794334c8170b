/*
 * Plain holder of public fields that callers fill and read; dialect is typed Object, so users cast
 * it to the Hibernate Dialect.
 */
package icons;

/**
 * What a dialect query works with, read once from a project's mapping settings: the project, the
 * flag it was asked with (or the project's own), the catalog and schema, the Hibernate dialect
 * and the naming version.
 */
public class DialectContext {

	public ProjectContext projectContext;

	public boolean flag;

	public String catalog;

	public String schema;

	/** The Hibernate dialect (org.hibernate.dialect.Dialect). */
	public Object dialect;

	public int version;
}
