package icons;

import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;

/**
 * Listens to property changes of UML models so that the corresponding UML shapes 
 * can modify themselves accordingly.
 */
public class ShapeModelListener extends AbstractShapeListener implements LabelEditSupport {
  /** 
   * Sets the 'model attached' flag of the shape.
   */
  protected final void setShapeFlag(boolean attached) {
    ((NamedLeaf)getElement()).setModelAttached(attached);
  }
  
	public ShapeModelListener(NamedLeaf shape) {
		super(shape);
	}
	
	/**
	 * Handles property change events for model elements.
	 */
	protected void handlePropertyChange(PropertyChangeEvent evt) {
		// Dispatches on the property name. Names matched by no branch go to the event delegate,
		// and "masterViewId" and "userID" are handled only when the delegate does not handle the
		// event.
		final String propName = evt.getPropertyName();

		// handle name change of model
    if ("name".equals(propName) || "nickname".equals(propName)) {
			Object val = evt.getNewValue();
			// The rename event and the label refresh happen only for a String or null value. The
			// name state is updated for any value.
			if (val instanceof String || val == null) {
				getElement().firePropertyChange("umlShapeModelRenamed", false, true);
        updateLabel(false);     
			}
			getShape().updateNameState(); 
		} else if ("stereotypes".equals(propName)) {
			updatePresentation(true);
		} else if ("qualityScore".equals(propName)) {
			refreshQualityScore(false);
		} else if ("subdiagramAdded".equals(propName)) {
			NamedLeaf shape = getShape(); 
			// the first subdiagram has just been added
			if (shape.getModel().subDiagramCount() == 1) {
				shape.setHasSubdiagram(true, true);
			}
		} else if ("transitFrom".equals(propName) || "transitTo".equals(propName)) {
			final NamedLeaf element = getShape();
			updateStereotypeFlags(element, element.getModel(), true);
			notifyViewChanged(element);
		} else if ("documentation".equals(propName)) {
			final NamedLeaf element = getShape();
			updateVisibility(element, element.getModel(), true/*repaint*/);
			notifyViewChanged(element);
		} else if ("comments".equals(propName)) {
			final NamedLeaf element = getShape();
			updateVisibility(element, element.getModel(), true/*repaint*/);
			notifyViewChanged(element);
		} 
		else if ("subdiagramRemoved".equals(propName)) {
			final NamedLeaf element = getShape();
			// The flag is cleared only once the last subdiagram is gone.
			if (element != null && element.getModel() != null && element.getModel().subDiagramCount() == 0) {
				element.setHasSubdiagram(false, true);
				notifyViewChanged(element);
			}
		} else if ("references".equals(propName)) {
			// remove the listener from the old collection
			Object oldVal = evt.getOldValue();
			// Moves the reference listener from the old collection to the new one. When there is
			// no new collection the listener is dropped, so the next getReferenceListener() call
			// creates a fresh one.
			if (oldVal != null)
				((MetaModelElementCollection)oldVal).removeMetaModelElementCollectionListener(referenceListener);
			// add the listener to the new collection
			Object newVal = evt.getNewValue();
			if (newVal != null)
				((MetaModelElementCollection)newVal).addMetaModelElementCollectionListener(getReferenceListener());
			else
				referenceListener = null;
		}
    else if ("parentChanged".equals(propName)) {
    	ViewNode shapeToBeRemoved = getNode();
    	ViewNode parent = shapeToBeRemoved.getParentNode();
    	// Remove this shape from its parent shape when the parent model it was shown under is the old value.
    	if (parent instanceof NamedLeaf) {
    		NamedLeaf parentShape = (NamedLeaf) parent;
    		// Removes the shape only while the listener is active, outside verbose mode, and when
    		// the parent shape observes the old parent.
    		if (parentShape.getObservedParent() == evt.getOldValue() && !RuntimeMode.getVerbose() && isActive()) {
	    		final UndoHistory history = UndoHistory.getCurrent();
	    		// The undo edit is recorded before the removal, and only if a history exists, is
	    		// enabled and is not busy.
	    		if (history != null && !history.isBusy() && history.isEnabled()) 
	    			history.addEdit (new ShapeRemovalEdit(shapeToBeRemoved));
	    		// Child synchronisation of the parent is off only for the duration of this
	    		// removal.
	    		parentShape.setChildSyncEnabled(false);
	    		parent.removeChild(shapeToBeRemoved);
	    		parentShape.setChildSyncEnabled(true);
    		}
    	}
    }		
		else if (!eventDelegate.handleEvent(evt)) {
			if ("masterViewId".equals(propName)) {
				NamedLeaf shape = getShape();
				// Disposed shapes and shapes without a master view are not repainted.
				if (!shape.isDisposed() && shape.getViewSettings().getMasterView() != null)
					shape.repaint();
			} else if ("userID".equals(propName)) {
				// A "userID" change clears the 'model attached' flag.
				setShapeFlag(false);
			}
		}
	}//end handlePropertyChange()
	
  /**
   * Updates whether the quality score of this shape is shown.
   * 
   * @param refreshOnly if <code>true</code> no repaint is requested
   */
	public void refreshQualityScore(boolean refreshOnly) {
		applyQualityScore(refreshOnly, getElement());
	}
	
	/**
	 * Shown only if the feature is on, the shape supports scores, the model can be modified or is
	 * a mirror element, the model has a "qualityScore" property, the diagram type supports scores,
	 * and the score is within 0..99 and not below the threshold. With threshold 50, a score of 49
	 * is hidden, 50 is shown and 100 is hidden. Document views never show it.
	 */
	public static void applyQualityScore(boolean refreshOnly, ColumnType element) {
		if (!Features.qualityScoreEnabled)
			return;
		NamedValue shape = (NamedValue)element;
		if (!shape.isQualityScoreSupported())
			return;
		// ----------------------------------------------------
		// get qualityScore threshold minimum value
		// ---------
		ModelElement2 model = shape.getModel();
		boolean show = false;
		if (model != null 
			&& (model.canModify() || model.isMirrorModeElement()) 
			&& model.getModelPropertyByName("qualityScore") != null) {
			Canvas canvas = element.getCanvas();
			if (canvas instanceof DiagramCanvas && ((DiagramCanvas)canvas).getDiagramType().supportsQualityScore()) {
				int val = model.getModelPropertyAsInt("qualityScore");
				// only scores from 0 to 99 are shown
				if (val >= 0 && val < 100) {
					show = true;
					int threshold = AppContext2.getInstance().getQualityOptions().getThreshold();
					if (threshold > val) {
						show = false;
					}
				}
			}
		}
		Canvas owner = element.getCanvas();
		if ((owner instanceof DiagramCanvas) 
		&& ((DiagramCanvas) owner).isDocumentView())
			show = false;
		// Acts only when visibility actually changes; refreshOnly suppresses the repaint.
		if (shape.isQualityScoreVisible() != show) {
			shape.setQualityScoreVisible(show);
			if (!refreshOnly) {
				if (element instanceof ViewNode) {
					// The damaged area is the outline plus the visible label grown by 4 * zoom on
					// each side. At zoom 1.5 that is 6 px per side, so the width grows by 12.
					Rectangle newBounds = ((ViewNode)element).getOutline().getBounds();
					NodeView nodeView = element.getLabel();
					if (nodeView != null && nodeView.isVisible()) {
						Rectangle labBounds = nodeView.getBounds();
						double grow = 2 * 2 * element.getZoom();
						labBounds.x -= grow;
						labBounds.y -= grow;
						labBounds.width += (2.0*grow);
						labBounds.height += (2.0*grow);
						newBounds.add(labBounds);
					}
					// apply damage to the canvas to force an update
					element.getCanvas().repaint(newBounds);
				} else {
					element.repaint();
				}
			}
		}
	}

	/**
	 * Listeners hear of the change only while the shape is displayed.
	 */
	void notifyViewChanged(NamedLeaf shape) {
		if (shape.isDisplayed()) {
			shape.getCanvas().fireShapeChanged (shape);
		}
	}
	
  private void updateStereotypeFlags(NamedLeaf shape, ModelElement2 element, boolean refresh) {
  	boolean transitFrom = element != null && BindingResolver.isTransitFrom(element);
		boolean transitTo = element != null && BindingResolver.isTransitTo(element);
		// Bit 1 marks "from" and bit 2 marks "to", so both together give 3. The band is shown when
		// either is set.
		byte transitFlags = 0;
		if (transitFrom) transitFlags += 1;
		if (transitTo) transitFlags += 2;
		shape.setTransitFlags(transitFlags);
		
		// set the flag that determines whether or not to show the transit band
		if (transitFrom || transitTo) { 
			shape.setTransitBandVisible(true, refresh);
		} 
		else shape.setTransitBandVisible(false, refresh);
  }//end updateStereotypeFlags

  public final void updateVisibility(NamedLeaf shape, ModelElement2 element, boolean refresh) {
  	// The shape counts as annotated if the model has documentation or comments.
  	shape.setAnnotated((AnnotationHelper.hasDocumentation(element) || AnnotationHelper.hasComments(element)), refresh);
  }//end updateVisibility
	
	// reference listener code

	/**
	 * Listener on the model's reference collection
	 */
	private MetaModelElementCollectionListener referenceListener;
	
	/**
	 * A single instance is reused, so the object added to a collection is the same one later
	 * removed.
	 */
	private MetaModelElementCollectionListener getReferenceListener() {
		if (referenceListener == null)
			referenceListener = new ReferenceCollectionListener(this);
		return referenceListener;
	}
	
	/**
	 * Updates the label text from the figure or the model nickname.
	 */
	public void updateLabel(boolean refresh) {
		NamedLeaf shape = getShape();

		ClassFigure icon = shape.getFigure();
		NodeView label = shape.getLabel();
		// The label text comes from the figure if one exists, otherwise from the model nickname.
		// It is left unchanged when there is no label or neither source. The shape is revalidated
		// in every case.
		if (label != null && (icon != null || shape.getModel() != null)) {
			label.setText(
				shape.formatLabel(
					icon == null ? shape.getModel().getNickname() : icon.getLabelText()
				)
			);
		}
		
		// a changed label may change the size of the shape
		shape.revalidate();
	}
	
	/**
	 * To be called when the shape model has been attached.
	 */
	public void attachModel(ModelElement2 model) {
  	// A null model skips all setup, but the presentation update and the delegate call still run.
  	if (model != null) {
			// attach the model and load the label
  		NamedLeaf shape = getShape();
  		if (shape != null && shape.getLabel() != null) {
				shape.resetLabel();
				shape.initLabel(model);
  		}
  		boolean hasParticipants = false;
  		
  		// Flags are set with refresh off and the score with refreshOnly, so attaching does not
  		// repaint step by step. The 'model attached' flag is set last.
  		MetaModelElementCollection references = (MetaModelElementCollection) model.getModelPropertyAsCompositeMetaModelElementCollection("references", false);
  		// if we can get a collection of some sort
  		if (references != null) {
  			references.addMetaModelElementCollectionListener(getReferenceListener());
  			hasParticipants = !references.isMetaModelElementEmpty();
  		}
  		shape.setReferenced(hasParticipants, false);
			// flag that indicates whether this model has subdiagrams
			shape.setHasSubdiagram(model.subDiagramCount() > 0, false);
  		updateStereotypeFlags(shape, model, false);
  		// The flags indicate whether documentation/comments exist.
  		updateVisibility(shape, model, false);
  		shape.getDecorations().update();
  		
			refreshQualityScore(true);
  		
			setShapeFlag(true);
  	}
		updatePresentation(false);
		
		// Always forward to event delegate.
		eventDelegate.modelAttached(model);
	}

	/**
	 * Updates the stereotype presentation of the shape.
	 */
	public void updatePresentation(boolean enableAnimation) {
		NamedLeaf shape = getShape();
		
		if (shape instanceof AppearanceShape) {
			((AppearanceShape)shape).updateAppearance (false, enableAnimation);
    }
    
    // The presenter is created on first use, shared with refreshDecorations(), and disposed in
    // release().
    if (stereotypePresenter == null)
    	stereotypePresenter = new StereotypePresenter(getElement());
    final NamedLeaf element = getShape();
  
    final ClassFigure icon = element.getFigure();
   	// Animates only when requested, not suppressed by the view settings, not headless, and the
   	// figure is present and resolved.
   	stereotypePresenter.present(
   			element.getLabel(), element.getModel(),
   			null, enableAnimation
   			&& !element.getViewSettings().isAnimationSuppressed()
   			&& !RuntimeMode.getHeadless()
   			&& icon != null && !icon.isUnresolved(), 
   			(element instanceof AppearanceShape 
   			&& ((AppearanceShape)element).isHighlighted()),
    	this, element
   		);
  }
  
	public void refreshDecorations() {
		final ColumnType element = getElement();
		if (stereotypePresenter == null)
    	stereotypePresenter = new StereotypePresenter(getElement());
		getShape().getFigure();
   	stereotypePresenter.refresh(element.getLabel());
	}	
	
	// accessors
	
	/**
	 * @return the shape this listener acts for
	 */
	public NamedLeaf getShape() {
		// Logs the failure and returns null if the node is not a NamedLeaf.
		try {
			return (NamedLeaf)getNode();
		} catch (Exception e) {
			ErrorLogger.log(e);
			return null;
		}
	}
	
	/**
	 * The default name filter does nothing. The derived classes can override
	 * this behavior as appropriate.
	 * 
	 * @param name the name supplied for this shape
	 * @return if false, prohibits the name, if true allows it
	 */
	public boolean isNameAllowed(String name) {
		return true;
	}
	
	/**
	 * Listener installer
	 */
	private EventDelegate eventDelegate = new EventDelegate(this);
		
	@Override
	protected void release() {
		// Detaches the delegate first. The reference listener is removed from the model's current
		// collection only while the shape is not disposed and has a model. The presenter is
		// disposed after super.release().
		eventDelegate.detach();
		if (referenceListener != null && !getShape().isDisposed()) {
			ModelElement2 element = getShape().getModel();
			if (element != null) {
				MetaModelElementCollection collection = (MetaModelElementCollection) element.getModelPropertyAsCompositeMetaModelElementCollection("references", false);
				if(collection != null) 
					collection.removeMetaModelElementCollectionListener(referenceListener);
				referenceListener = null;
			}
		}
		super.release();
		if( stereotypePresenter != null ) {
			stereotypePresenter.dispose();
			stereotypePresenter = null;
		}
	}

  /*
	 * LabelEditSupport
	 */
	
  /**
   * Sub-classes may override this method to translate label text.
   * @param plainText
   * @return the text unchanged
   */
  public String translateText(String plainText) {
  	return plainText;
  }
   
	public void requestLabelUpdate(boolean forceUpdate) {
		updateLabel(forceUpdate);
	}
	
	/** 
	 * Created lazily.
	 */
	private StereotypePresenter stereotypePresenter = null;

}
