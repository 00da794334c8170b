/*
 * Writes a new method declaration into the owner class's source text when the model's method is
 * not there yet. executeSync reads the owner's source, searches its body for the model name,
 * inserts the head built by headOf followed by a body or a semicolon, and then finishes the
 * element. The update action calls headOf as well, so both actions write heads the same way. Any
 * exception is logged rather than thrown.
 */
package icons;

import java.lang.reflect.Modifier;

/**
 * Sync action for a method in state 'c': its head (modifiers, return type, name and parameters)
 * is added at the end of its class's body, with an empty body, or with none for an abstract
 * method or one of an interface; a class that declares a method of that name already is left as
 * it is. Then the method is marked done ('2') and its code name becomes its model name.
 */
public class MethodSyncCreateAction extends MemberSyncAction
{
   @Override
   public void executeSync(SyncContext context)
   {
      ModelOperation element = (ModelOperation) getElement();
      try
      {
         ModelObject owner = getOwnerClass(element);
         String source = readOwnerSource(owner);
         if (source == null)
         {
            // Without readable source nothing is written and finish is never called.
            return;
         }
         if (findInBody(source, owner, methodPattern(element.getUmlName())) == null)
         {
            // Abstract methods and interface members end in a semicolon. Any other method gets an
            // empty brace body, for example "public void run()" followed by an empty pair of
            // braces on the next lines.
            boolean bodyless = Modifier.isAbstract(element.getModifiers()) || Modifier.isInterface(owner.getModifiers());
            insertInBody(source, owner, "\n   " + headOf(element) + (bodyless ? ";\n" : "\n   {\n   }\n"));
         }
         // This runs whether or not the head was inserted, so a method of the same name that
         // already exists is adopted as it is.
         finish(element, element.getUmlName());
      }
      catch (Exception e)
      {
         ErrorLogger.logException(e);
      }
   }

   /** The method's head from the model, e.g. "public int size(String key)". */
   static String headOf(ModelOperation element)
   {
      StringBuilder head = new StringBuilder(modifierText(element.getModifiers()));
      // void is passed to typeText as the fallback for the return type, and Object as the fallback
      // for each parameter type.
      head.append(typeText(element.getReturnType(), element.getTypeModifier(), "void"));
      head.append(' ').append(element.getUmlName()).append('(');
      ModelElement4[] children = element.getChildren();
      String separator = "";
      for (int i = 0; children != null && i < children.length; i++)
      {
         // The typed children of a method are its parameters.
         if (children[i] instanceof CodeMember)
         {
            CodeMember parameter = (CodeMember) children[i];
            head.append(separator).append(typeText(parameter.getType(), parameter.getTypeModifier(), "Object"));
            head.append(' ').append(parameter.getUmlName());
            // The separator is set only after a parameter has been written, so children that are
            // not members never leave a stray comma.
            separator = ", ";
         }
      }
      return head.append(')').toString();
   }
}
