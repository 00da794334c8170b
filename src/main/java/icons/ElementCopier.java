/*
 * Copies the project's column graph and keeps a two-way map between each original and its copy,
 * then answers questions about the copy in terms of the originals. The constructor copies every
 * column that getColumns(false) returns, so the map is filled before findPartner or findEdges run.
 * copyElement recurses through parents, children, incoming and outgoing leaves, and source and
 * target groups. It reuses the map so that each original is copied once. The find methods map an
 * original to its copy, locate a loop marker there with LoopUtils, and map the result back.
 */
package icons;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ElementCopier
{
   /**
    * Holds both original-to-copy and copy-to-original pairs in one map. It is created on first use
    * by getMap.
    */
   private Map map;
   final DiagramPanel project;
   

   //---------------------------------------------------------------------------
   public ElementCopier(final DiagramPanel project)
   {
       super();
   
       this.project = project;
   
       init();
   }



   //---------------------------------------------------------------------------
   protected void init()
   {
      List columns = project.getColumns(false);
      // When the column list is null the map stays empty, and the find methods then return
      // nothing.
      if (columns != null)
      {
         Column column;
         for (Iterator i = columns.iterator(); i.hasNext(); )
         {
            column = (Column)i.next();
            copyElement(column);
         } //for...
      } //if (columnList != null)
   } //init()



   //---------------------------------------------------------------------------
   protected void setMap(final Map value)
   {
       map = value;
   } //setMap(Map)



   //---------------------------------------------------------------------------
   protected Map getMap()
   {
       if (map == null)
       {
           setMap(FlowUtils.newMap());
       } //if ...
       
       return(map);
   } //getMap()



   //---------------------------------------------------------------------------
   protected Column copyElement(final Column original)
   {
       Map map = getMap();
       Column copy;
       
       // Returns the earlier copy when this original has already been copied. This keeps shared
       // neighbours shared in the copy and ends the recursion on cycles.
       copy = (Column)map.get(original);
       
       if (copy != null)
       {
           return(copy);
       } //if ...
       

       if (original instanceof TreeGroup)
       {
           TreeGroup grp = (TreeGroup)original;
           TreeGroup newGrp;
           int size;
           
           size = grp.getIncomingCount();
           
           // The copy's class depends on fan-in and fan-out. More than one incoming leaf gives a
           // LoopMarker; otherwise more than one outgoing leaf gives a CompositeNode; otherwise a
           // plain TreeGroup. For example, a group with 2 incoming and 3 outgoing leaves becomes a
           // LoopMarker.
           if (size > 1)
           {
               newGrp = new LoopMarker((String)null);
           } //if ...
           
           else if (grp.getOutgoingCount() > 1)
           {
               newGrp = new CompositeNode((String)null);
           } //else if ...

           else
           {
               newGrp = new TreeGroup((String)null);
           } //else
           
           // The map links each original to its copy and back.
           map.put(original, newGrp);
           // Both pairs are registered before the parent and neighbours are copied. When the
           // recursion comes back to this group, the lookup above then returns the copy still
           // being built.
           map.put(newGrp, original);
           
           TreeGroup parentCopy;
           TreeGroup parentOriginal = grp.getParent();
           
           if (parentOriginal != null)
           {
               parentCopy = (TreeGroup)copyElement(parentOriginal);
               newGrp.setParent(parentCopy, false);
           } //if (parentOriginal != null)
           
           
           TreeGroup groupCopy;
           TreeGroup groupOriginal;
           
           size = grp.getChildCount();
           
           for (int i = 0; i < size; i++)
           {
               groupOriginal = grp.getChild(i);
               groupCopy = (TreeGroup)copyElement(groupOriginal);
               newGrp.addChild(groupCopy, false);
           } //for (int i = 0; i < size; i++)
           
                                          
           LeafNode leafCopy;
           LeafNode leafOriginal;
           
           size = grp.getIncomingCount();
           
           // Incoming and then outgoing leaves are copied in the original's order. Each leaf's own
           // copy step links it to copied source and target groups.
           for (int i = 0; i < size; i++)
           {
               leafOriginal = grp.getIncoming(i);
               leafCopy = (LeafNode)copyElement(leafOriginal);
               newGrp.addIncoming(leafCopy, false);
           } //for (int i = 0; i < size; i++)
           
           
           size = grp.getOutgoingCount();
           
           for (int i = 0; i < size; i++)
           {
               leafOriginal = grp.getOutgoing(i);
               leafCopy = (LeafNode)copyElement(leafOriginal);
               newGrp.addOutgoing(leafCopy, false);
           } //for (int i = 0; i < size; i++)
           
           copy = newGrp;
       } //if (original instanceof TreeGroup)



       else if (original instanceof LeafNode)
       {
           LeafNode leaf = (LeafNode)original;
           LeafNode newLeaf;
           newLeaf = new LeafNode((String)null);

           // The leaf is registered before its end groups are copied. Those groups copy their own
           // leaves and so find this leaf already mapped.
           map.put(leaf, newLeaf);
           map.put(newLeaf, leaf);

           TreeGroup grpCopy;
           TreeGroup grpOriginal;
           grpOriginal = leaf.getSource();

           // A missing source or target leaves that end of the copy unset.
           if (grpOriginal != null)
           {
               grpCopy = (TreeGroup)copyElement(grpOriginal);
               newLeaf.setSource(grpCopy, false);
           } //if (grpOriginal != null)

           
           grpOriginal = leaf.getTarget();

           if (grpOriginal != null)
           {
               grpCopy = (TreeGroup)copyElement(grpOriginal);
               newLeaf.setTarget(grpCopy, false);
           } //if (grpOriginal != null)
           
           copy = newLeaf;
       } //else if (original instanceof LeafNode)
       
       // A column that is neither a TreeGroup nor a LeafNode yields null and is not added to the
       // map.
       return(copy);
   } //copyElement(Column)



   //---------------------------------------------------------------------------
   public TreeGroup findPartner(final TreeGroup origPartner)
   {
       TreeGroup partner = null;

       try
       {
           Map map = getMap();
           TreeGroup tmp = (TreeGroup)map.get(origPartner);


           // For an original, only a copy made as a CompositeNode can have a partner. Such a copy
           // has at most one incoming and more than one outgoing leaf.
           if (!(tmp instanceof CompositeNode))
           {
               return(null);
           } //if ...


           LoopMarker marker = LoopUtils.findLoopMarker(
                                              (CompositeNode)tmp);

           if (marker == null)
           {
               return(null);
           } //if ...

           // Looking the marker up in the same map turns a copy back into its original, because
           // each copy is keyed to its original.
           partner = (TreeGroup)map.get(marker);
       } //try
       
       
       catch (Exception ex)
       {
           // Any exception during the lookup, such as a failed cast, yields null instead of
           // propagating.
           partner = null;
       }
       

       return(partner);
   } //findPartner(TreeGroup)



    //---------------------------------------------------------------------------
   public LeafNode[] findEdges(final LeafNode origEdge)
   {
       // Collects the original edges on paths from the copy of origEdge to the loop marker of its
       // source's copy. The result is empty when that copy is not a CompositeNode, has no marker,
       // or a lookup throws.
       List list = FlowUtils.newList();

       try
       {
           LeafNode node;
           Map map = getMap();
           node = (LeafNode)map.get(origEdge);
           TreeGroup gr = (TreeGroup)map.get(origEdge.getSource());


           if (gr instanceof CompositeNode)
           {
              LoopMarker marker = LoopUtils.findLoopMarker(
                                              (CompositeNode)gr);

              if (marker != null)
              {
                  // The walk starts from the edge's copy with a fresh traversed list and fills
                  // list in place. Edges added before an exception are therefore still returned.
                  collectEdges(
                          node, marker, FlowUtils.newList(), list);
              } //if ...
           } //if ...
       } //try
       
       
       catch (Exception ex)
       {
           // Do nothing.
       }

       
       LeafNode[] nodes = new LeafNode[list.size()];
       list.toArray(nodes);

       return(nodes);
   } //findEdges(LeafNode)



   //---------------------------------------------------------------------------
   protected void collectEdges(final Column column, 
                                   final TreeGroup terminator, 
                                   final List traversed,
                                   final List outList)
   {
       // Each column is visited at most once, which ends the walk on cycles. contains is a linear
       // scan, so the cost grows with the square of the number of visited columns.
       if (traversed.contains(column))
       {
           return;
       } //if ...
       
       traversed.add(column);
       
       Column[] neighbours = column.getNeighbours();

       Column neighbour;
       
       for (int i = 0; i < neighbours.length; i++)
       {
           neighbour = neighbours[i];

           // Reaching the terminator stops this branch. A column next to it is recorded only if it
           // is a leaf, and through its map entry, so a copied leaf is reported as its original.
           // For example, walking copy edge e1 to group g to edge e2, whose neighbour is the
           // marker, adds the original of e2.
           if (neighbour == terminator)
           {
               if (column instanceof LeafNode)
               {
                   outList.add(((LeafNode)getMap().get(column)));
               } //if ...
           } //if ...
           
           else
           {
               collectEdges(neighbours[i], terminator, traversed,
                                           outList);
           } //else
       } //for ...
    } //collectEdges(Column, TreeGroup, List, List)


} //public class ElementCopier
