/*
 * Maps model classes and packages to files and directories under the IDE's source root, reads and
 * writes those files as UTF-8, and finds class declarations and their bodies in raw source text by
 * regex and brace counting. getSourceFile goes through getPackage and getTopClass, so nested
 * classes resolve to their outermost class's file. The refresh methods let the IDE pick up what
 * was written.
 */
package icons;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileSystem;
import org.openide.filesystems.FileUtil;

/**
 * Where the code of the code model lives in the IDE and how the sync actions edit it: the source
 * root (the project's in project mode, else the first file system's root), a package's directory,
 * a class's source file, and the declarations in that file (found by name; braces are counted
 * without regard to strings or comments).
 */
public final class SourceFiles
{
   private SourceFiles()
   {
   }

   /** The source root; null when the IDE has none. */
   public static File getSourceRoot()
   {
      // In project mode the root comes from the project; otherwise the root of the first IDE file
      // system is converted to a File.
      if (IdeMode.isProjectBased())
      {
         return ProjectContext.getInstance().getSourceRoot();
      }
      FileSystem[] systems = IdeProjectManager.getDefault().getFileSystems();
      if (systems == null || systems.length == 0)
      {
         return null;
      }
      return FileUtil.toFile(systems[0].getRoot());
   }

   /** The package's directory under the source root, e.g. root/a/b for "a.b". */
   public static File getPackageDir(ModelNode3 node)
   {
      File root = getSourceRoot();
      if (root == null)
      {
         return null;
      }
      String packageName = CodeNames.getPackageName(node);
      // An empty package name maps to the root itself.
      return packageName.length() == 0 ? root : new File(root, packageName.replace('.', File.separatorChar));
   }

   /** The outermost class that holds the class (the class itself at top level). */
   public static ModelObject getTopClass(ModelObject element)
   {
      ModelObject top = element;
      // Climbs while the parent is another ModelObject; the first parent that is not one (a
      // package or null) stops it.
      while (top.getCurrentParent() instanceof ModelObject)
      {
         top = (ModelObject) top.getCurrentParent();
      }
      return top;
   }

   /** The package node of the class: the parent of its outermost class, or null. */
   public static ModelNode3 getPackage(ModelObject element)
   {
      Object parent = getTopClass(element).getCurrentParent();
      if (parent == null)
      {
         // Without a current parent, the top class's owner is tried instead.
         parent = getTopClass(element).getOwner();
      }
      return parent instanceof ModelNode3 ? (ModelNode3) parent : null;
   }

   /** The source file the class's code is in: that of its outermost class. */
   public static File getSourceFile(ModelObject element)
   {
      File dir = getPackageDir(getPackage(element));
      // The file name is the outermost class's code name plus ".java"; a missing source root gives
      // null.
      return dir == null ? null : new File(dir, getTopClass(element).getCodeName() + ".java");
   }

   public static String read(File file) throws IOException
   {
      return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
   }

   public static void write(File file, String text) throws IOException
   {
      File dir = file.getParentFile();
      // Missing parent directories are created, so a new package's directory appears on first
      // write.
      if (dir != null && !dir.exists())
      {
         dir.mkdirs();
      }
      Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
   }

   /** The declaration head of the class, e.g. "public abstract class Shape". */
   public static String declarationOf(ModelObject element)
   {
      int modifiers = element.getModifiers();
      // The interface bit is masked out because Modifier.toString would print "interface" among
      // the modifiers; for example PUBLIC|ABSTRACT|INTERFACE becomes "public abstract" plus "
      // interface Shape".
      String text = Modifier.toString(modifiers & ~Modifier.INTERFACE);
      String kind = Modifier.isInterface(modifiers) ? "interface" : "class";
      return (text.length() > 0 ? text + " " : "") + kind + " " + element.getUmlName();
   }

   /** Where the declaration head of the class of that name starts, or -1. */
   public static int findDeclaration(String source, String className)
   {
      // Only the first match counts; \b stops "Shape" from matching "ShapeList", and the match
      // starts at the first keyword modifier, so annotations before it are not included.
      java.util.regex.Matcher matcher = java.util.regex.Pattern.compile(
         "((?:public|protected|private|abstract|static|final|strictfp)\\s+)*(?:class|interface)\\s+"
            + java.util.regex.Pattern.quote(className) + "\\b").matcher(source);
      return matcher.find() ? matcher.start() : -1;
   }

   /** Where the declaration head that starts at the index ends (its opening brace), or -1. */
   public static int findBodyStart(String source, int declaration)
   {
      // The first '{' after the declaration start is taken as the body's opening brace.
      return declaration < 0 ? -1 : source.indexOf('{', declaration);
   }

   /** The index of the brace that closes the body opened at the index, or -1. */
   public static int findBodyEnd(String source, int bodyStart)
   {
      if (bodyStart < 0)
      {
         return -1;
      }
      // For "{ { } }" from index 0, depth goes 1, 2, 1, 0, and the last brace's index is returned;
      // unbalanced text gives -1.
      int depth = 0;
      for (int i = bodyStart; i < source.length(); i++)
      {
         char c = source.charAt(i);
         if (c == '{')
         {
            depth++;
         }
         else if (c == '}' && --depth == 0)
         {
            return i;
         }
      }
      return -1;
   }

   /** Refreshes the IDE's file systems (and the project in project mode); failures are logged. */
   public static void refresh()
   {
      try
      {
         FileSystem[] systems = IdeProjectManager.getDefault().getFileSystems();
         // A null file-system array is tolerated and refreshes nothing.
         for (int i = 0; systems != null && i < systems.length; i++)
         {
            systems[i].refresh(true);
         }
         if (IdeMode.isProjectBased())
         {
            ProjectContext.getInstance().refresh();
         }
      }
      catch (Exception e)
      {
         // Any exception is logged and not thrown, so callers always continue.
         ErrorLogger.logException(e);
      }
   }

   /** Refreshes the file in the IDE, so an open editor shows what the sync wrote. */
   public static void refresh(File file)
   {
      // The path is normalized before lookup; a file the IDE does not know gives null and is not
      // refreshed.
      FileObject fileObject = file == null ? null : FileUtil.toFileObject(FileUtil.normalizeFile(file));
      if (fileObject != null)
      {
         fileObject.refresh();
      }
   }
}
