/*
 * Holds what every search filter shares: the column's display name, its index, and a negation
 * flag. Subclasses decide matching.
 */
package icons;

import java.util.regex.Pattern;

public abstract class SearchFilter {
    private String name;
    /**
     * Defaults to false; matches does not read it, so whoever uses the filter must apply it.
     */
    private boolean negated;
    private int columnIndex;

    public void setColumnName(String name) {
        this.name = name;
    }

    public String getColumnName() {
        return name;
    }

    public void setNegated(boolean negated) {
        this.negated = negated;
    }

    public boolean isNegated() {
        return negated;
    }

    public void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
    }

    public int getColumnIndex() {
        return columnIndex;
    }

    /**
     * The string argument carries the raw search text, which subclasses may read beyond the
     * compiled pattern.
     */
    public abstract boolean matches(Pattern pattern, String s, SearchableElement element, TermList termList);
}
