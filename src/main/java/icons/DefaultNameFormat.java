/*
 * Name conversions in which most methods either return the display name as given or replace each
 * space with an underscore. A few methods join names with underscores or add a suffix.
 */
package icons;

public class DefaultNameFormat implements NameFormat {

    public DefaultNameFormat() {
    }

    public String toSqlName(String displayName) {
        return replaceSpaces(displayName);
    }

    public String keepName(String displayName) {
        return displayName;
    }

    public String toKeyName(String displayName) {
        return replaceSpaces(displayName);
    }

    public String keepKey(String displayName) {
        return displayName;
    }

    public String toLabel(String displayName) {
        return replaceSpaces(displayName);
    }

    public String toPrefixedName(String displayName, String prefix) {
        return replaceSpaces(displayName);
    }

    /**
     * replaceAll treats the single space as a regex, so each space is replaced on its own: "a b
     * c" becomes "a_b__c". Null is returned as null.
     */
    protected String replaceSpaces(String s) {
        if (s == null)
            return s;
        return s.replaceAll(" ", "_");
    }

    public String joinWithUnderscore(String left, String right) {
        return left + "_" + right;
    }

    public String appendIndex(String name) {
        return name + "Index";
    }

    public String joinPair(String left, String right) {
        return left + "_" + right;
    }

    /**
     * Joins the column names with underscores and appends the parent name. An empty or null column
     * name falls back to the parent field name at the same index, so parentFieldNames must reach
     * that index. Columns ["a", ""], fields ["x", "y"] and parent "P" give "a_y_P"; no columns
     * give "_P".
     */
    public String composeName(String parentName, String[] colNames, String[] parentFieldNames) {
        StringBuffer tmpName = new StringBuffer();
        for (int col = 0; col < colNames.length; col++) {
            if (col != 0) {
                tmpName.append('_');
            }
            String colLocalName = colNames[col];
            if (colLocalName == null || colLocalName.length() == 0) {
                colLocalName = parentFieldNames[col];
            }
            tmpName.append(keepKey(colLocalName));
        }
        tmpName.append('_').append(keepKey(parentName));
        return tmpName.toString();
    }

    /**
     * A null name gives an empty string; any other name is returned as is.
     */
    public String orEmpty(String flag, String defName, String capitalizedDefName, String name) {
        if (name == null)
            return "";
        return name;
    }
}
