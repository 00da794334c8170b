/*
 * Adapts a drop handler to one object model: DiagramObject instances count as diagram objects,
 * ModelElement2 instances as model objects and elements, and only null as a repository object.
 * Parent lookup and unwrapping return the object itself, and the three conversions are plain
 * casts, so passing anything that is not a ModelElement2 throws ClassCastException.
 */
package icons;

final class TypeAdapter extends AbstractDropHandler {
   
   @Override
   protected boolean isDiagramObject(Object obj) {
      return obj instanceof DiagramObject;
   }

   @Override
   protected boolean isRepositoryObject(Object obj) {
      return obj == null;
   }

   @Override
   protected boolean isModelObject(Object obj) {
      return obj instanceof ModelElement2;
   }

   @Override
   protected Object getParentElement(Object anObject) {
      return anObject;
   }

   @Override
   protected ModelElement2 toModelElement(Object anObject) {
      return (ModelElement2) anObject;
   }

   @Override
   protected void attachChild(Object parent, ModelElement2 child) {
   }
   
   @Override
   protected Object unwrap(Object anObject) {
      return anObject;
   }

   @Override
   protected void addChildrenTo(Object target, Object location, ModelElement2[] some) {
   }
   
   @Override
   protected ModelElement2 toModel(Object anObject) {
      return (ModelElement2) anObject;
   }
   
   @Override
   protected ModelElement2 toChild(Object anObject) {
      return (ModelElement2) anObject;
   }
   
   @Override
   protected boolean isModelElement(Object anObject) {
      return anObject instanceof ModelElement2;
   }

}
