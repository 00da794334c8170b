/*
 * Holds binding state on top of BaseContext: model elements map to their first recorded figure and
 * to a node binding, and a set collects figures awaiting work. A figure is stored once per
 * element, while a binding is replaced on each put.
 */
package icons;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

class BindingContext extends BaseContext {
   private Map/*ModelElement2,ClassFigure*/ values;
   private Map/*ModelElement2,NodeBinding*/ bindings;
   Collection/*ClassFigure*/ pending;

   //////////////////////////////////////////////////////////////////////////////
   // construction
   //
   public BindingContext(ElementRelation edge0, DiagramElement3 parent0,
                         HtmlConverterBase converter0, LocaleInfo locale0,
                         Options o)
   {
      super(edge0, parent0, converter0, locale0, o);
      values = new HashMap();
      bindings = new HashMap();
      pending = new HashSet();
   }

   //////////////////////////////////////////////////////////////////////////////
   // operations
   //
   public void putValue(ModelElement2 me, ClassFigure cf) {
      // Only the first figure stored for an element is kept, and later puts for that element are
      // ignored.
      if (!values.containsKey(me)) {
         values.put(me, cf);
      }
   }
   public ClassFigure getValue(ModelElement2 me) {
      return (ClassFigure)values.get(me);
   }
   public void putBinding(ModelElement2 me, NodeBinding nb) {
      bindings.put(me, nb);
   }
   /**
    * Returns a new array of the current keys in HashMap order, so later puts do not change it.
    */
   public ModelElement2[] getBindingKeys() {
      return (ModelElement2[])
             bindings.keySet().toArray(
             new ModelElement2[bindings.keySet().size()]);
   }
   public NodeBinding getBinding(ModelElement2 me) {
      return (NodeBinding)bindings.get(me);
   }
   /**
    * The HashSet ignores a figure that is already pending.
    */
   void addPending(ClassFigure cf) {
      pending.add(cf);
   }
}
