/*
 * Turns a swim lane shape into a locked partition header and a background compartment on the
 * diagram, both added to the swim lane container. It also creates a new ActivityPartition and
 * registers it with the enclosing activity container. The base mapping runs first, so the
 * component state already holds the bounds that the header and compartment copy.
 */
package icons;

/**
 * Visio import part for Visio activity swim lane shape.
 */
public class ActivitySwimlaneHandler extends ElementMapping {

    @Override
    protected String getElementName() {
        return "ActivitySwimlane2";
    }

    @Override
    protected void applyShape(ModelElement shapeElem, ModelRepository repository, DiagramElement3 diagramPart,
                              ComponentState componentState, ModelElement2 element, LayoutContext layoutContext) {
        super.applyShape(shapeElem, repository, diagramPart, componentState, element, layoutContext);

        // The header copies the lane's full bounds and is flagged as a header.
        ClassFigure partitionHead = (ClassFigure) diagramPart.createShape("ActivityPartitionHeader", true);
        ActivityPartition partition = (ActivityPartition) repository.createModelElement("ActivityPartition");
        partitionHead.setModelElement(partition);
        partitionHead.setBounds(componentState.getX(), componentState.getY(),
                componentState.getWidth(), componentState.getHeight());
        partitionHead.setLocked(true);
        ((ClassFigure) componentState).setAutoResize(false);
        partitionHead.setHeader(true);

        SwimlaneCompartment partitionBg =
                (SwimlaneCompartment) diagramPart.createShape("ActivitySwimlane2Compartment", true);
        // The compartment refers to the header by id, so the header must be created before this
        // line.
        partitionBg.setHeaderId(partitionHead.getId());
        partitionBg.setX(componentState.getX());
        partitionBg.setY(componentState.getY());
        partitionBg.setWidth(componentState.getWidth());
        partitionBg.setHeight(componentState.getHeight());

        // The component state must be both a ClassFigure and a SwimlaneContainer, or these casts
        // fail.
        SwimlaneContainer swimlaneContainer = (SwimlaneContainer) componentState;
        swimlaneContainer.setHeaderIds(new String[]{partitionHead.getId()});
        swimlaneContainer.addChild(partitionHead);

        ActivityContainer activityContainer = (ActivityContainer) element;
        PartitionSet partitionSet = activityContainer.getPartitions();
        // The partition set is created only when missing, so partitions already added to this
        // container are kept.
        if (partitionSet == null) {
            partitionSet = new PartitionSet();
            activityContainer.setPartitions(partitionSet);
        }
        partitionSet.addPartition(partition);
        activityContainer.addChild(partition);

        swimlaneContainer.setCompartmentIds(new String[]{partitionBg.getId()});
        swimlaneContainer.addChild(partitionBg);

        // The text is trimmed, and null text leaves the partition unnamed.
        String partitionName = shapeElem.getText();
        if (partitionName != null) {
            partition.setName(partitionName.trim());
        }
    }
}
