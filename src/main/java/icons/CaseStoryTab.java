/*
 * Lists the case story pane tabs; getValues returns a copy and parse accepts only exact constant
 * names, otherwise it throws.
 */
package icons;

/**
 * Tabs for case stories pane
 * 
 *
 */
public enum CaseStoryTab {

    USE_CASE_STATEMENTS,

    USE_CASE_DIAGRAM,

    USE_CASES,

    USER_STORIES,

    SPRINTS,

    ;

    public static CaseStoryTab[] getValues() {
        return values().clone();
    }

    public static CaseStoryTab parse(String tab) {
        return Enum.valueOf(CaseStoryTab.class, tab);
    }
}
