/*
 * Filters diagrams and diagram shapes by whether a named property has a value, and for shapes
 * whether that value matches an optional model type, name and set of stereotypes. Diagrams go
 * through applyToDiagram and matchesElement, shapes through applyToElement and
 * matchesPresentation, and an item is handed to continueRule only when its found state equals
 * flag. The excludes methods return the negated results for FilterSpec callers. Many property
 * names pick a dedicated lookup; any other name falls back to the generic property and reference
 * lookups. The public static helpers resolve foreign keys, constraints, referencing elements,
 * chart types, viewpoints and simulation profiles for those lookups.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This condition/criterion determines whether an element has a value for the
 * specified long or short name/reference of a property or tag.
 */
public class ElementCriterion extends Condition2 implements FilterSpec
{
	/**
	 * Expected outcome of the test: true passes items whose property has a value, false passes
	 * items where it has none.
	 */
	private boolean flag = true;
	/**
	 * Name of the property to inspect; names such as comments, references or transitFrom select
	 * dedicated lookups instead of the generic ones.
	 */
	private String property = "";
	/**
	 * Null or empty means any model type is accepted.
	 */
	private String modelType = "";
	/**
	 * Null or empty means any element name is accepted.
	 */
	private String name = "";
	/**
	 * Null or empty means no stereotype requirement; otherwise every listed stereotype must be
	 * present on the element.
	 */
	private String[] stereotypes = null;
	
	/**
	 * Passes the project on only when the flag is false.
	 */
	@Override
	protected void applyToProject(ExportContext context, Project project, ConditionContext outputContext, FilterOutput cc)
	{
		if (!flag)
		{
			continueRule(context, project, outputContext, cc);
		}
	}

	@Override
	protected void applyToDiagram(ExportContext context, DiagramElement3 diagram, ConditionContext outputContext, FilterOutput cc)
	{
		// matchesElement already folds in flag, so a true result is the only case in which the
		// diagram is forwarded.
		if (matchesElement(diagram, outputContext))
		{
			continueRule(context, diagram, outputContext, cc);
		}
	}
	
	/**
	 * The first branch whose property name fits decides. The states and chartType branches also
	 * require the diagram type, so on other diagrams those names fall through to the generic
	 * lookup at the end. Only presence is tested here; modelType, name and stereotypes play no
	 * part for diagrams.
	 */
	private boolean matchesElement(DiagramElement3 diagram, ConditionContext outputContext)
	{
        boolean rv = false;
        if (property.equals("CandidateItem"))
        {
            ClassFigure[] candidateItems = diagram.getCandidateItems();
            // A null array counts as zero candidate items.
            rv = (candidateItems == null ? 0 : candidateItems.length) > 0;
        } 
        else if (property.equals("comments"))
        {
        	CommentCollection ch = diagram.getComments(false);
        	if (ch == null)
        	{
        		rv = false;
        	} else
        	{
        		rv = ch.size() > 0;
        	}
        } 
        else if (property.equals("references"))
        {
        	MetaModelElementCollection referenceCol = diagram.getReferences(false);
        	if (referenceCol == null)
        	{
        		rv = false;
        	} else
        	{
        		rv = referenceCol.metaModelElementCount() > 0;
        	}
        } 
        else if("diagramReferencedBys".equals(property))
        {
            // Only entries whose referencing element is non-null count; three entries of which two
            // return null still give rv true.
            Collection diagramReferencedByElements = ReferenceHelper.diagramReferencedBys(diagram);
	        Collection referencingElements = new ArrayList();
	        if (diagramReferencedByElements != null)
	        {
	            for(Iterator iter = diagramReferencedByElements.iterator(); iter.hasNext();)
	            {
	                PropertyReference diagramReferencedBy = (PropertyReference)iter.next();
	                ModelElement2 referencedByElement = diagramReferencedBy.getReferencingElement();
	                if (referencedByElement != null)
	                {
	                    referencingElements.add(referencedByElement);
	                }
	            }
	        }
	        rv = referencingElements.size() > 0;
        } else if (property.equals("states") && diagram instanceof WireframeDiagramBase) 
        {
        	ModelElement2[] diagramStates = ((WireframeDiagramBase)diagram).getStates();
        	rv = ((diagramStates != null) && (diagramStates.length>0));
        }
        else if ("chartType".equals(property) && diagram instanceof ChartDiagram)
        {
            ModelElement2 chartType = resolveChartType((ChartDiagram)diagram);
            rv = chartType != null;
        }
        else if ("viewpoint".equals(property))
        {
            ModelElement2 resolvedViewpoint = resolveViewpoint(diagram);
            rv = resolvedViewpoint != null;
        }
        else 
        {
        	// Generic case: a direct element property counts first; failing that, a reference id
        	// is looked up in the repository of the diagram's project and counts only if it
        	// resolves.
        	rv = (diagram.getModelElementProperty(property) != null);
        	if (!rv)
        	{
	            String modelElementRef = diagram.getModelElementRefProperty(property);
	            if (modelElementRef != null)
	            {
	                ModelProject project = diagram.getDiagramContainer().getProject();
	                ModelRepository modelRepository = project.getRepository();
	                ModelElement2 node = modelRepository.getModelElementById(modelElementRef);
	                rv = node != null;
	            }
        	}
        }
        
        // Example: flag false, property comments, a diagram with two comments gives rv true,
        // true==false is false, so the diagram is not passed on.
        return rv==flag;
    }

	@Override
	protected void applyToElement(ExportContext context, ComponentState diagramNode, ConditionContext outputContext, FilterOutput cc)
	{
		// A shape is forwarded only when matchesPresentation, which already includes flag, returns
		// true.
		if (matchesPresentation(diagramNode, outputContext))
		{
			continueRule(context, diagramNode, outputContext, cc);
		}
	}
	
	/**
	 * Checks whether the shape or the model element has a matching value for the
	 * property, compared against the flag.
	 * 
	 * @param nird
	 * @param outputContext 
	 */
	private boolean matchesPresentation(ComponentState nird, ConditionContext outputContext)
	{
		// Lookup runs in stages: first the shape's own property element, then special cases and an
		// id held on the shape; the model element is consulted only if the shape yields nothing.
		ModelElement2 node = nird.modelElement;
		
		boolean rv = false;
		ModelElement2 elementOrTaggedValue = null;
		if (nird!=null)
		{
			elementOrTaggedValue = nird.getPropertyElement(property);
			if (elementOrTaggedValue==null) 
	        {
	        	// These special names are tried only after getPropertyElement returned nothing;
	        	// the from and to refs resolve through getModelElementByRef, unlike the id lookup
	        	// below.
	        	if ("toGlossaryFactTypeAssociationModel".equals(property) && nird instanceof GlossaryFactTypeAssociationModel)
	        	{
	        		String toGlossaryFactTypeAssociationModelRef = ((GlossaryFactTypeAssociationModel) nird).getToModelRef();
	        		elementOrTaggedValue = nird.getDiagram().getDiagramContainer().getProject().getRepository().getModelElementByRef(toGlossaryFactTypeAssociationModelRef);
	        	} else if ("fromGlossaryFactTypeAssociationModel".equals(property) && nird instanceof GlossaryFactTypeAssociationModel)
	        	{
	        		String fromGlossaryFactTypeAssociationModelRef = ((GlossaryFactTypeAssociationModel) nird).getFromModelRef();
	        		elementOrTaggedValue = nird.getDiagram().getDiagramContainer().getProject().getRepository().getModelElementByRef(fromGlossaryFactTypeAssociationModelRef);
	        	} else if ("state".equals(property) && nird instanceof BpDataObjectElement)
	        	{
	        		elementOrTaggedValue = ((BpDataObjectElement) nird).getState();
	        	} else if ("state".equals(property) && nird instanceof BpStateElement)
	        	{
	        		elementOrTaggedValue = ((BpStateElement) nird).getState();
	        	} else if ("state".equals(property) && nird instanceof BpStateNode)
	        	{
	        		elementOrTaggedValue = ((BpStateNode) nird).getState();
	        	}
	            // Falls back to an id held on the shape, resolved in the repository of the project
	            // that owns the shape's diagram.
	            if (elementOrTaggedValue == null) 
	            {
	            	String typeOrTaggedValueRef = nird.getPropertyElementRef(property);
	            	if (typeOrTaggedValueRef != null) {
	            		elementOrTaggedValue = nird.getDiagram().getDiagramContainer().getProject().getRepository().getModelElementById(typeOrTaggedValueRef);
	            	}
	            }
	        }
		}
		
		if (elementOrTaggedValue!=null)
        {
            // A found element passes if it matches itself or, failing that, if any tagged value
            // child of a TaggedValueContainer or reference child of a ReferenceContainer matches;
            // the first matching child ends the scan.
            rv = matchesModelElement(elementOrTaggedValue);
            if (!rv) 
            {
                if (elementOrTaggedValue instanceof TaggedValueContainer)
                {
                    ModelElement2[] tvs = elementOrTaggedValue.toChildrenArray("TaggedValue");
                    if (tvs!=null)
                    {
                        for (int tvIdx = 0; tvIdx<tvs.length; tvIdx++)
                        {
                            ModelElement2 tv = tvs[tvIdx];
                            if (matchesModelElement(tv))
                            {
                                rv = true;
                                break;
                            }
                        }
                    }
                } else if (elementOrTaggedValue instanceof ReferenceContainer)
                {
                    ModelElement2[] refs = elementOrTaggedValue.toChildrenArray("Reference");
                    if (refs!=null)
                    {
                        for (int refIdx = 0; refIdx<refs.length; refIdx++)
                        {
                            ModelElement2 ref = refs[refIdx];
                            if (matchesModelElement(ref))
                            {
                                rv = true;
                                break;
                            }
                        }
                    }
                }
            }
        }    
		
		// Only when the shape yielded no element is the model element read, first as a meta model
		// element property and then as an id resolved in its own repository.
		if(elementOrTaggedValue==null && node!=null)
		{
			elementOrTaggedValue = node.getModelPropertyAsMetaModelElement(property);
	        if (elementOrTaggedValue == null) 
	        {
	            String typeOrTaggedValueRef = node.getModelPropertyAsString(property);
	            if (typeOrTaggedValueRef != null) {
	                elementOrTaggedValue = node.getModelRepository().getModelElementById(typeOrTaggedValueRef);
	            }
	        }
		}
		
		// Applies the same self-or-child matching rule to whichever element the stages above
		// produced.
		if (elementOrTaggedValue!=null)
        {
            rv = matchesModelElement(elementOrTaggedValue);
            if (!rv) 
            {
                if (elementOrTaggedValue instanceof TaggedValueContainer)
                {
                    ModelElement2[] tvs = elementOrTaggedValue.toChildrenArray("TaggedValue");
                    if (tvs!=null)
                    {
                        for (int tvIdx = 0; tvIdx<tvs.length; tvIdx++)
                        {
                            ModelElement2 tv = tvs[tvIdx];
                            if (matchesModelElement(tv))
                            {
                                rv = true;
                                break;
                            }
                        }
                    }
                } else if (elementOrTaggedValue instanceof ReferenceContainer)
                {
                    ModelElement2[] refs = elementOrTaggedValue.toChildrenArray("Reference");
                    if (refs!=null)
                    {
                        for (int refIdx = 0; refIdx<refs.length; refIdx++)
                        {
                            ModelElement2 ref = refs[refIdx];
                            if (matchesModelElement(ref))
                            {
                                rv = true;
                                break;
                            }
                        }
                    }                    
                }
            }
        } else if (node!=null)
		{
			// No single element was found, so the property is read as a collection or answered by
			// a dedicated presence check.
			String propertyName = property;
			// Only this local name changes for TermElement; the presence and transit checks below
			// still test property.
			if ("otherForms".equals(propertyName) && (node instanceof TermElement))
			{
				propertyName = "otherForm";
			}
			
			ModelElement2[] types;
			// For a UseCase, humanResources yields no collection and no presence check below
			// handles it, so rv stays false.
			if ((node instanceof UseCase) && ("humanResources".equals(propertyName)))
			{
				types = null;
			} else if ("references".equals(propertyName))
			{
				// References are resolved against the context project rather than the element's
				// own repository.
				types = ReferenceHelper.references(outputContext.getContextProject(), node);
			} else if ("resourceProfiles".equals(property) && (node instanceof SimulationParticipant))
			{
				types = resolveSimProfiles((SimulationParticipant) node);
			} else
			{
				MetaModelElementCollection typesCol = node.getModelPropertyAsMetaModelElementCollection(propertyName);
				types = typesCol !=null? typesCol.toMetaModelElementArray() : null;
			}
			
			// One member matching type, name and stereotypes is enough; an empty or null
			// collection falls through to the presence checks, or to the transit lookup for
			// transit names.
			if ((types!=null) && (types.length>0))
			{
			    for (int typeIdx = 0; typeIdx<types.length; typeIdx++)
			    {
			        ModelElement2 type = types[typeIdx];
			        if (matchesModelElement(type))
			        {
			        	rv = true;
			        	break;
			        }
			    }
			} else if (!("transitFrom".equals(property) || "transitTo".equals(property)
			    || "transitFromShapes".equals(property) || "transitToShapes".equals(property)
			    || "transitFromModelShapes".equals(property) || "transitToModelShapes".equals(property)))
			{
				// Presence checks only test existence and ignore modelType, name and stereotypes;
				// a property that matches none of them leaves rv false.
				if ((node instanceof DbTable) && ("foreignKeyConstraints".equals(property)))
				{
					// A table counts when at least one foreign key constraint on its owner's
					// columns refers back to this same table.
					ForeignKeyConstraint[] fks = findForeignKeyColumns((DbTable) node);
	            	rv = (fks==null? 0 : fks.length)>0;
				} else if ("constraint elements".equals(property) && (node instanceof ConstrainedElement))
				{
					ModelElement2[] constraintElements = findConstraintElements(node, outputContext);
					rv = constraintElements!=null && constraintElements.length>0;
				} else if ("modelElementReferencedBys".equals(property) || 
						"viewReferencedBys".equals(property))
				{
					// Both referenced-by kinds are counted alike, skipping entries whose
					// referencing element is null; viewReferencedBys additionally needs the shape.
					Collection referencedBys = null;
	                if ("modelElementReferencedBys".equals(property))
	                {
	                    referencedBys = ReferenceHelper.modelElementReferencedBys(node);
	                } else if ("viewReferencedBys".equals(property) && (nird!=null))
	                {
	                    referencedBys = ReferenceHelper.viewReferencedBys(nird);
	                }
	                
	    	        Collection referencingElements = new ArrayList();
	    	        if (referencedBys != null)
	    	        {
	    	            for (Iterator it = referencedBys.iterator(); it.hasNext();)
	    	            {
	    	                PropertyReference referencedBy = (PropertyReference) it.next();
	    	                ModelElement2 referencedByElement = referencedBy.getReferencingElement();
	    	                if (referencedByElement != null) {
	    	                    referencingElements.add(referencedByElement);
	    	                }
	    	            }
	    	        }
	    	        rv = referencingElements.size() > 0;
				} else if ((node instanceof ForeignKeyConstraint) && ("pkColumn".equals(property)))
				{
	            	rv = (((ForeignKeyConstraint) node).getReferencedColumn())!=null;					
				} else if ((node instanceof ForeignKeyConstraint) && ("fkColumn".equals(property)))
				{
	            	// fkColumn holds when some element refers to this constraint through its
	            	// foreignKeyConstraints property.
	            	rv = findReferencingElement(node, "foreignKeyConstraints")!=null;					
				} else if (("sprint".equals(property)) && (node instanceof UserStory))
	            {
	                ModelElement2 sprint = ElementNamer.findReferencer(node, "Sprint", "userStories");
	                rv = sprint!=null;
	            } else if ((node instanceof ReferenceElement) && ("url".equals(property)))
				{
					ReferenceElement refSup = (ReferenceElement) node;
					// A reference counts only when its target id resolves; a type 4 shape must
					// also have an owner diagram, and any other target type leaves rv false.
					if (refSup.getTargetId()!=null)
					{
						// 4: the target is a diagram shape, 5: the target is a model element
						if (refSup.getTargetType()==4)
		            	{
		            		ComponentState refSupView = ReferenceHelper.findShape(refSup.getModelRepository().getRepositoryProject(), refSup.getTargetId());
		            		if (refSupView!=null)
		            		{
		            			Object refSupViewDiagram = refSupView.getOwnerDiagram();
		            			if (refSupViewDiagram!=null)
		            			{
		            				rv = true;
		            			}
		            		}
		            	} else if (refSup.getTargetType()==5)
		            	{
		            		ModelElement2 refSupModelElement = refSup.getModelRepository().getModelElementById(refSup.getTargetId());
		            		if (refSupModelElement!=null)
		            		{
		            			rv = true;
		            		}
		            	}
					}
				} else if (("analysisModelAddresses".equals(property) && (node instanceof AnalysisModelElement)) 
						|| ("analysisRelationshipAddresses".equals(property) && (node instanceof AnalysisRelationshipElement)))
				{
					// The stored address strings are resolved in the node's repository, and the
					// check holds when the resolved array is non-empty.
					String[] addresses = node.getModelPropertyAsStringArray(property);
					ModelElement2[] addressedElements = RelatedElementState.resolveElements(addresses, node.getModelRepository());
					rv = addressedElements!=null && addressedElements.length>0;
				} else if ("useCases".equals(property) && (node instanceof RequirementElement))
				{
					// UseCase elements are loaded into the context repository, and into the
					// requirement's own repository when that differs, before findReferencers
					// searches UseCase referencers through requirements.
					ModelRepository searchRepository = outputContext.getContextProject().getRepository();
					searchRepository.loadModelElements("UseCase");
					if (searchRepository != node.getModelRepository())
					{
						node.getModelRepository().loadModelElements("UseCase");
					}
					ModelElement2[] useCases = ElementNamer.findReferencers(node, "UseCase", "requirements", true);
					rv = useCases!=null && useCases.length>0;
				}
			} else
			{
				// Transit names: the three From names resolve transit-from bindings, every other
				// transit name resolves transit-to bindings.
				boolean findTransitFrom = "transitFromShapes".equals(property) || "transitToShapes".equals(property);
				boolean findTransitModel = "transitFromModelShapes".equals(property) || "transitToModelShapes".equals(property);
				
				Binding[] transitSubjects = "transitFrom".equals(property) || "transitFromShapes".equals(property) || "transitFromModelShapes".equals(property)? BindingResolver.resolveTransitFrom(node) : BindingResolver.resolveTransitTo(node);
				if (transitSubjects!=null)
				{
					// Shapes names need a binding with a shape, ModelShapes names a shape or a
					// model element, and plain transitFrom or transitTo a model element; the first
					// qualifying binding ends the loop.
					for (int i = 0; i<transitSubjects.length; i++)
					{
						Binding transitSubject = transitSubjects[i];
						if (findTransitFrom)
						{
							if (transitSubject.getShape()!=null)
							{
								rv = true;
								break;
							}
						} else
						{
							if (findTransitModel && transitSubject.getShape()!=null)
							{
								rv = true;
								break;
							}
							if (transitSubject.getShape()!=null && transitSubject.getModelElement()!=null)
							{
								rv = true;
								break;
							}
							if (transitSubject.getModelElement()!=null)
							{
								rv = true;
								break;
							}
						}
					}
				}
			}
		}
		
		// As with diagrams, flag true passes shapes whose property resolved and flag false those
		// where it did not.
		return rv==flag;
	}
	
	/**
	 * Negation of the full shape test, flag included.
	 */
	public boolean excludesPresentation(ComponentState nird, ConditionContext outputContext)
	{
		return !matchesPresentation(nird, outputContext);
	}
	
	/**
	 * Negation of the full diagram test, flag included.
	 */
	public boolean excludesElement(DiagramElement3 diagram, ConditionContext outputContext)
	{
		return !matchesElement(diagram, outputContext);
	}
	
	/**
	 * Scans each DBColumn child of the table's owner element and collects every foreign key
	 * constraint whose referenced table is this same instance, compared with ==; returns an empty
	 * array rather than null when none are found.
	 */
	public static ForeignKeyConstraint[] findForeignKeyColumns(DbTable table)
	{
		Collection fkCols = new ArrayList();
		ModelElement2[] cols = table.getOwnerElement().toChildrenArray("DBColumn");
		int numCols = cols==null? 0 : cols.length;
		for (int i = 0; i<numCols; i++)
		{
			DbColumn col = (DbColumn) cols[i];
			ForeignKeyConstraint[] colFkCols = col.getForeignKeyConstraints().toConstraintArray();
			int numColFkCols = colFkCols==null? 0 : colFkCols.length;
			for (int j = 0; j<numColFkCols; j++)
			{
				if ((colFkCols[j].getReferencedTable()==table)) {
					fkCols.add(colFkCols[j]);
				}
			}
		}
		return (ForeignKeyConstraint[]) fkCols.toArray(new ForeignKeyConstraint[fkCols.size()]);
	}
	
	/**
	 * Copies the constraints yielded by constraintsIterator over the element's own repository into
	 * an array; the element must be a ConstrainedElement or the cast fails.
	 */
	public static ModelElement2[] findConstraintElements(ModelElement2 table, ConditionContext outputContext)
	{
		Collection fkCols = new ArrayList();
		Iterator fkColsIter = ((ConstrainedElement) table).constraintsIterator(table.getModelRepository());
		while (fkColsIter.hasNext())
		{
			fkCols.add((ModelElement2) fkColsIter.next());
		}
		return (ModelElement2[]) fkCols.toArray(new ModelElement2[fkCols.size()]);
	}
	
	/**
	 * Returns the source element of the first referenced-by entry whose property name equals
	 * involvingProperty, or null when none does or the array is null.
	 */
	public static ModelElement2 findReferencingElement(ModelElement2 source, String involvingProperty)
	{
		PropertyReference[] refs = source.toReferencedByArray();
		int numRefs = refs==null? 0 : refs.length;
		for (int i = 0; i<numRefs; i++)
		{
			PropertyReference ref = refs[i];
			if (ref instanceof PropertyReference)
			{
				if (involvingProperty.equals(ref.getPropertyName()))
				{
					return ref.getSourceElement();
				}
			}
		}
		
		return null;
	}
	
	/**
     * Hands the element on to the base class for further processing.
     * @param outputContext
     * @param element
     * @param elementFinder
     * @param cc
     */
    private void continueRule(ExportContext outputContext, Object element, ConditionContext elementFinder, FilterOutput cc) 
    {
        //call continue on base class because we derived from Condition2;
        continueProcessing(outputContext, element, elementFinder, cc);
    }
    
	/**
	 * Each criterion applies only when set. Example: modelType empty, name Order, stereotypes a
	 * and b: an element named Order whose stereotypes hold only a fails, since every listed
	 * stereotype must be contained; a stereotypes property that is not an ActionHandler also
	 * fails.
	 */
	private boolean matchesModelElement(ModelElement2 elementOrTaggedValue)
	{
		if ((modelType!=null) && (modelType.length()>0))
        {
            if (!elementOrTaggedValue.getModelType().equals(modelType)) {
                return false;
            }
        }

        if ((name!=null) && (name.length()>0))
        {
        	// name is the receiver of equals, so an element with a null name fails a set name.
        	if (!name.equals(elementOrTaggedValue.getName())) {
                return false;
            }
        }

        if ((stereotypes!=null) && (stereotypes.length>0))
        {
            // the meta model element must be stereotyped
            // by the specified stereotypes
            boolean allMatch = true;
            ModelProperty stereotypesProp = elementOrTaggedValue.getModelPropertyByName("stereotypes");
            if (stereotypesProp instanceof ActionHandler)
            {
            	ActionHandler stereoProperties = (ActionHandler) stereotypesProp;
                for (int i = 0; i<stereotypes.length; i++)
                {
                    if (!stereoProperties.contains(stereotypes[i]))
                    {
                        allMatch = false;
                        break;
                    }
                }
            } else
            {
            	allMatch = false;
            	//no stereotypes, so can't match
            }
            if (!allMatch)
            {
                return false;
            }
        }
        
        return true;
	}
	
	public boolean getFlag() 
	{
		return flag;
	}
	
	public void setFlag(boolean flag)
	{
		this.flag = flag;
	}
	
	public String getProperty() {
		return property;
	}
	
	public void setProperty(String property) {
		this.property = property;
	}

	public String getModelType() {
		return modelType;
	}

	public void setModelType(String modelType) {
		this.modelType = modelType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String[] getStereotypes() {
		return stereotypes;
	}

	public void setStereotypes(String[] stereotypes) {
		this.stereotypes = stereotypes;
	}
	
	/**
	 * Returns null when the chart holds no type reference; otherwise the result of
	 * getModelElementByRef in the repository of the chart's project.
	 */
	public static ModelElement2 resolveChartType(ChartDiagram chart)
    {
        String typeRef = chart.getChartTypeRef();
        ModelElement2 type = null;
        
        if (typeRef!=null)
        {
            ModelProject project = chart.getDiagramContainer().getProject();
            ModelRepository modelRepository = project.getRepository();
            type = modelRepository.getModelElementByRef(typeRef);
        }
        
        return type;
    }
	
	/**
	 * A fresh ViewpointManager is created on each call; the viewpoint check passes when this
	 * returns non-null.
	 */
	public static ModelElement2 resolveViewpoint(DiagramElement3 diagram)
    {
    	ViewpointManager manager = new ViewpointManager();
    	return manager.getViewpoint(diagram);
    }
	
	/**
	 * Walks from the participant to its BPSimProfileGroup via profiles, then to the
	 * BPDSimulacianDetails via profileGroup, then to the group properties' resources, and returns
	 * one profile per resource in resource order. If any step is missing or there are no
	 * resources, it returns the participant's own profiles, or null when it has none.
	 */
	public static ResourceProfile[] resolveSimProfiles(SimulationParticipant participant)
	{
		ResourceProfile[] resolvedProfiles = null;
		ModelElement2 profiles = ElementNamer.findReferencer(participant, "BPSimProfileGroup", "profiles");
		if (profiles!=null)
		{
			ModelElement2 profileGroup = ElementNamer.findReferencer(profiles, "BPDSimulacianDetails", "profileGroup");
			if (profileGroup!=null)
			{
				ProfileGroupRef profileGroupPropertiesRef = ((SimulationDetails) profileGroup).getProfileGroupRef();
				if (profileGroupPropertiesRef!=null)
				{
					ProfileGroupProperties profileGroupProperties = profileGroupPropertiesRef.getProperties(false);
					if (profileGroupProperties!=null)
					{
						SimResource[] resources = profileGroupProperties.getResources();
						int numResources = resources==null? 0 : resources.length;
						if (numResources>0)
						{
							// Existing profiles are keyed by their resource; a later profile for
							// the same resource replaces an earlier one, and profiles with no
							// resource are skipped.
							Map resourceProfileMap = new HashMap();
							ResourceProfileCollection resourceProfiles = participant.getResourceProfiles(false);
							if (resourceProfiles!=null && resourceProfiles.metaModelElementCount()>0)
							{
								ResourceProfile[] existingProfiles = resourceProfiles.toResourceProfileArray();
								for (int i = 0; i<existingProfiles.length; i++)
								{
									SimResource resource = existingProfiles[i].getResource();
									if (resource!=null)
									{
										resourceProfileMap.put(resource, existingProfiles[i]);
									}
								}
							}
							
							resolvedProfiles = new ResourceProfile[numResources];
							for (int i = 0; i<numResources; i++)
							{
								SimResource resource = resources[i];
								ResourceProfile resourceProfile = (ResourceProfile) resourceProfileMap.get(resource);
								if (resourceProfile==null)
								{
									// Resources with no existing profile get a new
									// BPSimResourceProfile created through the participant's
									// repository and bound to that resource.
									resourceProfile = (ResourceProfile) participant.getModelRepository().createModelElement("BPSimResourceProfile", false);
									resourceProfile.setResource(resource);
								}
								resolvedProfiles[i] = resourceProfile;
							}
							
							return resolvedProfiles;
						}
					}
				}
			}
		}
		
		// Fallback when the profile group chain is incomplete or has no resources.
		ResourceProfileCollection resourceProfiles = participant.getResourceProfiles(false);
		resolvedProfiles = resourceProfiles==null? null : resourceProfiles.toResourceProfileArray();
		return resolvedProfiles;
	}
	
}
