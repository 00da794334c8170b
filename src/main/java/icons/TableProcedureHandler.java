/*
 * Reads table and procedure attributes from an XML element into the TableProcedureOptions held by
 * a TableProcedureState. The static applyTableAttributes does the work and takes the reader as a
 * parameter, so its readValue helpers can be used on any options object.
 */
package icons;

import java.util.StringTokenizer;

public class TableProcedureHandler extends ConditionReader {

    @Override
    protected Condition2 createState() {
        return new TableProcedureState();
    }

    @Override
    protected void applyAttributes(Condition2 cond, XmlElement e) {
        applyTableAttributes(((TableProcedureState) cond).options, e, this);
    }

    static void applyTableAttributes(TableProcedureOptions options, XmlElement e, ConditionReader r) {
        // showProcedure is read without a default. Most of the other attributes keep their current
        // option value when absent.
        options.setShowProcedure(r.readValue(e, "showProcedure"));
        options.setTestingProcedure(e.attribute("testingProcedure", options.getTestingProcedure()));

        options.setTableWidth(e.attribute("tableWidth", options.getTableWidth()));
        options.setShowRowBorder(r.readValue(e, "showRowBorder", options.getShowRowBorder()));
        options.setShowColumnBorder(r.readValue(e, "showColumnBorder", options.getShowColumnBorder()));
        // An absent colWidths attribute keeps the existing widths.
        String colWidths = e.attribute("colWidths", (String) null);
        if(colWidths != null) {
            // A comma-separated list of integers: "100, 200,300" gives {100, 200, 300}.
            // StringTokenizer skips empty tokens between adjacent commas, and a non-numeric token
            // throws NumberFormatException.
            StringTokenizer w = new StringTokenizer(colWidths, ",");
            int[] widths = new int[w.countTokens()];
            for(int i = 0; i < widths.length; i++) {
                widths[i] = Integer.parseInt(w.nextToken().trim());
            }
            options.setColWidths(widths);
        }
        options.setName(e.attribute("name", options.getName()));
        options.setShowName(e.attribute("showName", options.isShowName()));
        options.setIndentText(e.attribute("indentText", options.getIndentText()));
    }
}
