/*
 * Toolbar placed on a story card, with a create button and a popup-menu button. Outside go-to
 * mode, the create button turns the card's role and objective text into an actor and a use case on
 * the extension diagram, linked by an association. Every model and view change is recorded for
 * undo inside a single change batch. In go-to mode the create button hands the card's existing use
 * case component to the callback instead, and the popup button opens the menu built by
 * StatementMenuListener.
 */
package icons;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

class UseCaseButtonPanel extends JComponent{
    private final ToolbarButton createButton;
    /**
     * Stays null until the menu listener builds a menu; while it is set, pressing the popup button
     * does nothing.
     */
    JPopupMenu popupMenu = null;
    final ToolbarButton popupButton;
    final Project project;
    private final StoryCallback controller;
    
    private static final int marginLeft = 50;
    private static final int marginTop = 50;
    private static final int marginRight = 50;
    
    static final int preferredWidth = 77;
    /**
     * Translated once when the class loads, and reused whenever go-to mode is switched off.
     */
    private static final String createTooltip = Messages.getInstance().translate("Create Use Case");
    
    /**
     * Creates an association from the actor to the use case in both the model and the diagram;
     * returns null when actor is null or when the repository or view returns an element of another
     * type.
     */
    private ConnectorComponent createAssociation(UseCaseDiagramBase view, UseCase useCase, ModelElementBinder actorLink, ModelElementBinder actor){
    	UndoManager undoMgr = UndoManager.getInstance();
    	ConnectorComponent connector = null;
    	if(actor != null){
    		ModelElement2 m2 = project.getModelRepository().createElement("Association", true);
    		// Each creation is recorded for undo right after it happens, and only when an undo
    		// manager exists.
    		if(undoMgr != null){
    			undoMgr.recordItem(new ElementInsertCommand(m2, true));
    		}
    		if(m2 instanceof ConnectionModel){
    			ConnectionModel assoc = (ConnectionModel)m2;
    			ComponentState c0 = view.createComponent("Association", true);
    			if(undoMgr != null){
    				undoMgr.recordItem(new ViewCreateEdit(c0, true));
    			}
    			if(c0 instanceof ConnectorComponent){
    				connector = (ConnectorComponent)c0;
    				connector.setAssociation(assoc);
    				connector.setLabelVisible(false);
    				connector.setNameVisible(false);
    				if(undoMgr != null){
    					undoMgr.recordItem(new ConnectorCreateEdit(connector));
    				}
    				// The model ends run from the actor's element to the use case, while the view
    				// ends run from the actor component to actorLink, which createUseCase passes
    				// as the use case component.
    				assoc.getFrom().setEndElement(actor.getModelElement());
    				assoc.getTo().setEndElement(useCase);

    				connector.setFrom(actor);
    				connector.setTo(actorLink);
    				
    				// A connector that the view cannot take is only selected, not added.
    				if(view.canAddConnector()){
	    				view.addConnector(connector);
    				}
    				else{
    					connector.setSelected(true);
    				}
    			}
    		}
    	}
    	return connector;
    }
    /**
     * Finds an actor by role name, trying vars.text and then vars.otherCase, among the package's
     * children or across the whole repository when there is no package. With no match it creates
     * one named vars.capitalized and adds it to the package. The returned state carries the actor
     * and its diagram component, and selected is true only when a new component was made for it.
     */
    private StoryEntryState createActor(UseCaseDiagramBase view, String actorName, ModelElement2 packageElement, Point nextLocation){
    	UndoManager undoMgr = UndoManager.getInstance();
    	StoryEntryState retVal = new StoryEntryState();
    	CaseVariants vars = new CaseVariants(actorName);
    	ModelElement2 m2 = findActor(vars.text, packageElement);
    	if(!(m2 instanceof ActorModel)){
    		m2 = findActor(vars.otherCase, packageElement);
    	}
    	if(!(m2 instanceof ActorModel)){
    		m2 = project.getModelRepository().createElement("Actor", true);
    		if(undoMgr != null){
    			undoMgr.recordItem(new ElementInsertCommand(m2, true));
    		}
    		m2.setNameForCreate(vars.capitalized);
    		if(packageElement != null){
    			if(undoMgr != null){
    				undoMgr.recordItem(new ChildAddCommand(m2));
    			}
    			packageElement.addChild(m2);
    		}
    	}
    	if(m2 instanceof ActorModel){
    		ActorModel actor = (ActorModel)m2;
    		retVal.setDetails(actor);
			ComponentState currComponent = view.findComponentFor(m2);
    		// An actor already shown on the diagram reuses its component and stays unselected, so
    		// createUseCase positions the use case from the origin instead of from this actor.
    		if(!(currComponent instanceof ModelElementBinder)){
    			currComponent = view.createComponent("Actor", true);
    			if(undoMgr != null){
    				undoMgr.recordItem(new ViewCreateEdit(currComponent, true));
    			}
    			retVal.setSelected(true);
    			CaseStoryView.serialize(view, nextLocation, currComponent);
    		}
    		if(currComponent instanceof ModelElementBinder){
    			ModelElementBinder actorComponent = (ModelElementBinder)currComponent;
    			retVal.setStory(actorComponent);
    			if(retVal.getSelected()){
	    			// Only a newly created component is bound to the actor element here.
	    			actorComponent.setElement(m2);
    			}
    		}
    	}
    	return retVal;
    }
    private ModelElement2 findActor(String role, ModelElement2 packageElement){
    	return (packageElement != null ? packageElement.getChildByName("Actor", role) : project.getModelRepository().findElement("Actor", role));
    }
    private ModelElement2 findUseCase(String objective, ModelElement2 packageElement){
    	return (packageElement != null ? packageElement.getChildByName("UseCase", objective) : project.getModelRepository().findElement("UseCase", objective));
    }
    /**
     * Returns false for blank or whitespace-only text, after selecting the text, focusing the area
     * and showing an error dialog.
     */
    private boolean hasRequiredText(JTextArea area){
    	boolean ret = false;
    	if(area.getText().trim().length() > 0){
    		ret = true;
    	}
    	else{
    		area.selectAll();
    		area.requestFocus();
    		Messages msg = Messages.getInstance();
    		Dialogs.showMessage(SwingUtilities.getRoot(this), msg.translate("Please fill in both role and business objective."), msg.translate("Error"), JOptionPane.ERROR_MESSAGE);
    	}
    	return ret;
    }
    private void createUseCase(){
		Container c = getParent();
		if(c instanceof StoryPanel){
			StoryPanel p = (StoryPanel)c;
			// The && stops at the first empty field, so only one error dialog appears even when
			// both fields are blank.
			if(hasRequiredText(p.getRoleArea()) && hasRequiredText(p.getObjectiveArea())){
				// Everything from here to batch.finish runs as one batch with status notifications
				// at both ends, including the duplicate-name path, which changes nothing.
				ChangeBatch batch = new ChangeBatch();
				batch.start(0);
		  		UndoManager undoMgr = UndoManager.getInstance();
		    	CaseStoryUIStatusHolder.notifyChanged(undoMgr);
				UeXcelerInfo co = StoryUtils.getUeXcelerInfo(project, true);
				if(co != null){
					UseCaseDiagramBase view = co.getExtensionDiagram(project, true);
					if(view != null){
		
						String roleStr = p.getRoleArea().getText().trim();
						JTextArea objectiveArea = p.getObjectiveArea();
						CaseVariants vars = new CaseVariants(objectiveArea.getText().trim());
						p.getValueArea().getText().trim();
						
						ModelElement2 packageElement = view.getModelElement();
						// A use case with the same name in either case variant blocks creation:
						// the objective is selected and an error dialog shows its text.
						ModelElement2 existingUseCase = findUseCase(vars.text, packageElement);
						if(!(existingUseCase instanceof UseCase)){
							existingUseCase = findUseCase(vars.otherCase, packageElement);
						}
						if(existingUseCase instanceof UseCase){
							objectiveArea.selectAll();
							objectiveArea.requestFocus();
							Messages msg = Messages.getInstance();
							Dialogs.showMessage(SwingUtilities.getRoot(this), msg.translate("Use Case named \"{0}\" already exists", vars.text), msg.translate("Error"), JOptionPane.ERROR_MESSAGE);
						}
						else{
							// The origin is computed once and shared: the actor is placed at it,
							// and the use case is positioned from it.
							Point diagramNextLocation = CaseStoryView.computeOrigin(view);
							StoryEntryState actorDetails = createActor(view, roleStr, packageElement, diagramNextLocation);
							
							ModelElement2 m2 = project.getModelRepository().createElement("UseCase", true);
				    		if(undoMgr != null){
				    			undoMgr.recordItem(new ElementInsertCommand(m2, true));
				    		}
							if(m2 instanceof UseCase){
								UseCase useCase = (UseCase)m2;
					    		if(undoMgr != null){
					    			undoMgr.recordItem(useCase.getModelPropertyByName("stereotypes"));
					    		}
								// The stereotype set is recorded before the stereotype is ensured,
								// and the rename command before the name is set, so that undo
								// covers both changes.
								StereotypeHolder holder = useCase.getStereotypeSet(true);
								if(holder != null){
									holder.ensureHasStereotype("Case Story", project.getModelRepository());
								}
					    		if(undoMgr != null){
					    			undoMgr.recordItem(new StoryRenameCommand(m2));
					    		}
								m2.setNameForCreate(vars.capitalized);

								if(packageElement != null){
						    		if(undoMgr != null){
						    			undoMgr.recordItem(new ChildAddCommand(m2));
						    		}
									packageElement.addChild(m2);
								}
	
								ComponentState c0 = view.createComponent("UseCase", true);
					    		if(undoMgr != null){
					    			undoMgr.recordItem(new ViewCreateEdit(c0, true));
					    		}
								if(c0 instanceof ModelElementBinder){
									ModelElementBinder useCaseComponent = (ModelElementBinder)c0;
									useCaseComponent.setElement(m2);
									// The card's story is bound first to the use case and its
									// component, and after placement to the actor and its
									// component.
									BindingResolver.bind(p.getStory(), null, useCase, useCaseComponent, true);
									
									ModelElementBinder actorComponent = actorDetails.getStory();
									// Example: a new actor at x 40 with width 60 puts the use case
									// at x 200; with a reused actor, the use case goes 50 to the
									// right of the origin.
									if(actorComponent != null && actorDetails.getSelected()){
										// only if this is a new actor component
										// position this use case to the right
										diagramNextLocation.x = actorComponent.getX() + actorComponent.getWidth() + 100;
										CaseStoryView.serialize(view, diagramNextLocation, useCaseComponent);
									}
									else{
										// otherwise shift right
										diagramNextLocation.x += 50;
										CaseStoryView.serialize(view, diagramNextLocation, useCaseComponent);
									}
									// With no actor component, createAssociation returns null.
									ConnectorComponent association = createAssociation(view, useCase, useCaseComponent, actorComponent);
									ActorModel actor = actorDetails.getDetails();
									BindingResolver.bind(p.getStory(), null, actor, actorComponent, true);
									
									// The card is switched to the new use case and actor, then the
									// controller receives the association followed by the use case
									// component.
									p.setModel(useCase, actor, true);
									controller.handleModel(association);
									controller.handleModel(useCaseComponent);

									ActorSet primaryActors = useCase.getPrimaryActors(false);
									// The actor is added as a primary actor only if it is not one
									// already; the set is requested again with true only after the
									// undo record.
									if(!(primaryActors != null && primaryActors.containsMetaModelElement(actor))){
										if(undoMgr != null){
											undoMgr.recordItem(useCase.getModelPropertyByName("primaryActors"));
										}
										primaryActors = useCase.getPrimaryActors(true);
										if(primaryActors != null){
											primaryActors.add(actor);
										}
									}
								}
							}
						}
					}
				}
				CaseStoryUIStatusHolder.notifyChanged(undoMgr);
				batch.finish();
			}
		}
    }
    
    /**
     * Outside go-to mode this creates a use case; in go-to mode it looks up the card's use case on
     * the extension diagram and passes its component to the controller, doing nothing if any step
     * finds nothing.
     */
    final void onButtonPressed(){
    	if(!goToMode){
    		createUseCase();
    	}
    	else{
    		Container c = getParent();
    		if(c instanceof StoryPanel){
    			StoryPanel p = (StoryPanel)c;
    			UseCase useCase = p.getUseCase();
    			if(useCase != null){
    				UeXcelerInfo vc = StoryUtils.getUeXcelerInfo(project, false);
    				if(vc != null){
    					UseCaseDiagramBase view = vc.getExtensionDiagram(project, false);
    					if(view != null){
    						ComponentState useCaseComponent = view.findComponentFor(useCase);
    						if(useCaseComponent != null){
    							controller.handleModel(useCaseComponent);
    						}
    					}
    				}
    			}
    		}
    	}
    }
    
    public UseCaseButtonPanel(Project project, StoryCallback callback){
    	this.project = project;
    	controller = callback;
    	setLayout(null);
    	add(createButton = new ToolbarButton(IconLoader.load("icons/VPUML/toolbar/UeXceler/CreateUseCase.png")));
    	createButton.setToolTipText(createTooltip);
    	createButton.addActionListener(new CreateUseCaseListener(this));
    	add(popupButton = new ToolbarButton(IconLoader.load("icons/VPUML/toolbar/UeXceler/PopupDownArrow.png")));
    	// Both buttons are sized to their preferred sizes here because doLayout only positions
    	// them.
    	createButton.setSize(createButton.getPreferredSize());
    	popupButton.setSize(popupButton.getPreferredSize());
    	popupButton.addActionListener(new StatementMenuListener(this));
    }

	public Dimension getPreferredSize(){
		Dimension ret;
		if(isPreferredSizeSet()){
			ret = super.getPreferredSize();
		}
		else{
			// Without an explicit size, the panel asks for preferredWidth by 48 pixels.
			ret = new Dimension(preferredWidth, 48);
		}
		return ret;
	}

	public void doLayout() {
		int buttonWidth = 0;
		buttonWidth += createButton.getSize().width;
		buttonWidth += popupButton.getSize().width;
		int selfWidth = getWidth();
		int selfHeight = getHeight();
        int height0 = createButton.getHeight();
 		// Centers the pair of buttons: widths 32 and 16 in a 77 pixel panel put the create button
 		// at x 14 and the popup button at 46. A pair wider than the panel starts at 0, and each
 		// button is centered vertically on its own, or placed at 0 when taller than the panel.
 		createButton.setLocation((int)(buttonWidth <= selfWidth ? selfWidth / 2f - buttonWidth / 2f : 0f), (int)(height0 <= selfHeight ? selfHeight / 2f - height0 / 2f : 0f));
        int height1 = popupButton.getHeight();
        popupButton.setLocation(createButton.getX() + createButton.getWidth(), (int)(height1 <= selfHeight ? selfHeight / 2f - height1 / 2f : 0f));
	}

	private boolean goToMode = false;
	/**
	 * This switches only the create button's action and its tooltip; onButtonPressed reads the
	 * flag at click time.
	 */
	public void setGoToMode(boolean goToMode){
		this.goToMode = goToMode;
		createButton.setToolTipText(this.goToMode ? Messages.getInstance().translate("Go to Use Case") : createTooltip);
	}
}
