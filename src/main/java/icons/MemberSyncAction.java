/*
 * Base for syncing a class member into the source file of its class. A subclass first calls
 * readOwnerSource, which sets file. It then locates an existing declaration with findInBody and
 * fieldPattern or methodPattern, and insertInBody writes new text into file. Finally finish marks
 * the element synced, and postSync refreshes file.
 */
package icons;

import java.io.File;
import java.lang.reflect.Modifier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the sync actions of class members (fields and methods) share: the source file and body of
 * the class that owns the member, the text of a member's type, and the end of a sync, where the
 * member is marked done ('2') and its code name becomes its model name. After the sync the file
 * is refreshed in the IDE.
 */
public abstract class MemberSyncAction extends CodeSyncAction
{
   /**
    * Set by readOwnerSource (to null as well when it fails) and then used by insertInBody and
    * postSync, so readOwnerSource must run before either of them.
    */
   protected File file;

   /** The class the element is a member of (a parameter's method's class), or null. */
   protected static ModelObject getOwnerClass(ModelElement4 element)
   {
      ModelElement4 owner = element == null ? null : element.getOwner();
      // Walks up past owners that are not a ModelObject, for example from a parameter to its
      // operation to its class; it gives null if the chain ends without one.
      while (owner != null && !(owner instanceof ModelObject))
      {
         owner = owner.getOwner();
      }
      return (ModelObject) owner;
   }

   /**
    * Reads the source of the class that owns the member; null (logged) when the file or the
    * class's declaration is missing.
    */
   protected String readOwnerSource(ModelObject owner) throws java.io.IOException
   {
      file = owner == null ? null : SourceFiles.getSourceFile(owner);
      if (file == null || !file.exists())
      {
         ErrorLogger.logMessage(getClass().getSimpleName() + ": no source file for " + getElement().getName());
         return null;
      }
      String source = SourceFiles.read(file);
      // A negative body start means the declaration or its opening brace was not found.
      if (SourceFiles.findBodyStart(source, SourceFiles.findDeclaration(source, owner.getCodeName())) < 0)
      {
         ErrorLogger.logMessage(getClass().getSimpleName() + ": no declaration of " + owner.getCodeName());
         return null;
      }
      return source;
   }

   /** The opening and closing brace of the class's body in the source. */
   protected static int[] findBody(String source, ModelObject owner)
   {
      int start = SourceFiles.findBodyStart(source, SourceFiles.findDeclaration(source, owner.getCodeName()));
      return new int[] { start, SourceFiles.findBodyEnd(source, start) };
   }

   /**
    * The first match of the pattern inside the class's own body (not inside the bodies of its
    * members or nested classes), or null.
    */
   protected static Matcher findInBody(String source, ModelObject owner, Pattern pattern)
   {
      int[] body = findBody(source, owner);
      Matcher matcher = pattern.matcher(source);
      int from = body[0] + 1;
      // The loop stops when the body end is not positive, when the search has reached the end of
      // the body, or when no match is left.
      while (body[1] > 0 && from < body[1] && matcher.find(from))
      {
         if (matcher.start() >= body[1])
         {
            return null;
         }
         // Depth 1 counts only the body's opening brace, so the match sits directly in the class
         // body. In "class A { void m() { int y; } }", a match at "int y" has depth 2 and is
         // skipped.
         if (depthAt(source, body[0], matcher.start()) == 1)
         {
            return matcher;
         }
         // The search resumes one character after the last match start, so overlapping matches are
         // still found.
         from = matcher.start() + 1;
      }
      return null;
   }

   private static int depthAt(String source, int from, int index)
   {
      int depth = 0;
      for (int i = from; i < index; i++)
      {
         char c = source.charAt(i);
         if (c == '{')
         {
            depth++;
         }
         else if (c == '}')
         {
            depth--;
         }
      }
      return depth;
   }

   /** Inserts the text just before the closing brace of the class's body. */
   protected void insertInBody(String source, ModelObject owner, String text) throws java.io.IOException
   {
      // Writes the whole new content to file as readOwnerSource set it.
      int end = findBody(source, owner)[1];
      SourceFiles.write(file, source.substring(0, end) + text + source.substring(end));
   }

   private static final String MODIFIERS =
      "((?:(?:public|protected|private|static|final|transient|volatile|abstract|synchronized|native|strictfp|default)\\s+)*)";

   /** A field declaration of that name: group 1 its modifiers, group 2 its type. */
   protected static Pattern fieldPattern(String name)
   {
      // The lookbehind makes the declaration start after ";", "{" or "}", and the lookahead for
      // "=" or ";" keeps method heads out. For example, "{ private int count;" with name "count"
      // gives group 1 "private " and group 2 "int".
      return Pattern.compile("(?<=[;{}])\\s*" + MODIFIERS + "([\\w.$<>\\[\\], ]+?)\\s+" + Pattern.quote(name) + "\\s*(?=[=;])");
   }

   /** A method head of that name up to its opening parenthesis: group 1 its modifiers, group 2 its return type. */
   protected static Pattern methodPattern(String name)
   {
      // Has the same head shape as fieldPattern, but the name must be followed by "(".
      return Pattern.compile("(?<=[;{}])\\s*" + MODIFIERS + "([\\w.$<>\\[\\], ]+?)\\s+" + Pattern.quote(name) + "\\s*\\(");
   }

   /** The type as written in code: the type element's name and its modifier (e.g. "[]"). */
   protected static String typeText(ModelElement2 type, String typeModifier, String none)
   {
      // A null type, or a type without a name, gives the none text; for example, "String" with
      // modifier "[]" gives "String[]".
      String name = type == null || type.getName() == null ? none : type.getName();
      return typeModifier == null ? name : name + typeModifier;
   }

   /** The modifier keywords followed by a space, or "" when there are none. */
   protected static String modifierText(int modifiers)
   {
      String text = Modifier.toString(modifiers);
      // Modifier.toString gives "" for 0, so no lone space is returned; public and static give
      // "public static ".
      return text.length() > 0 ? text + " " : "";
   }

   /** Marks the member synced: its code name is now its model name. */
   protected static void finish(ModelElement4 element, String umlName)
   {
      // Only a CodeMember or a ModelOperation gets the new code name, but every element gets sync
      // state '2' and then applyState.
      if (element instanceof CodeMember)
      {
         ((CodeMember) element).setCodeName(umlName);
      }
      else if (element instanceof ModelOperation)
      {
         ((ModelOperation) element).setCodeName(umlName);
      }
      element.setSyncState('2');
      element.applyState();
   }

   @Override
   public void postSync(SyncContext context)
   {
      SourceFiles.refresh(file);
   }
}
