/*
 * Fills a SnapTable with alignment guides for the item being dragged or resized. applySnaps first
 * clears the table's mid, far and link entries. It then walks the host's visible boxes that the
 * item's policy accepts and records their edges and policy guides, adding the boxes to the table
 * only after the walk. For indexed handles it also computes, once, the limit values that
 * GuideAccessorImpl later reads as offsets. Each stage stops as soon as isActive returns false.
 */
package icons;

import java.awt.Component;
import java.awt.Rectangle;
import java.util.ArrayList;

class GuideLayoutTask extends SnapTask {

@Override
protected final void applySnaps(SnapTable snapTable)
{
    ConnectorRouter context = this.context;
    Canvas host = context.getHost();

    AlignmentTarget item = getTarget();
    // SnapItemAdapter targets get each box's top, bottom, left and right edges plus the policy's
    // edge guides; other targets get only center guides.
    boolean adjuster = item instanceof SnapItemAdapter;

    Component component = item.getComponent();
    GuideRules rules = ConnectorRouter.lookupPolicy(item.getKey());
    Rectangle viewport = host.getVisibleRect();
    ArrayList<Box> deltas = new ArrayList<Box>();
    if (isActive()){
       snapTable.clearHorizontalMids();
       snapTable.clearVerticalMids();
       snapTable.clearHorizontalFar();
       snapTable.clearVerticalFar();
       snapTable.clearLinks();
    }

    Object[] items = host.getItems();

    for (Object next: items)
    {
       if (!(next instanceof Box)) continue;
       if (isActive())
       {
            Box box = (Box) next;

          // only visible boxes that the policy accepts as snap candidates
          if (context.isBoxCandidate(box, component, false, rules) && box.getBounds().intersects(viewport))
          {
              snapTable.addLink(box);
              if (adjuster){
                 snapTable.addHorizontalMid(box.getY(), box);
                 snapTable.addVerticalMid(box.getBottom(), box);
                 snapTable.addHorizontalFar(box.getX(), box);
                 snapTable.addVerticalFar(box.getRight(), box);
              }

              // containsBox reflects boxes added by earlier runs, because this run's boxes are
              // added after the loop. A box seen again in a later run keeps its link and edges but
              // gets no new policy guides.
              if (!snapTable.containsBox(box)){
                 GuideRules r = ConnectorRouter.lookupPolicy(box.getPolicyName());
                 if (adjuster){
                     r.addEdgeGuides(box, component, snapTable);
                 }
                 else{
                     r.addCenterGuides(box, component, snapTable);
                 }

                 deltas.add(box);
              }
          }
      }
      else{
        break;
      }
    }
    for ( Box b : deltas)
    {
        // If the task becomes inactive mid-way, it stops adding, and the remaining boxes of this
        // run stay unrecorded.
        if (isActive()) { snapTable.addBox(b); }
        else { break; }
    }

    if (item instanceof IndexedSnapItem)
    {
        IndexedSnapItem handle = (IndexedSnapItem) item;
        // Values are computed only on the first run for a handle, and later runs keep them even if
        // the component has moved.
        if (handle.getValues() == null)
        {
            // limits depend on which handle index is being dragged
            SnapValues values = new SnapValues(context);
            int index = handle.getIndex();
            // The index sets overlap, so one handle can set two limits. Index 2, with component
            // y=100, height 50, min-bounds height 20, x=10 and anchor width 40, gets size 130 and
            // start 50. Indices outside 1 to 8 still store a SnapValues with no limit set here.
            if ((index == 1) || (index == 2) || (index == 8))
            {
                Rectangle source = handle.getMinBounds();
                values.setSize(new Double((component.getY() + component.getHeight()) - source.getHeight()));
            }
            if ((index == 5) || (index == 4) || (index == 6))
            {
                Rectangle source = handle.getAnchorBounds();
                values.setCenter(new Double(component.getY() + source.getHeight()));
            }
            if ((index == 3) || (index == 2) || (index == 4))
            {
                Rectangle source = handle.getAnchorBounds();
                values.setStart(new Double(component.getX() + source.getWidth()));
            }
            if ((index == 7) || (index == 6) || (index == 8))
            {
                Rectangle source = handle.getMinBounds();
                values.setEnd(new Double((component.getX() + component.getWidth()) - source.getWidth()));
            }
            handle.setValues(values);
        }
    }

}  //  applySnaps

private AlignmentTarget getTarget()
{
    return (AlignmentTarget) getSource();
}

public GuideLayoutTask(ConnectorRouter context, AlignmentTarget delta, SnapTable snapTable)
{
    super(context, delta, snapTable);
    this.context = context;
}

	final ConnectorRouter context;

}
