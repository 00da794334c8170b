/*
 * Maps an element type name to the owner model type it begins with, by scanning a fixed list of
 * prefixes.
 */
package icons;

/**
 * The model types whose parts are listed in a model tree under their own element type (rows read
 * from a sheet, such as "TestCaseStep" or "UserStoryConversationPoint"); such a part shows the icon
 * of the model type its element type starts with.
 */
final class TypePrefixes {
  private static final String[] OWNER_TYPES = { "TestCase", "UserStory" };

  private TypePrefixes() {
  }

  /** The longest owner type that the element type starts with, or null when none does. */
  static String getPrefix(String elementType) {
    String prefix = null;
    if (elementType != null) {
      for (String type : OWNER_TYPES) {
        // The longest match wins whatever the list order: "TestCaseStep" gives "TestCase", and a
        // name that matches no entry, such as "Sprint", leaves null.
        if (elementType.startsWith(type) && (prefix == null || type.length() > prefix.length())) {
          prefix = type;
        }
      }
    }
    return prefix;
  }
}
