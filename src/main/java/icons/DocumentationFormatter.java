/*
 * Static helpers for exports, reports and imports. Documentation is reduced to plain text through
 * toPlainText, which the description methods and formatCell share. Property names become column
 * labels, owner chains become "::" names and collections become comma-separated nickname lists.
 * Flags, aggregation codes and map values are written and parsed back, and most methods give "" or
 * a default for null input.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Turns model values into the texts written by exports and reports (descriptions, labels,
 * element lists, flags) and reads such texts back when importing.
 */
public final class DocumentationFormatter {
    /** Aggregation kinds of an attribute, by code. */
    private static final String[] AGGREGATIONS = { "none", "shared", "composite" };

    private DocumentationFormatter() {
    }

    // ------------------------------------------------------------------ descriptions

    /** The element's documentation as plain text, or "" when it has none. */
    public static String getDescription(ModelElement2 element) {
        if (element == null) {
            return "";
        }
        String documentation = element.getModelPropertyAsString("documentation");
        return toPlainText(documentation);
    }

    /** The diagram's description as plain text, or "" when it has none. */
    public static String format(DiagramElement3 diagram) {
        return diagram == null ? "" : toPlainText(diagram.getDescription());
    }

    /** A text of the diagram with its links replaced by what they show (see {@link TextUtils2#renderText}). */
    public static String format(String text, DiagramElement3 diagram, ModelRepository repository) {
        return TextUtils2.renderText(text, diagram, repository);
    }

    /** Same as {@link #getDescription(ModelElement2)}; attribute rows use this name. */
    public static String formatDescription(ModelElement2 element) {
        return getDescription(element);
    }

    /** The requirement's documentation as plain text. */
    public static String formatDocumentation(RequirementElement element) {
        return getDescription(element);
    }

    /** The element's documentation as plain text, on one line. */
    /** The return type's documentation of an operation, as plain text; null when it has none. */
    public static String getReturnTypeDescription(FigureKey operation) {
        // The stored text is converted only when present, so missing documentation stays null
        // rather than becoming "".
        String documentation = operation.getModelPropertyAsString("returnTypeDocumentation");
        return documentation == null ? null : toPlainText(documentation);
    }

    /** The shape at the from end of a connector; null when it is not attached. */
    public static ComponentState getFromShape(ConnectorShape connector) {
        return connector == null ? null : connector.getFromShape();
    }

    /** The shape at the to end of a connector; null when it is not attached. */
    public static ComponentState getToShape(ConnectorShape connector) {
        return connector == null ? null : connector.getToShape();
    }

    public static String formatText(ModelElement2 element) {
        // "\r\n" is replaced first so that it gives a single space, so "a\r\nb" gives "a b"; any
        // other line break also becomes one space.
        return getDescription(element).replace("\r\n", " ").replace('\n', ' ').replace('\r', ' ').trim();
    }

    /**
     * Documentation that may be HTML as plain text: tags dropped, paragraph and line breaks kept
     * as newlines, character entities decoded.
     */
    public static String toPlainText(String documentation) {
        if (documentation == null || documentation.length() == 0) {
            return "";
        }
        // Text not recognised as HTML is returned untouched, keeping its own line breaks and any
        // literal entities.
        if (!HtmlUtils.isHtml(documentation)) {
            return documentation;
        }
        // The head is removed before tags are stripped, otherwise the text inside it would remain
        // as content.
        String text = documentation.replaceAll("(?is)<head.*?</head>", "");
        text = text.replaceAll("(?i)<br\\s*/?>", "\n");
        // Closing block tags end a line, so "<p>a</p><p>b</p>" becomes "a\nb\n" before trimming.
        text = text.replaceAll("(?i)</(p|div|li|tr|h[1-6])>", "\n");
        text = text.replaceAll("(?s)<[^>]*>", "");
        // "&amp;" is decoded last, so "&amp;lt;" becomes "&lt;" rather than "<".
        text = text.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
        // Blanks before a newline are dropped, and runs of three or more newlines shrink to a
        // single blank line.
        text = text.replaceAll("[ \\t]+\n", "\n").replaceAll("\n{3,}", "\n\n");
        return text.trim();
    }

    // ------------------------------------------------------------------ labels

    /**
     * A property name as a column label: "transitFrom" gives "Transit From", "isAbstract" gives
     * "Abstract".
     */
    public static String toLabel(String propertyName) {
        if (propertyName == null || propertyName.length() == 0) {
            return "";
        }
        String name = propertyName;
        // The "is" prefix is dropped only before a capital, so "isAbstract" loses it and "issue"
        // keeps it; a lone "is" is too short to qualify.
        if (name.length() > 2 && name.startsWith("is") && Character.isUpperCase(name.charAt(2))) {
            name = name.substring(2);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // The first character is always capitalised, so "name" gives "Name".
            if (i == 0) {
                sb.append(Character.toUpperCase(c));
            } else if (Character.isUpperCase(c) && !Character.isUpperCase(name.charAt(i - 1))) {
                sb.append(' ').append(c);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** The label of a property row; same as {@link #toLabel(String)}. */
    public static String getLabel(String propertyName) {
        return toLabel(propertyName);
    }

    /** Same as {@link #getLabel(String)}. */
    public static String getPropertyLabel(String propertyName) {
        return getLabel(propertyName);
    }

    /** The label of a transit row ("transitFrom" gives "Transit From"). */
    public static String toTransitLabel(String propertyName) {
        return toLabel(propertyName);
    }

    /** Marks the sheet's first row as its heading row, kept in view when scrolling. */
    public static void writeHeader(ReportSheet sheet) {
        sheet.setHeaderRows(1);
    }

    /**
     * The text of a yes/no cell of a sheet (a boolean value, or the "Delete ?" column's default),
     * as the sheet's reader takes it back (NodeAttribute.isTrueValue).
     */
    public static String styleName(boolean odd) {
        return odd ? "true" : "false";
    }

    /**
     * The full name of an element: the names of its owners and its own, separated by "::"
     * ("Package::Class::attribute"). The settings say how ids are shown and do not change names.
     */
    public static String formatName(DiagramElement element, ColumnSettings settings) {
        ModelElement2 model = element.getMetaModelElement();
        if (model == null) {
            // Without a model element the shape's own name is used, with no owners.
            return element.getName();
        }
        // A nameless model element starts from "", so its owners still form the prefix, giving for
        // example "Pkg::".
        StringBuilder sb = new StringBuilder(model.getName() == null ? "" : model.getName());
        for (ModelElement2 parent = model.getParent(); parent != null; parent = parent.getParent()) {
            // The walk stops at a nameless owner that has no owner of its own, so no leading "::"
            // is added. A nameless owner lower down still adds an empty segment, as in "A::::x".
            if (parent.getParent() == null && parent.getName() == null) {
                break;
            }
            sb.insert(0, (parent.getName() == null ? "" : parent.getName()) + "::");
        }
        return sb.toString();
    }

    /**
     * As {@link #formatName(DiagramElement, ColumnSettings)} for a named model element: its
     * owners' names, then its own.
     */
    public static String formatName(NamedElement element, ColumnSettings settings) {
        // Same walk as the overload above, starting from the element itself since it is already a
        // model element.
        ModelElement2 model = element;
        StringBuilder sb = new StringBuilder(model.getName() == null ? "" : model.getName());
        for (ModelElement2 parent = model.getParent(); parent != null; parent = parent.getParent()) {
            if (parent.getParent() == null && parent.getName() == null) {
                break;
            }
            sb.insert(0, (parent.getName() == null ? "" : parent.getName()) + "::");
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ element lists

    /** The names of the elements of a collection, separated by commas. */
    public static String formatElementList(ElementCollection collection, ColumnSettings settings) {
        if (collection == null) {
            return "";
        }
        List<String> names = new ArrayList<String>();
        for (Iterator it = collection.metaModelElementIterator(); it.hasNext();) {
            Object element = it.next();
            // Only ModelElement2 items are listed, each by its nickname; other items are skipped,
            // and the settings are never read.
            if (element instanceof ModelElement2) {
                names.add(((ModelElement2) element).getNickname());
            }
        }
        return join(names);
    }

    /** The stereotype names, separated by commas. */
    public static String formatStereotypes(StereotypeHolder stereotypes) {
        return formatElementList(stereotypes, null);
    }

    /** The names of the element's stereotypes (its "stereotypes" property). */
    public static String formatStereotypes(ModelElement2 element) {
        return formatElementList(element.getModelPropertyAsMetaModelElementCollection("stereotypes"), null);
    }

    /** The elements the element was transited from, by name. */
    public static String formatTransitFrom(ModelElement2 element, ColumnSettings settings) {
        return formatElementList(element.getModelPropertyAsMetaModelElementCollection("transitFrom"), settings);
    }

    /** The elements the element was transited to, by name. */
    public static String formatTransitTo(ModelElement2 element, ColumnSettings settings) {
        return formatElementList(element.getModelPropertyAsMetaModelElementCollection("transitTo"), settings);
    }

    public static String formatTransitFrom(ModelElement2 element, ExportSettings settings) {
        // The export settings are unwrapped to their column settings, which formatElementList does
        // not read.
        return formatTransitFrom(element, settings.getSettings());
    }

    public static String formatTransitTo(ModelElement2 element, ExportSettings settings) {
        return formatTransitTo(element, settings.getSettings());
    }

    private static String join(List<String> parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            // The separator goes before every part but the first, so ["a", "b"] gives "a, b" and
            // an empty list gives "".
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(part);
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ values

    /**
     * The value of a cell of a table read back: its label (or else the text of its contents) as
     * plain text, trimmed; "" for a cell beyond the table.
     */
    public static String formatCell(Table table, int row, int column) {
        if (row < 0 || row >= table.getRowCount()) {
            return "";
        }
        TableCell[] cells = table.getRow(row);
        // The column bound comes from this row's own cell array, so rows of different lengths are
        // handled.
        if (column < 0 || column >= cells.length) {
            return "";
        }
        String label = cells[column].getLabel();
        // The label is preferred; without one the cell's toString is used, and both pass through
        // toPlainText so HTML cells read back as text.
        return toPlainText(label != null ? label : cells[column].toString()).trim();
    }

    /** "true" or "false". */
    public static String formatBoolean(boolean value) {
        return String.valueOf(value);
    }

    /** A flag as shown in a table: "Yes" or "No". */
    public static String formatFlag(boolean value) {
        return value ? "Yes" : "No";
    }

    /** True for "true", "yes" and "1" in any case; false otherwise (also for null). */
    public static boolean parseBoolean(String value) {
        if (value == null) {
            return false;
        }
        String v = value.trim();
        // Surrounding blanks are ignored, so " Yes " is true; "1" must match exactly while the
        // words ignore case.
        return v.equalsIgnoreCase("true") || v.equalsIgnoreCase("yes") || v.equals("1");
    }

    /** The name of an aggregation code (0 none, 1 shared, 2 composite); unknown codes give "none". */
    public static String formatAggregation(int aggregation) {
        if (aggregation < 0 || aggregation >= AGGREGATIONS.length) {
            return AGGREGATIONS[0];
        }
        return AGGREGATIONS[aggregation];
    }

    /** The code of an aggregation name, ignoring case; unknown names give 0 (none). */
    public static int parseAggregation(String value) {
        if (value != null) {
            for (int i = 0; i < AGGREGATIONS.length; i++) {
                // Reverses formatAggregation through the same array, so "Composite" gives 2.
                if (AGGREGATIONS[i].equalsIgnoreCase(value.trim())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * The key that the map holds the value under (the reverse of map.get), compared ignoring case
     * for strings; null when no key has it.
     */
    public static Object lookup(Map map, Object value) {
        if (map == null || value == null) {
            return null;
        }
        // Entries are scanned in the map's iteration order and the first match wins, so when
        // values repeat the key returned depends on that order.
        for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            Object v = entry.getValue();
            // Exact equality is tried first; the case-insensitive test applies only when both the
            // value and the entry's value are strings.
            if (value.equals(v) || (value instanceof String && v instanceof String
                    && ((String) value).equalsIgnoreCase((String) v))) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** Whether two names are the same, ignoring case and surrounding blanks; two nulls are equal. */
    public static boolean isEqual(String a, String b) {
        if (a == null || b == null) {
            // With exactly one null the identity comparison gives false; two nulls give true.
            return a == b;
        }
        return a.trim().equalsIgnoreCase(b.trim());
    }

    /** Reports a problem met while importing, in the log. */
    public static void report(String message) {
        ErrorLogger.warnMessage(message);
    }

    /**
     * Shows an error met while importing to the user (in a message box, when there is a screen)
     * and logs it.
     */
    public static void showError(String message) {
        ErrorLogger.warnMessage(message);
        // A headless environment gets only the log entry.
        if (!java.awt.GraphicsEnvironment.isHeadless()) {
            javax.swing.JOptionPane.showMessageDialog(null, message,
                Messages.getInstance().getString("Error"), javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }
}
