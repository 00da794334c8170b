package icons;

/**
 * Something in a teamwork project's file store that holds files: the project itself or a
 * directory.
 */
public interface TeamworkContainer {

   /**
    * The direct entries, in store order. With includeDirectories false only plain files are
    * returned. Null when nothing was listed.
    */
   TeamworkFile[] listFiles(boolean includeDirectories);
}
