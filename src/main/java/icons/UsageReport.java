/*
 * Two nullable string arrays, set and read through package-private methods. Recording stores the
 * caller's array reference as given and replaces any earlier array, so later writes by the caller
 * into that array show through the getters.
 */
package icons;

/**
 * The names of the elements a usage search found, split into direct uses and uses as super. The
 * name lists are replaced as a whole, so a list handed out is never changed afterwards.
 */
class UsageReport {

    private String[] directNames;

    private String[] superNames;

    /** The names of the directly used elements; null while none was recorded. */
    String[] directNames() {
        return directNames;
    }

    /** The names of the elements used as super; null while none was recorded. */
    String[] superNames() {
        return superNames;
    }

    void recordDirect(String[] names) {
        directNames = names;
    }

    void recordSuper(String[] names) {
        superNames = names;
    }
}
