/*
 * Makes a string usable as a file name by replacing each character in ILLEGAL_FILE_CHARS with
 * replaceChar and each newline with a space.
 */
package icons;

public class FileNameSanitizer {
   public static final char[] ILLEGAL_FILE_CHARS = {':', '<', '>', '/', '|', '\\', '\"', '?', '*'};

   public static final String sanitizeFileName(String fileName, char replaceChar) {
      String newName = fileName;
      for (int i = 0; i < ILLEGAL_FILE_CHARS.length; i++) {
         char c = ILLEGAL_FILE_CHARS[i];
         newName = newName.replace(c, replaceChar);
      }
      // Example: "a:b\nc" with '_' becomes "a_b c".
      newName = newName.replace('\n', ' ');
      return newName;
   }
}
