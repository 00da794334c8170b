/*
 * Holds the remembered view of the case story panes (tab, section, opened story, caret, filters,
 * note, expansion) and converts it to and from a line-based string. serialize writes a prefix line
 * and then ten values, one per line, in a fixed order that deserialize reads back by index, so the
 * two lists must change together and each value has to stay on one line. String arrays are packed
 * into one line with a carriage return after each element. A null status becomes the bare prefix,
 * which deserialize turns back into null.
 */
package icons;

public class CaseStoryUIState {

    /**
     * Universal filter: All
     */
    public final static String FILTER_ALL = "All";

    /**
     * Universal filter: General user stories
     */
    public final static String FILTER_GENERAL_USER_STORIES = "GeneralUserStories";

    /**
     * Until set, the numbers default to 0, the booleans to false and the rest to null.
     */
    private CaseStoryTab tab;
    private String[] statements;
    private CaseStorySection section;
    private String userStoryId;
    private int caretPosition;
    private String[] useCaseNames;
    private String[] sprintNames;
    private String note;
    private int activeIndex;
    private boolean expanded;
    private boolean visible;

    public void setTab(CaseStoryTab tab) {
        this.tab = tab;
    }

    public CaseStoryTab getTab() {
        return tab;
    }

    public void setStatements(String[] statements) {
        this.statements = statements;
    }

    public String[] getStatements() {
        return statements;
    }

    public void setSection(CaseStorySection section) {
        this.section = section;
    }

    public CaseStorySection getSection() {
        return section;
    }

    public void setUserStoryId(String userStoryId) {
        this.userStoryId = userStoryId;
    }

    public String getUserStoryId() {
        return userStoryId;
    }

    public void setCaretPosition(int caretPosition) {
        this.caretPosition = caretPosition;
    }

    public int getCaretPosition() {
        return caretPosition;
    }

    public void setUseCaseNames(String[] useCaseNames) {
        this.useCaseNames = useCaseNames;
    }

    public String[] getUseCaseNames() {
        return useCaseNames;
    }

    public void setSprintNames(String[] sprintNames) {
        this.sprintNames = sprintNames;
    }

    public String[] getSprintNames() {
        return sprintNames;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public void setActiveIndex(int activeIndex) {
        this.activeIndex = activeIndex;
    }

    public int getActiveIndex() {
        return activeIndex;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    private static final String STATUS_PREFIX = "CaseStoryUIStatus";
    private static final String NEWLINE = "\n";
    private static final String CARRIAGE_RETURN = "\r";

    /**
     * Check string contains story status information
     * 
     * @param value
     *            Value to check
     * @return True when contains status information
     */
    public static boolean isCaseStoryStatus(String value) {
        // Tells a serialized status apart from other text by its prefix; null gives false.
        return ((value != null) && value.startsWith(STATUS_PREFIX));
    }

    /**
     * Serialize a <code>CaseStoryUIState</code> to string
     * 
     * @param status
     *            Status to serialize
     * @return String with status info
     */
    public static String serialize(CaseStoryUIState status) {
        String value = null;
        if (status != null) {
            // For example, tab SPRINTS, statements {"a","b"}, no section, story "42", caret 5, no
            // use case names, note "n", index 0, expanded and not visible give the prefix line
            // followed by SPRINTS, a\rb\r, null, 42, 5, an empty line, n, 0, true and false.
            StringBuffer buffer = new StringBuffer();
            buffer.append(STATUS_PREFIX);
            buffer.append(NEWLINE);

            // A null tab is written as the text null, which parseTab maps back to null.
            buffer.append(tabName(status.getTab()));
            buffer.append(NEWLINE);

            buffer.append(joinLines(status.getStatements()));
            buffer.append(NEWLINE);

            buffer.append(sectionName(status.getSection()));
            buffer.append(NEWLINE);

            buffer.append(status.getUserStoryId());
            buffer.append(NEWLINE);

            // Numbers and booleans are written as their decimal text or true/false, which parseInt
            // and parseBoolean read back.
            buffer.append(status.getCaretPosition());
            buffer.append(NEWLINE);

            buffer.append(joinLines(status.getUseCaseNames()));
            buffer.append(NEWLINE);

            buffer.append(status.getNote());
            buffer.append(NEWLINE);

            buffer.append(status.getActiveIndex());
            buffer.append(NEWLINE);

            buffer.append(status.isExpanded());
            buffer.append(NEWLINE);

            buffer.append(status.isVisible());
            buffer.append(NEWLINE);

            value = buffer.toString();
        } else {
            value = STATUS_PREFIX;
        }
        return value;
    }

    /**
     * Deserialize string to restore status
     * 
     * @param value
     *            String to deserialize
     * @return Restored status
     */
    public static CaseStoryUIState deserialize(String value) {
        CaseStoryUIState status = null;
        // Only the bare prefix yields null; any other text has to hold all eleven lines, or the
        // indexing below throws ArrayIndexOutOfBoundsException.
        if (!STATUS_PREFIX.equals(value)) {
            status = new CaseStoryUIState();
            // split drops trailing empty strings, but the last value is always true or false, so
            // all eleven entries survive. An empty array line in the middle, such as the use case
            // names in the example above, stays as an empty entry.
            String[] lines = value.split(NEWLINE);
            status.setTab(parseTab(lines[1]));
            status.setStatements(splitLines(lines[2]));
            status.setSection(parseSection(lines[3]));
            status.setUserStoryId(lines[4]);
            // A malformed number throws NumberFormatException, and the whole deserialize fails.
            status.setCaretPosition(Integer.parseInt(lines[5]));
            status.setUseCaseNames(splitLines(lines[6]));

            status.setNote(lines[7]);
            status.setActiveIndex(Integer.parseInt(lines[8]));
            // parseBoolean gives true only for true in any letter case; any other text gives
            // false.
            status.setExpanded(Boolean.parseBoolean(lines[9]));
            status.setVisible(Boolean.parseBoolean(lines[10]));
        }
        return status;
    }

    /**
     * Appends a carriage return after each element, so {"a","b"} becomes a\rb\r; null and an empty
     * array both become the empty string.
     */
    private static String joinLines(String[] lines) {
        String value = "";
        if (lines != null) {
            StringBuffer buffer = new StringBuffer();
            for (String line : lines) {
                buffer.append(line);
                buffer.append(CARRIAGE_RETURN);
            }
            value = buffer.toString();
        }
        return value;
    }

    /**
     * An empty line gives null, so a null array and an empty array both come back as null.
     * Trailing separators are dropped by split, so a\rb\r gives {"a","b"}.
     */
    private static String[] splitLines(String lines) {
        String[] value = null;
        if (lines.length() > 0) {
            value = lines.split(CARRIAGE_RETURN);
        }
        return value;
    }

    /**
     * Spells out the name of each constant; a null or unlisted tab gives the text null.
     */
    private static String tabName(CaseStoryTab value) {
        String name = "null";
        if (CaseStoryTab.USE_CASE_STATEMENTS == value) {
            name = "USE_CASE_STATEMENTS";
        } else if (CaseStoryTab.USE_CASE_DIAGRAM == value) {
            name = "USE_CASE_DIAGRAM";
        } else if (CaseStoryTab.USE_CASES == value) {
            name = "USE_CASES";
        } else if (CaseStoryTab.USER_STORIES == value) {
            name = "USER_STORIES";
        } else if (CaseStoryTab.SPRINTS == value) {
            name = "SPRINTS";
        }
        return name;
    }

    /**
     * Unlike CaseStoryTab.parse, unknown text, including null, gives null instead of throwing.
     */
    private static CaseStoryTab parseTab(String value) {
        CaseStoryTab tab = null;
        if ("USE_CASE_STATEMENTS".equals(value)) {
            tab = CaseStoryTab.USE_CASE_STATEMENTS;
        } else if ("USE_CASE_DIAGRAM".equals(value)) {
            tab = CaseStoryTab.USE_CASE_DIAGRAM;
        } else if ("USE_CASES".equals(value)) {
            tab = CaseStoryTab.USE_CASES;
        } else if ("USER_STORIES".equals(value)) {
            tab = CaseStoryTab.USER_STORIES;
        } else if ("SPRINTS".equals(value)) {
            tab = CaseStoryTab.SPRINTS;
        }
        return tab;
    }

    /**
     * Same scheme as tabName: each section maps to its constant name, and null maps to the text
     * null.
     */
    private static String sectionName(CaseStorySection value) {
        String name = "null";
        if (CaseStorySection.INFO == value) {
            name = "INFO";
        } else if (CaseStorySection.USER_STORIES == value) {
            name = "USER_STORIES";
        } else if (CaseStorySection.DETAILS == value) {
            name = "DETAILS";
        } else if (CaseStorySection.REQUIREMENTS == value) {
            name = "REQUIREMENTS";
        } else if (CaseStorySection.DIAGRAMS == value) {
            name = "DIAGRAMS";
        } else if (CaseStorySection.TEST_PLAN == value) {
            name = "TEST_PLAN";
        } else if (CaseStorySection.REFERENCES == value) {
            name = "REFERENCES";
        }
        return name;
    }

    /**
     * Unknown text gives null rather than an exception, matching the null that sectionName writes.
     */
    private static CaseStorySection parseSection(String value) {
        CaseStorySection section = null;
        if ("INFO".equals(value)) {
            section = CaseStorySection.INFO;
        } else if ("USER_STORIES".equals(value)) {
            section = CaseStorySection.USER_STORIES;
        } else if ("DETAILS".equals(value)) {
            section = CaseStorySection.DETAILS;
        } else if ("REQUIREMENTS".equals(value)) {
            section = CaseStorySection.REQUIREMENTS;
        } else if ("DIAGRAMS".equals(value)) {
            section = CaseStorySection.DIAGRAMS;
        } else if ("TEST_PLAN".equals(value)) {
            section = CaseStorySection.TEST_PLAN;
        } else if ("REFERENCES".equals(value)) {
            section = CaseStorySection.REFERENCES;
        }
        return section;
    }
}
