/*
 * Accepts a model item exactly when the owning dialog's selection filter accepts it.
 */
package icons;

class ElementFilter implements ElementPredicate {

   final FilteredDialog owner;

   ElementFilter(FilteredDialog argDialog) {
      owner = argDialog;
   }

   public boolean accept(ModelItem argElement) {
      boolean include = owner.filter.accept(argElement);
      return include;
   }
}
