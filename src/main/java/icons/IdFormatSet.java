/*
 * Loads ID formats from tab-separated preference lines in the constructor and writes the whole
 * list back through store whenever one is added, removed or changed through its setters. The BPMN,
 * actor, use case and business rule settings are read and written one by one under keys such as
 * "idFormat.Actor.digits", with defaults "" and -1. They are separate from the list, so changing
 * one never changes the other.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The ID formats set on the options page, one per model element type, kept in the user's
 * preferences (one line "name TAB prefix TAB digits TAB suffix" per format). The BPMN, actor,
 * use case and business rule formats are also kept as dedicated settings, which the ID
 * generators of those elements read.
 */
public class IdFormatSet {
    private static final String KEY = "idFormat.";
    private static final String LIST_KEY = "idFormats";

    private final UserPreferences preferences;
    private final List<IdFormat> formats = new ArrayList<IdFormat>();

    public IdFormatSet(UserPreferences preferences) {
        this.preferences = preferences;
        // A missing list leaves the set empty.
        String[] lines = preferences.getStrings(LIST_KEY);
        if (lines != null) {
            for (String line : lines) {
                // The -1 limit keeps trailing empty fields. For example, "Actor\tA\t3\t" splits
                // into 4 parts with an empty suffix; without the limit it would give 3 parts and
                // the line would be skipped.
                String[] parts = line.split("\t", -1);
                // Four fields is the layout without the GUID flag, read as false. Lines with any
                // other field count are skipped without a warning.
                if (parts.length == 4 || parts.length == 5) {
                    IdFormat format = new IdFormat();
                    format.setName(parts[0]);
                    format.setPrefix(parts[1]);
                    try {
                        format.setDigits(Integer.parseInt(parts[2]));
                    }
                    catch (NumberFormatException e) {
                        // The format is still added, with digits left at -1.
                        ErrorLogger.warn("Bad ID digits: " + parts[2]);
                    }
                    format.setSuffix(parts[3]);
                    format.setGuid(parts.length == 5 && Boolean.parseBoolean(parts[4]));
                    // Set only after the setters, so loading does not call store for every parsed
                    // value.
                    format.owner = this;
                    formats.add(format);
                }
            }
        }
    }

    public int size() {
        return formats.size();
    }

    public IdFormat get(int index) {
        return formats.get(index);
    }

    /** The format of the element type, or null. */
    public IdFormat find(String name) {
        for (IdFormat format : formats) {
            // The first format with the name wins if names repeat; a null name matches a format
            // whose name is null.
            if (name == null ? format.getName() == null : name.equals(format.getName())) {
                return format;
            }
        }
        return null;
    }

    /**
     * No duplicate check: adding a second format with an existing name keeps both, and find
     * returns the earlier one.
     */
    public void add(IdFormat format) {
        format.owner = this;
        formats.add(format);
        store();
    }

    public void remove(IdFormat format) {
        // A format that is not in the list is left as is, and nothing is stored.
        if (formats.remove(format)) {
            format.owner = null;
            store();
        }
    }

    /** Writes the formats back to the preferences. */
    void store() {
        String[] lines = new String[formats.size()];
        for (int i = 0; i < lines.length; i++) {
            IdFormat format = formats.get(i);
            // Always writes five fields, so after one store every line carries the GUID flag. A
            // null prefix or suffix is written as an empty field.
            lines[i] = format.getName() + "\t" + nonNull(format.getPrefix()) + "\t" + format.getDigits() + "\t" + nonNull(format.getSuffix()) + "\t" + format.isGuid();
        }
        // The list is written in full each time, so order and removals carry over.
        preferences.setStrings(LIST_KEY, lines);
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    /**
     * Key "idFormat.BPMNElement.prefix"; empty when never set.
     */
    public String getBpmnPrefix() {
        return preferences.getString(KEY + "BPMNElement.prefix", "");
    }

    public void setBpmnPrefix(String prefix) {
        preferences.setString(KEY + "BPMNElement.prefix", prefix);
    }

    public int getBpmnDigits() {
        // -1 when never set, the same value a format uses for an unfixed number of digits.
        return preferences.getInt(KEY + "BPMNElement.digits", -1);
    }

    public void setBpmnDigits(int digits) {
        preferences.setInt(KEY + "BPMNElement.digits", digits);
    }

    public String getBpmnSuffix() {
        return preferences.getString(KEY + "BPMNElement.suffix", "");
    }

    public void setBpmnSuffix(String suffix) {
        preferences.setString(KEY + "BPMNElement.suffix", suffix);
    }

    public String getActorPrefix() {
        // Same key pattern with "Actor", and likewise "UseCase" and "BusinessRule" below; each
        // value has its own preference key.
        return preferences.getString(KEY + "Actor.prefix", "");
    }

    public void setActorPrefix(String prefix) {
        preferences.setString(KEY + "Actor.prefix", prefix);
    }

    public int getActorDigits() {
        return preferences.getInt(KEY + "Actor.digits", -1);
    }

    public void setActorDigits(int digits) {
        preferences.setInt(KEY + "Actor.digits", digits);
    }

    public String getActorSuffix() {
        return preferences.getString(KEY + "Actor.suffix", "");
    }

    public void setActorSuffix(String suffix) {
        preferences.setString(KEY + "Actor.suffix", suffix);
    }

    public String getUseCasePrefix() {
        return preferences.getString(KEY + "UseCase.prefix", "");
    }

    public void setUseCasePrefix(String prefix) {
        preferences.setString(KEY + "UseCase.prefix", prefix);
    }

    public int getUseCaseDigits() {
        return preferences.getInt(KEY + "UseCase.digits", -1);
    }

    public void setUseCaseDigits(int digits) {
        preferences.setInt(KEY + "UseCase.digits", digits);
    }

    public String getUseCaseSuffix() {
        return preferences.getString(KEY + "UseCase.suffix", "");
    }

    public void setUseCaseSuffix(String suffix) {
        preferences.setString(KEY + "UseCase.suffix", suffix);
    }

    public String getBusinessRulePrefix() {
        return preferences.getString(KEY + "BusinessRule.prefix", "");
    }

    public void setBusinessRulePrefix(String prefix) {
        preferences.setString(KEY + "BusinessRule.prefix", prefix);
    }

    public int getBusinessRuleDigits() {
        return preferences.getInt(KEY + "BusinessRule.digits", -1);
    }

    public void setBusinessRuleDigits(int digits) {
        preferences.setInt(KEY + "BusinessRule.digits", digits);
    }

    public String getBusinessRuleSuffix() {
        return preferences.getString(KEY + "BusinessRule.suffix", "");
    }

    public void setBusinessRuleSuffix(String suffix) {
        preferences.setString(KEY + "BusinessRule.suffix", suffix);
    }
}
