/*
 * Flattens the current element's steps depth first into ExecutionNodes, parent before children,
 * recording each step's serial and depth in the ConditionContext, then renders the list through
 * SequenceRenderer.renderArray. For example, the second child of the first top-level step gets
 * serial "1.2." at level 1.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;

public class TestPlanStepIterationBlock extends SequenceRenderer {
   public TestPlanStepIterationBlock() {
      super(true);
   }

   @Override
   protected void renderElement(ExportContext exportContext, ExecutionNode renderContext, ConditionContext conditionContext, FilterOutput output) {
      ModelElement2 parent = renderContext.metaModelElement;
      ArrayList elements = new ArrayList();
      if(parent instanceof ParentElement) {
         ChildElement[] children = ((ParentElement)parent).getItemSet().getItems();
         if(children != null) {
            int len = children.length;

            for(int i = 0; i < len; ++i) {
               collectPoints(renderContext, children[i], elements, 0, "", i, conditionContext);
            }
         }
      }

      // When the element is not a ParentElement or has no items, an empty array is rendered.
      super.renderArray((ExecutionNode[])elements.toArray(new ExecutionNode[elements.size()]), null, exportContext, renderContext, conditionContext, output);
   }

   /**
    * Each step's ExecutionNode is parented to its enclosing step's node, and serials are one-based
    * and dot-terminated; null items make the step a leaf, while getChildSet is dereferenced
    * without a null check.
    */
   static void collectPoints(ExecutionNode parentRC, ChildElement element, Collection points, int level, String parentSerial, int index, ConditionContext conditionContext) {
      ExecutionNode rc = new ExecutionNode(element, parentRC);
      points.add(rc);
      String serial = parentSerial + (index + 1) + ".";
      conditionContext.setPath(element, serial, level);
      ChildElementSet children = element.getChildSet();
      ChildElement[] items = children.getItems();
      int len = items == null?0:items.length;

      for(int i = 0; i < len; ++i) {
         collectPoints(rc, items[i], points, level + 1, serial, i, conditionContext);
      }

   }
}
