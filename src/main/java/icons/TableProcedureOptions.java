/*
 * Holds the layout options for a procedure table. TableProcedureHandler fills them from XML
 * attributes, and they are read back through getters. The fields are package-private, so code in
 * the same package can also read them directly.
 */
package icons;

public class TableProcedureOptions {
    /**
     * Boxed and uninitialized, so it starts null until the handler sets it.
     */
    Boolean showProcedure;
    String testingProcedure = null;
    /**
     * Width is kept as a string. This initializer supplies the default that the attribute reader
     * falls back on.
     */
    String tableWidth = "15500";
    /**
     * Row borders default to false, while column borders start null.
     */
    Boolean showRowBorder = false;
    Boolean showColumnBorder = null;
    int[] colWidths = null;
    String name = null;
    /**
     * The name is shown by default.
     */
    boolean showName = true;
    /**
     * Indent defaults to one tab character.
     */
    String indentText = "\t";

    public Boolean getShowProcedure() {
        return showProcedure;
    }

    public void setShowProcedure(Boolean showProcedure) {
        this.showProcedure = showProcedure;
    }

    public String getTestingProcedure() {
        return testingProcedure;
    }

    public void setTestingProcedure(String testingProcedure) {
        this.testingProcedure = testingProcedure;
    }

    /**
     * Indicates how wide the tables should be.
     * Default: "15500"
     *
     * @return as described.  */
    public String getTableWidth() {
        return tableWidth;
    }

    public void setTableWidth(String tableWidth) {
        this.tableWidth = tableWidth;
    }

    /**
     * Indicates whether inner row borders should be shown
     */
    public Boolean getShowRowBorder() {
        return showRowBorder;
    }

    public void setShowRowBorder(Boolean showRowBorder) {
        this.showRowBorder = showRowBorder;
    }

    /**
     * Indicates whether inner column borders should be shown
     */
    public Boolean getShowColumnBorder() {
        return showColumnBorder;
    }

    /**
     * Assigns the column border flag. The parameter name refers to rows, but only showColumnBorder
     * changes.
     */
    public void setShowColumnBorder(Boolean showRowBorder) {
        this.showColumnBorder = showRowBorder;
    }

    /**
     * If not null, the column widths of the table.
     */
    public int[] getColWidths() {
        return colWidths;
    }

    public void setColWidths(int[] colWidths) {
        this.colWidths = colWidths;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShowName() {
        return showName;
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
    }

    public String getIndentText() {
        return indentText;
    }

    public void setIndentText(String indentText) {
        this.indentText = indentText;
    }



}
