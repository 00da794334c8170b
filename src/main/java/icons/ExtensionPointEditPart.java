/*
 * Edit part for an Extend link that keeps an optional condition label in its node view and keeps
 * the model's extension point in step with editing. updateShowCondition adds, rewrites or removes
 * the label from the link's condition text. Selection changes, added parts, part creation and
 * deletion delete, create, rename or detach the ExtensionPoint, recording undo commands when an
 * UndoManager is current. syncExtensionPoint walks model references from a target part to its step
 * container and clears the link's extension point when that container is the current part's
 * element.
 */
package icons;

import java.util.Iterator;

class ExtensionPointEditPart extends BaseEditPart {

   public ExtensionPointEditPart(EditController controller, EditPartCallback callback){
      super(controller, callback);
   }

   @Override
   protected void onPropertyChanged(ComponentState element, String propertyName){
      if ("showCondition".equals(propertyName)){
	 updateShowCondition(false);
      }else{
	super.onPropertyChanged(element, propertyName);
      }
   }

   /**
    * Label item now in the view; null means no label, which lets updateShowCondition choose add,
    * update or remove.
    */
   private ShowConditionItem condition = null;

   /**
    * silent skips the refresh and listener registration; onActivated passes true, property changes
    * pass false.
    */
   public void updateShowCondition(boolean silent){
      NodeView view = getView();
      if (view != null){
	 String conditionText = null;
         AssociationConnection con = getSelectedElement();
	 // Text is read only from an ExtensionConnection of link kind 1 whose model element is an
	 // ExtensionPointElement; otherwise it stays null and any existing label is removed.
	 if (con instanceof ExtensionConnection){
            ExtensionConnection el = (ExtensionConnection)con;
	    if (el.getLinkKind() == 1){
	       ModelElement2 adapter = el.getModelElement();
	       if (adapter instanceof ExtensionPointElement){
		  ExtensionPointElement includeLink = (ExtensionPointElement)adapter;
		  conditionText = includeLink.getCondition();
	       }
	    }
	 }
	 boolean modified = false;
	 // Empty text counts as none, so clearing the condition removes the label rather than showing
	 // an empty one.
	 if (conditionText != null && conditionText.length() > 0){
	    if (condition == null){
	       modified = true;
	       condition = new ShowConditionItem(conditionText);
	       ConditionEntry conEntry = new ConditionEntry();
	       int index = view.getChildCount() + 1;
	       view.insertChild(conEntry, index);
	       conEntry.setContent(condition);
	    }else if (!conditionText.equals(condition.getText())){
	       modified = true;
	       condition.setText(conditionText);
	    }
	 }else{
	    if (condition != null){
	       modified = true;
	       view.remove(condition.getEntry());
	       condition = null;
	    }
	 }
	 if (modified && !silent){
	    view.refreshView();
	    view.getUpdateTarget().addListener((ViewUpdateListener)view);
	 }
      }
   }

   @Override
   public void onActivated(){
     super.onActivated();
     updateShowCondition(true);
   }

   @Override
   protected boolean allowsLinking(){
      return true;
   }

   @Override
   public boolean isDeletable(){
      return !super.isDeletable();
   }

   @Override
   protected int getMinimumWidth(){
      return super.getDefaultWidth();
   }

   @Override
   protected int getMinimumHeight(){
      return super.getDefaultHeight();
   }

   /**
    * If the selected target element can neither be modified nor is a mirror-mode element, the
    * extension point that came with the new element is deleted at once, so the link carries none.
    */
   @Override
   protected ModelElement2 createElement(String type, ModelRepository repository){
      ModelElement2 element = super.createElement(type, repository);
      if (element instanceof ExtensionPointElement){
         ExtensionPointElement el = (ExtensionPointElement)element;
         EditPart p = getCurrentPart();
	 if (p instanceof ModelEditPart){
	   ModelElement2 selectedTarget = ((ModelEditPart)p).getModelElement();
	   if (selectedTarget != null && !selectedTarget.canModify() && !selectedTarget.isMirrorModeElement()){
	      ExtensionPoint xp = el.getExtensionPoint();
	      if (xp != null){
                xp.delete(null);
	      }
	   }
	 }
      }
      return element;
   }

   @Override
   protected boolean isConnectable(){
     return false;
   }

   /**
    * Works in three steps around the base call: first, a read-only use case selection deletes the
    * extension point with an undo record; then extension editing syncs the point; finally, a
    * modifiable or mirror-mode use case gets a missing extension point created, named and
    * recorded.
    */
   @Override
   protected void onSelectionChanged(EditPart selectedPart){
      // currentPart is captured before the base call and used by all three steps.
      EditPart currentPart = getCurrentPart();
      if (RuntimeFlags.canProceed()){ 
         ModelElement2 me = getModelElement();
	 if (me instanceof ExtensionPointElement){
	    ExtensionPointElement el = (ExtensionPointElement)me;
	    if (selectedPart != currentPart && selectedPart instanceof NamedLeaf){
	       me = ((NamedLeaf)selectedPart).getModelElement();
	       if (me instanceof UseCase && !me.canModify() && !me.isMirrorModeElement()){
		  ExtensionPoint xp = el.getExtensionPoint();
                  if (xp != null){
		    UndoManager undoMgr = UndoManager.getCurrent();
		    if (undoMgr != null){
		       undoMgr.record(new ElementInsertCommand(xp, false));
		    }
                    xp.delete(null);
		  }
	       }
	    }
	 }
      }
      super.onSelectionChanged(selectedPart);
      if (AppContext2.getInstance().getSettings().isExtensionEditing()){ 
         syncExtensionPoint(currentPart, getPreviousPart(), getCanvas());
      }
      if (RuntimeFlags.canProceed()){ 
         ModelElement2 me = getModelElement();
	 if (me instanceof ExtensionPointElement){
	    ExtensionPointElement el = (ExtensionPointElement)me;
	    if (selectedPart != currentPart && selectedPart instanceof NamedLeaf){
	       me = ((NamedLeaf)selectedPart).getModelElement();
	       if (me instanceof UseCase && (me.canModify() || me.isMirrorModeElement())){
		  // Only created when missing; an existing extension point is kept.
		  if (el.getExtensionPoint() == null){
		     ModelRepository repository  = el.getModelRepository();
		     if (repository != null){
			ModelElement2 elem =
			      repository.findOrCreate("ExtensionPoint",
						      true);
			if (elem instanceof ExtensionPoint){
			   ExtensionPoint xp = (ExtensionPoint)elem;
			   EditPart prevPart = getPreviousPart();
                           // The name comes from the previously selected part's element nickname,
                           // when that part is a NamedLeaf with an element.
                           if (prevPart instanceof NamedLeaf){
			      me = ((NamedLeaf)prevPart).getModelElement();
			      if (me != null){
				 xp.setNameForCreate(me.getNickname());
			      }
                            
                           }
			   el.setExtensionPoint(xp);
			   UndoManager undoMgr = UndoManager.getCurrent();
			   if (undoMgr != null){
                              undoMgr.record(new ElementInsertCommand(xp, true));
			   }
			}

		     }
		  }
	       }
	    }
	 }
      }
   }

   @Override
   protected void onEditPartAdded(EditPart editPart){
      // The previous part is read before the base call, so syncing uses the part that was previous
      // when the addition began.
      EditPart prevPart = getPreviousPart();
      super.onEditPartAdded(editPart);
      if (AppContext2.getInstance().getSettings().isExtensionEditing()){ 
         EditPart currPart = getCurrentPart();
         syncExtensionPoint(currPart, prevPart, getCanvas());
      }
   }

   @Override
   public Element2 createPart(EditPart part,
				CreateRequest request, boolean pressed){
      Element2 ret = super.createPart(part, request, pressed);
      setExtensionName(part);
      return ret;
   }

   @Override
   public void onEditPartSelected(EditPart editPart){
      super.onEditPartSelected(editPart);
      setExtensionName(editPart);
   }

   /**
    * Requires this part's model element to be an ExtensionPointElement, since the cast is
    * unchecked.
    */
   private void setExtensionName(EditPart editPart){
      if (editPart instanceof ModelEditPart){
         ExtensionPointElement xpe = (ExtensionPointElement)getModelElement();
	 ExtensionPoint xp = xpe.getExtensionPoint();
	 if (xp != null){
	    xp.setNameForCreate(((ModelEditPart)editPart).getModelElement().getNickname());
	 }
      }
   }

   @Override
   protected boolean onDelete(DeleteRequest request){
      boolean ret = super.onDelete(request);
      // Syncing runs only if the base delete succeeded, extension editing is on, the policy
      // element is now deleted and its target part is still present.
      if (ret && AppContext2.getInstance().getSettings().isExtensionEditing()){ 
        ExtendPolicy policy = getPolicy();
        ModelElement2 element = policy.getElement();
	if (element != null && element.isDeleted()){
            EditPart targetPart = policy.getTargetPart();
	    if (!targetPart.isRemoved()){
		syncExtensionPoint(policy.getSourcePart(), targetPart,
				   policy.getCanvas());
	    }
	}
      }
      return ret;
   }

   /**
    * Follows reference hops from prevPart's element: its first "extensionPoint" referrer, that
    * target's first "extensions" referrer, then the first "stepContainers" referrer of the step
    * container found below it. If that container is currPart's element, the link's extension point
    * is cleared with an undo record and a ConditionChangeEvent is posted. prevPart must be a
    * ModelEditPart and currPart a NamedLeaf, or the casts throw.
    */
   private void syncExtensionPoint(EditPart currPart, EditPart prevPart, Canvas canvas){
      ModelEditPart targetPart = (ModelEditPart)prevPart;
      ModelElement2 selectedTarget = targetPart.getModelElement();
      Iterator it = selectedTarget.referencedByIterator();
      if (it != null){
         ReferenceEntry extensionLink = null;
	 boolean found = false;
	 while (!found && it.hasNext()){
	     Object testedElem = it.next();
	     if (testedElem instanceof ReferenceEntry){
		ReferenceEntry testedLink = (ReferenceEntry)testedElem;
		if ("extensionPoint".equals(testedLink.getName())){
		    extensionLink = testedLink;
		    found = true;
		}
	    }
	 }
	 if (extensionLink != null){
            ModelElement2 elem = extensionLink.getTarget();
	    it = elem.referencedByIterator();
	    if (it != null){
	       ReferenceEntry usecaseLink = null;
	       found = false;
	       while (!found && it.hasNext()){
		  Object testedElem = it.next();
		  if (testedElem instanceof ReferenceEntry){
		     ReferenceEntry testedLink = (ReferenceEntry)testedElem;
		     if ("extensions".equals(testedLink.getName())){
			usecaseLink = testedLink;
			found = true;
		     }
		  }		
	       }
	       if (usecaseLink != null){
		  ElementRelation container = findStepContainer(usecaseLink.getTarget());
		  it = container != null ? container.referencedByIterator() : null;
		  if (it != null){
		     ReferenceEntry stepContainerLink = null;
		     found = false;
		     while (!found && it.hasNext()){
			Object testedElem = it.next();
			if (testedElem instanceof ReferenceEntry){
			   ReferenceEntry testedLink = (ReferenceEntry)testedElem;
			   if ("stepContainers".equals(testedLink.getName())){
			      stepContainerLink = testedLink;
			      found = true;
			   }
			}
		     }
		     if (stepContainerLink != null){
			ModelElement2 stepContainer = stepContainerLink.getTarget();
			if (stepContainer == ((NamedLeaf)currPart).getModelElement()){
			   ExtensionPointLink link = (ExtensionPointLink)extensionLink.getTarget();
			   UndoManager undoMgr = UndoManager.getCurrent();
			   if (undoMgr != null){
			      // The property is recorded before it is changed so undo can bring back the old
			      // extension point.
			      undoMgr.record(link.getModelPropertyByName("extensionPoint"));
			   }
			   link.setExtensionPoint((UseCase)null);
			   ConditionChangeEvent event = new ConditionChangeEvent(selectedTarget,
                                  canvas);
			   EventBus.getDefault().post(event);
			}
		     }
		  }
	       }
	    }
	 }
      }
   }

   /**
    * Depth-first search over "steps" referrers that returns the first ElementRelation target,
    * recursing into other targets; the loop ends once ret is set, and null means none was found.
    */
   private ElementRelation findStepContainer(ModelElement2 modelElement){
      ElementRelation ret = null;
      Iterator it = modelElement.referencedByIterator();
      if (it != null){
         while (ret == null && it.hasNext()){
	    Object e = it.next();
	    if (e instanceof ReferenceEntry){
               ReferenceEntry re = (ReferenceEntry)e;
	       if ("steps".equals(re.getName())){	
		  ModelElement2 target = re.getTarget();
		  if (target instanceof ElementRelation){
                     ret = (ElementRelation)target;
		  }else{
	             ret = findStepContainer(re.getTarget());
		  }
	       }
	    }
	 }
      }
      return ret;
   }

}
