/*
 * Fans out a target binding: each figure added through addTarget gets a new NodeBinding as source,
 * which goes to the owning TreeBinder with the target and context.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

class TargetBroadcaster {
   private Collection/*ClassFigure*/ targets;
   final TreeBinder owner;

   TargetBroadcaster(TreeBinder owner) {
      this.owner = owner;
      // An ArrayList keeps insertion order and duplicates, so a figure added twice is bound twice.
      targets = new ArrayList/*ClassFigure*/();
   }
   public void addTarget(ClassFigure target) {
      targets.add(target);
   }
   public void notifyTargets(ClassFigure target, BindingContext context) {
      Iterator it = targets.iterator();
      while (it.hasNext()) {
         ClassFigure cf = (ClassFigure)it.next();
         owner.bind(new NodeBinding(cf), target, context);
      }
   }
}
