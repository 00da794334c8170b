/*
 * Tree filter that accepts only diagram elements of model type RestResource, and in provider mode
 * keeps only those whose cardinality is 0. Anything that is not a DiagramElement is rejected.
 */
package icons;

class RestResourceFilter implements ModelTypeFilter {
   final boolean providerOnly;
   final RestApiPanel dialog;

   RestResourceFilter(RestApiPanel dialogArg, boolean providerOnlyArg) {
      dialog = dialogArg;
      providerOnly = providerOnlyArg;
   }

   public String[] getModelTypes() {
      return new String[]{"RestResource"};
   }

   /**
    * Ignores its argument, because the type list is fixed.
    */
   public void setModelTypes(String[] modelTypes) {
   }

   public boolean accept(Object obj) {
      if (obj instanceof DiagramElement) {
         DiagramElement diagramElement = (DiagramElement) obj;
         if (providerOnly
             && diagramElement.getModelType().equals("RestResource")) {
            // Provider mode decides here and skips the type loop below.
            return ((RestResource) diagramElement.getMetaModelElement()).getCardinality() == 0;
         }

         String[] modelTypes = getModelTypes();
         for (String modelType : modelTypes) {
            if (diagramElement.getModelType().equals(modelType)) {
               return true;
            }
         }
      }
      return false;
   }
}
