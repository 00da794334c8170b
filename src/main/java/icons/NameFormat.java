/*
 * Declares the conversions from a model element's display name to database, key, label and code
 * names, and the joins of such names; implementations choose the rules, and callers rely only on
 * these string methods.
 */
package icons;

/** How names of model elements become database and code names (see DefaultNameFormat). */
public interface NameFormat {
	String toSqlName(String displayName);

	String keepName(String displayName);

	String toKeyName(String displayName);

	String keepKey(String displayName);

	String toLabel(String displayName);

	String toPrefixedName(String displayName, String prefix);

	String joinWithUnderscore(String left, String right);

	String appendIndex(String name);

	String joinPair(String left, String right);

	String composeName(String parentName, String[] colNames, String[] parentFieldNames);

	String orEmpty(String flag, String defName, String capitalizedDefName, String name);
}
