/*
 * Imports Java sources from a fixed root directory through SourceImporter. It works either file by
 * file, with package names taken from each file's parent directory, or as one directory import
 * with an empty package name.
 */
package icons;

import java.io.File;

public class PackageImporter
{
   public static void importTestPackages()
   {
      SourceImporter pii = new SourceImporter();
      File rootFile = new File(
         "c:\\T3");
      File[] filesInTree = FileHelper.listFiles(rootFile, false);
      for (int i = 0, n = filesInTree.length; i < n; i++)
      {
         String rootPath = rootFile.getAbsolutePath();
         String te = filesInTree[i].getParent();
         String packageName = "";
         //no name case
         if (!rootPath.equals(te))
         {
            // Example: with root R and a file in R\a\b, the text after R and its separator is a\b,
            // which becomes package a.b; files directly in the root keep the empty name.
            packageName = te.substring(rootPath.length() + 1, te.length());
            // Both separators are replaced so paths from either platform convert the same way.
            packageName = packageName.replace('/', '.');
            packageName = packageName.replace('\\', '.');
         }
         pii.importFile(packageName, filesInTree[i]);
      }
   }

   public static void importRootPackages()
   {
      SourceImporter pii = new SourceImporter();
      File rootFile =
         new File("C:\\T3");
      pii.importDirectory("", rootFile);
   }
}
