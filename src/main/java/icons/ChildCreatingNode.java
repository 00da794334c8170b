/*
 * Runs the inherited child creation, but first registers with the copy context the model elements
 * of this node's ClassFigure children that belong to the given parent and are flagged for
 * repository addition. Those elements are unregistered once creation ends.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;

public class ChildCreatingNode extends ChildContainerBase {
   @Override
   protected ModelElement2 createChildren(CopyContext context, ModelElement2 parent, ComponentState state, DiagramElement3 element) {
      // Child elements of the parent that are added to the repository stay registered while the children are created
      ArrayList children = null;
      // A null iterator means there are no children to scan, so the inherited creation runs
      // without any registration.
      Iterator iterator = this.childIterator();
      if(iterator != null) {
         while(iterator.hasNext()) {
            Object child = iterator.next();
            if(child instanceof ClassFigure) {
               ModelElement2 childElement = ((ClassFigure)child).getModelElement();
               if(childElement != null && childElement.getAddToRepository() == 1 && childElement.getParent() == parent) {
                  if(children == null) {
                     // The list is made only on the first match; it stays null when nothing
                     // matches, and that selects the plain branch below.
                     children = new ArrayList(50);
                  }

                  children.add(childElement);
               }
            }
         }
      }

      ModelElement2 result;
      if(children != null) {
         ModelElement2[] childElements = (ModelElement2[])children.toArray(new ModelElement2[children.size()]);

         try {
            context.registerElements(childElements);
            result = this.superCreateChildren(context, parent, state, element);
         } finally {
            context.unregisterElements(childElements);
         }
      } else {
         result = this.superCreateChildren(context, parent, state, element);
      }

      return result;
   }

   /**
    * Lets both branches above call the superclass version of createChildren by one name.
    */
   private ModelElement2 superCreateChildren(CopyContext context, ModelElement2 parent, ComponentState state, DiagramElement3 element) {
      return super.createChildren(context, parent, state, element);
   }
}
