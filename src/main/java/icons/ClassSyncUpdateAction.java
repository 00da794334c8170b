/*
 * Rewrites a class's declaration head in place from the model and, for a top-level class, renames
 * its file to match a new model name. The code name and state are set only after the write, so a
 * failure leaves the element in 'u'.
 */
package icons;

import java.io.File;

/**
 * Sync action for a class in state 'u': its declaration head in the source is rewritten from the
 * model (modifiers, class or interface, name); a renamed top-level class's file is renamed with
 * it. Then the class is marked done ('2') and its code name becomes its model name.
 */
public class ClassSyncUpdateAction extends CodeSyncAction implements SyncUpdateAction
{
   private File file;

   @Override
   public void executeSync(SyncContext context)
   {
      ModelObject element = (ModelObject) getElement();
      try
      {
         file = SourceFiles.getSourceFile(element);
         if (file == null || !file.exists())
         {
            ErrorLogger.logMessage("ClassSyncUpdateAction: no source file for " + element.getName());
            return;
         }
         String source = SourceFiles.read(file);
         // The source still carries the old code name, so the lookup uses it and not the model
         // name.
         int start = SourceFiles.findDeclaration(source, element.getCodeName());
         int brace = SourceFiles.findBodyStart(source, start);
         if (brace < 0)
         {
            ErrorLogger.logMessage("ClassSyncUpdateAction: no declaration of " + element.getCodeName());
            return;
         }
         // The head runs to the end of the name; extends/implements clauses after it stay.
         int nameEnd = source.indexOf(element.getCodeName(), start) + element.getCodeName().length();
         String updated = source.substring(0, start) + SourceFiles.declarationOf(element) + source.substring(nameEnd);
         boolean renamed = !element.getUmlName().equals(element.getCodeName());
         // Only a top-level class owns its file, so a renamed nested class is rewritten within the
         // same file.
         if (renamed && !(element.getCurrentParent() instanceof ModelObject))
         {
            // The new file stays in the same directory and takes the model name.
            File target = new File(file.getParentFile(), element.getUmlName() + ".java");
            SourceFiles.write(target, updated);
            // The old file is deleted only once the new one is written; if the write throws, the
            // old file stays.
            file.delete();
            file = target;
         }
         else
         {
            SourceFiles.write(file, updated);
         }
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
      SourceFiles.refresh();
   }
}
