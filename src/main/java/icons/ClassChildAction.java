/*
 * Sync step that, for each nested class marked deleted, cuts its declaration out of the parent's
 * source file and detaches it from the model; the file is refreshed afterwards in postSync.
 */
package icons;

import java.io.File;

/**
 * The child action of a class: removes from the class's source the nested classes that were
 * deleted in the model (sync state 'd'), and takes them out of the class.
 */
public class ClassChildAction extends SyncChildAction
{
   @Override
   public void executeSync(SyncContext context)
   {
      ModelObject parent = (ModelObject) getElement();
      ModelElement4[] children = parent.getElements();
      File file = SourceFiles.getSourceFile(parent);
      try
      {
         for (ModelElement4 child : children)
         {
            // Only ModelObject children in state 'd' are handled; all others are left as they are.
            if (!(child instanceof ModelObject) || child.getSyncState() != 'd')
            {
               continue;
            }
            ModelObject inner = (ModelObject) child;
            // Without a source file on disk the model change still happens.
            if (file != null && file.exists())
            {
               // The file is read again for each deleted class, so each cut works on the text left
               // by the one before; the cut runs from the declaration start through the body's
               // closing character at end.
               String source = SourceFiles.read(file);
               int start = SourceFiles.findDeclaration(source, inner.getCodeName());
               int end = SourceFiles.findBodyEnd(source, SourceFiles.findBodyStart(source, start));
               if (start >= 0 && end >= 0)
               {
                  SourceFiles.write(file, source.substring(0, start) + source.substring(end + 1));
               }
            }
            inner.setStatus('D');
            inner.removeFromParent();
         }
      }
      catch (Exception e)
      {
         // The catch wraps the whole loop, so the first failure is logged and the remaining
         // children are not handled.
         ErrorLogger.logException(e);
      }
   }

   @Override
   public void postSync(SyncContext context)
   {
      SourceFiles.refresh(SourceFiles.getSourceFile((ModelObject) getElement()));
   }
}
