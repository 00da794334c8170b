/*
 * Immutable pair of a column type name and its bracketed size text, with a helper that renders the
 * size for a database product.
 */
package icons;

/**
 * A column type read from text such as "varchar(20)" or "decimal(10,2)": the type name and its
 * detail, the size part in brackets as the column keeps it ("(20)"), or null when there is none.
 */
public class ColumnTypeSpec {

    private final String typeName;

    private final String typeDetail;

    public ColumnTypeSpec(String typeName, String typeDetail) {
        this.typeName = typeName;
        this.typeDetail = typeDetail;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeDetail() {
        return typeDetail;
    }

    /**
     * The detail as the given database product (a database flag, see {@link DatabaseOptions})
     * writes it. The supported products all write the size in brackets after the type name, with
     * no spaces, so this is the detail without spaces; null when there is none.
     */
    public String getTypeDetailFor(int product) {
        // Only plain spaces are removed: "(10, 2)" becomes "(10,2)" and "(20)" stays the same.
        return typeDetail == null ? null : typeDetail.replace(" ", "");
    }
}
