/*
 * Lists the user story sections; getValues returns a fresh copy and parse needs the exact constant
 * name, throwing IllegalArgumentException otherwise.
 */
package icons;

/**
 * Sections on user story
 * 
 *
 */
public enum CaseStorySection {

    INFO,

    USER_STORIES,

    DETAILS,

    REQUIREMENTS,

    DIAGRAMS,

    TEST_PLAN,

    REFERENCES,

    ;

    public static CaseStorySection[] getValues() {
        return values().clone();
    }

    public static CaseStorySection parse(String section) {
        return Enum.valueOf(CaseStorySection.class, section);
    }
}
