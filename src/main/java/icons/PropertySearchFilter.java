/*
 * Tests whether a search pattern matches one table cell. The cell value is read through the row
 * model and converted to text by its type. Some string properties are replaced by richer text
 * first. Numbers also accept a comparison operator in the raw search text. Every text test uses
 * Matcher.find, so a match anywhere in the text counts.
 */
package icons;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTable;

public class PropertySearchFilter extends SearchFilter {
    private app.GridRowModel term;
    private ColumnMeta property;

    public PropertySearchFilter(ColumnMeta property, int columnIndex, JTable table, app.GridRowModel term, boolean negated) {
        this.term = term;
        this.property = property;
        setColumnName(table.getColumnName(columnIndex));
        setNegated(negated);
        setColumnIndex(columnIndex);
    }

    @Override
    public boolean matches(Pattern pattern, String text, SearchableElement element, TermList termList) {
        // A null value, such as an empty cell, never matches.
        Object findValue = term.getValue(element, property);
        if (findValue instanceof String) {
            String findValueString = (String) findValue;
            // Property type 0 enables the per-name replacements below.
            if (property.getPropertyType() == 0) {
                String propName = property.getPropertyName();
                if ("documentation".equals(propName)) {
                    // Uses the element's own documentation text when present instead of the cell's
                    // string.
                    String docum = element.getDocumentation(false);
                    if (docum != null) {
                        findValueString = docum;
                    }
                }
                else if ("qualityReason".equals(propName)) {
                    try {
                        // The stored reason is parsed into problems; each adds its translated
                        // title and description, each followed by a newline, to the searched text.
                        String qualityReason = (String) element.getProperty("qualityReason", (HandlerChain) null);
                        Problem[] policy = RegulationParser.parse(qualityReason);
                        StringBuffer sb = new StringBuffer();
                        // A null parse result gives an empty string to match against.
                        int policyCount = policy == null ? 0 : policy.length;
                        if (policyCount > 0) {
                            Messages messages = Messages.getInstance();

                            for (int i = 0; i < policyCount; i++) {
                                Problem regulation = policy[i];
                                sb.append(messages.translate(regulation.getTitle()));
                                sb.append("\n");
                                sb.append(messages.translate(regulation.getDescription()));
                                sb.append("\n");
                            }
                        }
                        // An exception anywhere in this block leaves the cell's string as the
                        // search text.
                        findValueString = sb.toString();
                    }
                    catch (Exception e) {
                    }
                }
                else if ("userID".equals(propName) && element.getUserId() != null) {
                    // Searches the user's display name rather than the stored id.
                    findValueString = UserNames.toDisplayName(element.getUserId());
                }
            }
            Matcher matcher = pattern.matcher(findValueString);
            return matcher.find();
        }
        else if (findValue instanceof DisplayValue) {
            Matcher matcher = pattern.matcher(((DisplayValue) findValue).getText());
            return matcher.find();
        }
        else if (findValue instanceof Boolean) {
            // Booleans match as the text "true" or "false".
            Matcher matcher = pattern.matcher(findValue.toString());
            return matcher.find();
        }
        else if (findValue instanceof Number) {
            // text is the raw search text. A leading comparison operator turns the match into a
            // numeric test.
            if (text != null) {
                // Operators are checked longest first, so ">=" is never read as ">".
                text = text.trim();
                //Used to apply the evaluation (typed <, >, <=, >=, =)
                if (text.startsWith(">=")) {
                    double v1 = ((Number) findValue).doubleValue();
                    try {
                        String operand = text.substring(2);
                        // For example ">= 10" against 12 parses " 10" to 10.0 and returns true;
                        // text like ">abc" fails to parse and falls through to the pattern match.
                        double v2 = Double.parseDouble(operand.trim());
                        return v1 >= v2;
                    }
                    catch (Exception e) {
                    }
                }
                else if (text.startsWith("<=")) {
                    double v1 = ((Number) findValue).doubleValue();
                    try {
                        String operand = text.substring(2);
                        double v2 = Double.parseDouble(operand.trim());
                        return v1 <= v2;
                    }
                    catch (Exception e) {
                    }
                }
                else if (text.startsWith(">")) {
                    double v1 = ((Number) findValue).doubleValue();
                    try {
                        String operand = text.substring(1);
                        double v2 = Double.parseDouble(operand.trim());
                        return v1 > v2;
                    }
                    catch (Exception e) {
                    }
                }
                else if (text.startsWith("<")) {
                    double v1 = ((Number) findValue).doubleValue();
                    try {
                        String operand = text.substring(1);
                        double v2 = Double.parseDouble(operand.trim());
                        return v1 < v2;
                    }
                    catch (Exception e) {
                        // Only this branch logs its parse failure; the others fail silently.
                        ErrorLogger.log(e);
                    }
                }
                else if (text.startsWith("=")) {
                    double v1 = ((Number) findValue).doubleValue();
                    try {
                        String operand = text.substring(1);
                        double v2 = Double.parseDouble(operand.trim());
                        // Exact double comparison, so "=3" matches 3 and 3.0.
                        return v1 == v2;
                    }
                    catch (Exception e) {
                    }
                }
            }
            // Without a usable operator the number's string form is matched, for example 12 as
            // "12".
            Matcher matcher = pattern.matcher(findValue.toString());
            return matcher.find();
        }
        else if (findValue instanceof Date) {
            // Dates are matched through their default toString text.
            Matcher matcher = pattern.matcher(findValue.toString());
            return matcher.find();
        }
        else if (findValue != null) {
            ErrorLogger.log(">>> unknown find value: " +
                          property.getPropertyName() + ", " +
                          findValue +
                          (findValue == null ? "" : " (" + findValue.getClass().getName() + ")"));
            // Values of any other type are logged and then matched by their toString text.
            Matcher matcher = pattern.matcher(findValue.toString());
            return matcher.find();
        }
        else {
            return false;
        }
    }
}
