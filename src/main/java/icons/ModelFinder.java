/*
 * Produces a component state for a tool ID on a diagram by borrowing a model frame. It takes an
 * existing frame or creates one, has the matching tool create an item, then detaches the item and
 * strips its figure or connection and its owner, so only the state remains. A state that already
 * has a model is returned at once; otherwise it is added to the diagram and returned after the
 * temporary item is removed. The finally block always resets the frame factory's entry for the
 * diagram to null.
 */
package icons;

// Resolves the component state created for a model type on a diagram.
class ModelFinder implements ComponentResolver {

    final EditorBridge bridge;

    ModelFinder(EditorBridge argBridge) {
        bridge = argBridge;
    }

    /**
     * Returns null for a null diagram or ID, or when no model frame, model, tool or named value
     * item results.
     */
    public ComponentState resolve(DiagramElement3 argDiagram, String argID) {
        ComponentState state = null;

        if ((argDiagram != null) && (argID != null)) {
            try {
                DiagramFrame frame = bridge.context.getWorkspace().getFrameFactory().getFrame(argDiagram, false, true); 
                
                // The first lookup passes false, true and the second true, false; the second runs
                // only when the first finds no frame.
                if (frame == null) {
                    frame = bridge.context.getWorkspace().getFrameFactory().getFrame(argDiagram, true, false);
                }
                if (frame instanceof ModelFrame) {
                    DiagramModel previousFrame;
                    
                    previousFrame = ((ModelFrame)frame).getModel();
                    
                    if (previousFrame != null) {
                        ToolEntry ctrl = previousFrame.findTool(argID, argDiagram.getContextKey());
                        if (ctrl != null) {             
                            DiagramItem element = ctrl.createItem(previousFrame);
                            
                            if (element instanceof NamedValue) {
                                element.detach();
                                NamedValue helper = (NamedValue)element;
                                state = helper.getComponentState();
                                if (state != null) {
                                   if (helper instanceof NamedLeaf) {
                                      ((NamedLeaf)helper).setFigure((ClassFigure)null, false);
                                   } else if (helper instanceof ConnectionItem) {
                                      ((ConnectionItem)helper).setConnection((AssociationConnection)null);
                                   }
                                   element.setOwner((ItemOwner)null);
                                   // Returning here skips the removeItem call below, though the
                                   // finally block still clears the frame.
                                   if (state.getModel() != null) {
                                      return state;
                                   } else {
                                      argDiagram.addState(state);
                                   }
                                }
                            }
                            if (element != null) {
                                previousFrame.removeItem(element);
                            }
                        }
                    }
                }
            } finally {
                bridge.context.getWorkspace().getFrameFactory().setFrame(argDiagram, null);
            }
        }
        return state;
    }
}
