/*
 * Converts model names to code names through one shared, stateless instance; toOrmName builds on
 * toPascalCase and then makes sure the result can start a Java identifier.
 */
package icons;

/**
 * Turns names given in a model into names of generated code: Pascal case ("order by name" and
 * "orderByName" give "OrderByName") and the ORM naming of a name (a Pascal case Java identifier).
 */
public class NameConverter {

    private static final NameConverter INSTANCE = new NameConverter();

    public static NameConverter instance() {
        return INSTANCE;
    }

    /**
     * Joins the words of the name (separated by anything that is not a letter or digit), each with
     * its first letter in upper case; the other letters keep their case.
     */
    public String toPascalCase(String name) {
        if (name == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(name.length());
        // Every run of characters that are not letters or digits ends a word and is dropped, e.g.
        // "order by-name" gives "OrderByName"; only the first letter of each word changes case.
        boolean wordStart = true;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                sb.append(wordStart ? Character.toUpperCase(c) : c);
                wordStart = false;
            } else {
                wordStart = true;
            }
        }
        return sb.toString();
    }

    /**
     * The name as the ORM names it in code: a Pascal case Java identifier; a name that would start
     * with a digit gets a leading underscore, and an empty name gives "_".
     */
    public static String toOrmName(String name) {
        // null is treated as empty, so the result is never null.
        String pascal = INSTANCE.toPascalCase(name == null ? "" : name);
        // An empty result, or one starting with a character that cannot begin an identifier, gets
        // the underscore; e.g. "2nd item" gives "2ndItem" and then "_2ndItem".
        if (pascal.length() == 0 || !Character.isJavaIdentifierStart(pascal.charAt(0))) {
            pascal = "_" + pascal;
        }
        return pascal;
    }
}
