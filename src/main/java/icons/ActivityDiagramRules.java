/*
 * Specializes the shared diagram layout for activity diagrams. It adds the activity element type
 * names to the registered set and narrows which nodes are taken as the start and the end. After
 * linking it reshapes the connector groups: each port's group is attached to its parent again, and
 * each structured node's group loses all its children. Connectors for a group are accepted only if
 * the base check passes and every reachable group has the same activity definition or none.
 */
package icons;

import java.util.Iterator;
import java.util.List;

/**
 * Layout rules for activity diagrams. InitialNode counts as the initial node and ActivityFinalNode
 * as the final node, and structured nodes are flattened after linking.
 */
public class ActivityDiagramRules extends AbstractDiagramLayout {

  /**
   * Creates a new instance.
   *
   * @param canvas the canvas
   * @param engine the layout engine
   * @param opt layout control options
   */
  public ActivityDiagramRules(final Canvas canvas,
      final Session engine, final Options opt) {
    super(canvas, engine, opt);
  }

  @Override
  protected void registerActivityTypes() {
    // Base types are registered first, then the activity, action, node, flow and pin type names
    // below are added to the same registry.
    super.registerActivityTypes();
    registerType("AcceptEventAction");
    registerType("AcceptTimeEventAction");
    registerType("Activity");
    registerType("ActivityAction");
    registerType("ActivityEdgeConnector");
    registerType("ActivityFinalNode");
    registerType("ActivityObject");
    registerType("ActivityObjectFlow");
    registerType("ActivityParameterNode");
    registerType("ActivityState");
    registerType("CentralBufferNode");
    registerType("ConcurrentState");
    registerType("ConditionalNode");
    registerType("ControlFlow");
    registerType("DataStoreNode");
    registerType("DecisionNode");
    registerType("DecisionPoint");
    registerType("ExceptionHandler");
    registerType("ExpansionNode");
    registerType("FlowFinalNode");
    registerType("ForkNode");
    registerType("InitialNode");
    registerType("InputActivityParameterNode");
    registerType("InputPin");
    registerType("InterruptibleActivityRegion");
    registerType("JoinNode");
    registerType("LoopNode");
    registerType("MergeNode");
    registerType("ObjectNode");
    registerType("ObjectFlow");
    registerType("OutputActivityParameterNode");
    registerType("OutputPin");
    registerType("ParameterSet");
    registerType("SendSignalAction");
    registerType("SequenceNode");
    registerType("SignalReceipt");
    registerType("SignalSending");
    registerType("StructuredActivityNode");
    registerType("SubActivity");
    registerType("ValuePin");
    registerType("ConditionalNodeWithRegions");
    registerType("LoopNodeWithRegions");
  }

  @Override
  protected boolean isInitialNode(final NamedLeaf slot){
    // Only InitialNode counts as initial here, not ForkNode.
    return "InitialNode".equals(slot.getTypeName());
  }

  @Override
  protected boolean isFinalNode(final NamedLeaf slot){
    // Only ActivityFinalNode counts as final here, not JoinNode.
    return "ActivityFinalNode".equals(slot.getTypeName());
  }

  /**
   * compact structured nodes after linking.
   */
  @Override
  protected void afterLinking(){
    // Base linking runs before the groups are reshaped below.
    super.afterLinking();
    Iterator it = itemIterator(false);
    // With a null iterator the method returns without changing any group.
    if(it == null){
      return;
    }
    while(it.hasNext()){
      ColumnType slot = (ColumnType)it.next();
      // For a port, its group keeps the same parent, but it is first unlinked with
      // setParentNode(null) and then attached again through attach(tg, false).
      if(slot instanceof Port){
        Column g = findConnectorFor(slot);
        if(g instanceof TreeGroup){
          TreeGroup pg = (TreeGroup)g;
          TreeGroup tg = pg.getParentNode();
          if(tg != null){
            pg.setParentNode(null);
            pg.attach(tg, false);
          }
        }
      }else if(isStructuredNode(slot)){
        Column g = findConnectorFor(slot);
        if(g instanceof TreeGroup){
          TreeGroup tg = (TreeGroup)g;
          // Children are removed from the last index down, so each removal leaves the indices of
          // the children still to visit unchanged; with zero children the loop does not run.
          for(int i = tg.getChildCount() - 1; i >= 0; i--){
            tg.removeChild(tg.getChild(i));
          }
        }
      }
    }
  }

  /**
   * Returns true only for a non-null slot whose type name is one of the seven structured kinds
   * tested below; null or any other name gives false.
   */
  protected boolean isStructuredNode(final ColumnType slot){
    boolean ret = false;
    if(slot != null){
      String tn = slot.getTypeName();
      if("Activity".equals(tn)){
        ret = true;
      }else if("StructuredActivityNode".equals(tn)){
        ret = true;
      }else if("ConditionalNode".equals(tn)){
        ret = true;
      }else if("LoopNode".equals(tn)){
        ret = true;
      }else if("SequenceNode".equals(tn)){
        ret = true;
      }else if("ConditionalNodeWithRegions".equals(tn)){
        ret = true;
      }else if("LoopNodeWithRegions".equals(tn)){
        ret = true;
      }
    }
    return ret;
  }

  @Override
  protected boolean hasConnectors(final TreeGroup pg){
    // The base result is only narrowed: a false from super is returned as is, and the definition
    // check runs only when the group's own definition is an ActivityDefinition.
    boolean ret = super.hasConnectors(pg);
    if(ret){
      ActivityElement obj = ((ActivityElement)pg.getElement()).getDefinition();
      if(obj instanceof ActivityDefinition){
        List reachable = FlowUtils.newList();
        collectReachable(pg, reachable);
        Iterator it = reachable.iterator();
        // every reachable group must have no definition or the same definition
        while(ret && it.hasNext()){
          // Definitions are compared by identity, columns that are not groups are skipped, and the
          // loop stops at the first mismatch; e.g. against definition D, reachable groups with D,
          // null, E give true, true, then false.
          Column col = (Column)it.next();
          if(col instanceof TreeGroup){
            TreeGroup tg = (TreeGroup)col;
            ActivityElement obj2 = ((ActivityElement)tg.getElement()).getDefinition();
            ret = (obj2 == null || obj2 == obj);
          }
        }
      }
    }
    return ret;
  }
}
