/*
 * Kinds of use an element can have, with lookup helpers.
 */
package icons;

enum UsageKind {

    NOT_USING, DIRECTLY_USING, USING_AS_SUPER, USING_AS_COMPOSITE;

    public static UsageKind[] allValues() {
        return values().clone();
    }

    public static UsageKind fromName(String name) {
        // Unknown names throw IllegalArgumentException.
        return Enum.valueOf(UsageKind.class, name);
    }
}
