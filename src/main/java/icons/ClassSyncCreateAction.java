/*
 * Creates the code of a model class in state 'c' by editing source text. A top-level class gets a
 * new file, and a nested class is spliced into its outer class's body. executeSync finds the file
 * and keeps it, and postSync refreshes that same file, so postSync depends on executeSync having
 * run first. On any early return or exception, the code name and sync state stay as they were, so
 * the action can run again.
 */
package icons;

import java.io.File;

/**
 * Sync action for a class in state 'c': a top-level class gets its source file in its package's
 * directory (package statement and an empty body), a nested class is added at the end of its
 * outer class's body. A file that exists already is left as it is. Then the class is marked done
 * ('2') and its code name becomes its model name.
 */
public class ClassSyncCreateAction extends CodeSyncAction
{
   private File file;

   @Override
   public void executeSync(SyncContext context)
   {
      ModelObject element = (ModelObject) getElement();
      try
      {
         file = SourceFiles.getSourceFile(element);
         if (file == null)
         {
            ErrorLogger.logMessage("ClassSyncCreateAction: no source root for " + element.getName());
            return;
         }
         // A class whose current parent is not a ModelObject is handled as a top-level class with
         // a file of its own.
         if (!(element.getCurrentParent() instanceof ModelObject))
         {
            if (!file.exists())
            {
               ModelNode3 node = SourceFiles.getPackage(element);
               String head = node == null ? "" : node.getContent();
               SourceFiles.write(file, head + SourceFiles.declarationOf(element) + "\n{\n}\n");
            }
         }
         else if (file.exists())
         {
            ModelObject outer = (ModelObject) element.getCurrentParent();
            String source = SourceFiles.read(file);
            int end = SourceFiles.findBodyEnd(source,
               SourceFiles.findBodyStart(source, SourceFiles.findDeclaration(source, outer.getCodeName())));
            // Without the end of the outer class's body, nothing is written and the element is not
            // marked done.
            if (end < 0)
            {
               return;
            }
            // The lookup by model name stops a second run from inserting the same class twice.
            if (SourceFiles.findDeclaration(source, element.getUmlName()) < 0)
            {
               String inner = "\n   " + SourceFiles.declarationOf(element) + "\n   {\n   }\n";
               SourceFiles.write(file, source.substring(0, end) + inner + source.substring(end));
            }
         }
         // A nested class whose file does not exist also reaches this point, so it is marked done
         // with no text written.
         element.setCodeName(element.getUmlName());
         element.setSyncState('2');
         element.applyState();
      }
      catch (Exception e)
      {
         ErrorLogger.logException(e);
      }
   }

   @Override
   public void postSync(SyncContext context)
   {
      SourceFiles.refresh(file);
   }
}
