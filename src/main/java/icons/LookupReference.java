/*
 * Immutable record of one lookup use whose reference property name is always derived: "schema"
 * gives "schemaLookup", "primaryKeyTablespace" gives "primaryKeyTablespaceLookup".
 */
package icons;

/**
 * One use of a schema or tablespace lookup: the element that names it, the text property holding
 * the name ("schema", "tablespace", "primaryKeyTablespace") and the reference property pointing
 * at the lookup element (the same name + "Lookup").
 */
public class LookupReference {
	public final ModelElement2 referrer;
	public final String textProperty;
	public final String referenceProperty;

	public LookupReference(ModelElement2 referrer, String textProperty) {
		this.referrer = referrer;
		this.textProperty = textProperty;
		this.referenceProperty = textProperty + "Lookup";
	}
}
