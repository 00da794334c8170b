/*
 * Replays a recorded update onto an existing model element, together with the nested changes it
 * carries: value holders (TimeRange), child change nodes and ModelList property lists, each of
 * which gets one shared conflict listener when added. applyChanges first materialises child and
 * list-property nodes. writeProperties then writes values and renames, syncs relationships,
 * applies property lists and replays component edits for "WFDState" elements. It finishes by
 * reordering children and filling decision table cells. updateElement acts on pendingName,
 * pendingNameHolder and masterViewId only after writeProperties has set them; it retries deferred
 * names, restores master views and keeps sprint and user story memberships consistent. Every step
 * finds its target through getElement, which prefers the assigned property and otherwise resolves
 * by id through the parent node or the repository.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Change node that updates an existing model element: its values, child changes,
 * list properties and child order.
 */
public class ElementUpdateChange extends ContainerNode implements AttributeOwner,
		ModelHolder, ModelSource {
	/**
	 * One TimeRange per changed value, matched by name in writeProperties; names may carry the
	 * suffixes "_string" or "_plain" or be special keys such as "_subDiagrams" or "_masterViewId".
	 */
	List valueHolders = new ArrayList();
	/**
	 * Nested ContainerNode changes; applyChanges creates or applies them and writeProperties
	 * writes them, each time re-parented to this node's parent.
	 */
	private List children = new ArrayList();
	/**
	 * ModelList entries whose name is a property of the target element; each holds nodes to write
	 * and optionally an id order for the property's collection.
	 */
	private List properties = new ArrayList();
	/**
	 * Created lazily by getConflictListener and shared by every value holder, child and property
	 * list registered through the add methods.
	 */
	private PropertyChangeListener conflictListener;
	/**
	 * Desired id order of the element's children; writeProperties applies it only when it has at
	 * least two ids, and a non-null order alone makes hasContent true.
	 */
	private String[] childOrder;
    /**
     * Name requested by the change but held by another element; writeProperties stores it here and
     * writes a generated name, and updateElement tries it again.
     */
    private String pendingName = null;
    /**
     * Holder whose value name was replaced with the generated name; updateElement writes the
     * element's final name back into it.
     */
    private TimeRange pendingNameHolder;
    /**
     * Original value of the "_masterViewId" holder, saved when a non-null view id is written so
     * updateElement can restore it.
     */
    private String masterViewId = null;
    /**
     * Set when writeProperties wrote a non-null master view id; updateElement checks the master
     * view only in that case.
     */
    private boolean hasMasterView = false;

	/**
	 * Prepares the target before values are written: nodes of each property list are bound to the
	 * element's matching property and applied, then each child change is applied, and the
	 * superclass step runs last.
	 */
	@Override
	protected void applyChanges(ChangeContext context) throws Exception {
		// Property lists need the target element to resolve their names; when getElement finds
		// nothing all lists are skipped, but children are still applied below.
		if (!properties.isEmpty()) {
			ModelElement modelElement = getElement(context);
			if (modelElement != null) {
				Iterator iterator = properties.iterator();
				while (iterator.hasNext()) {
					ModelList list = (ModelList) iterator.next();
					ModelNode nodes[] = list.getNodes();
					if (nodes != null) {
						// The list name is used as a property name; a list whose name matches no
						// property on the element is skipped without error.
						ModelProperty modelProperty = modelElement.getModelPropertyByName(list.getName());
						if (modelProperty != null) {
							// Bound nodes are parented to this node's parent, or to this node when
							// it has none, before they resolve their own element.
							ContainerNode parentNode = getParentNode();
							if (parentNode == null) {
								parentNode = this;
							}
							for (int i = 0; i < nodes.length; i++) {
								ModelNode node = nodes[i];
								// Only ContainerNode entries can be bound and applied; other
								// ModelNode kinds in the list are passed over here.
								if (node instanceof ContainerNode) {
									ContainerNode childNode = (ContainerNode) node;
									// The property is set before applyToElement because a child
									// ElementUpdateChange resolves its element through getProperty
									// first.
									childNode.setProperty(modelProperty);
									childNode.setParentNode(parentNode);
								    childNode.applyToElement(context);
								}
							}
						}
					}
				}
			}
		}
		for (Iterator iter = children.iterator(); iter.hasNext();) {
			ContainerNode childNode = (ContainerNode) iter.next();
			ContainerNode parentNode = childNode.getParentNode();
			// Whatever parent the child already had is replaced; every child gets this node's
			// parent, or this node when there is none.
			parentNode = getParentNode();
			if (parentNode == null) {
				parentNode = this;
			}
			childNode.setParentNode(parentNode);
			try {
				// Add changes are not applied through applyToElement: their element is found or
				// created in the repository by type, id and model name, with the boolean flags
				// passed as true and false, and stored on the change with setModel.
				if (childNode instanceof ElementAddChange) {
					ModelRepository modelRepository = context.getModelRepository();
					ElementAddChange addChange = (ElementAddChange) childNode;
					ModelElement modelElement = modelRepository.findOrCreateElement(
							addChange.getElementType(), addChange.getElementId(),
							addChange.getModelName(), true,false);
					if (modelElement != null) {
						addChange.setModel(modelElement);
						// For an add change the element name holds a JSON text; parsing it drives
						// ElementAddChange.createChildren to build the new element's children.
						String jsonString = addChange.getElementName();
						if (jsonString != null) {
							JsonObject json = JsonParser.parse(jsonString);
							ElementAddChange.createChildren(modelElement,
									modelRepository, json);
							// With an owner id, the new element is attached under the parent
							// node's element, or under the descendant resolved by the owner id
							// when the two ids differ; for parent "P" and owner "P" it goes
							// straight under P.
							String ownerId = addChange.getOwnerId();
							if (ownerId != null) {
								ModelElement owner = context.getModelRepository().getElementById(parentNode.getElementId());
								if (owner != null) {
									if (!ownerId.equals(parentNode.getElementId())) {
										owner = DeleteStoryItem.resolveChild(
												owner, ownerId, true);
									}
									if (owner!=null) {
										owner.addChild(modelElement);
									}
								}
							}
						}
					}
				} else {
					childNode.applyToElement(context);
				}
			} catch (Throwable e) {
				throw e;
			}
		}
		// Runs only after every property node and child has been applied.
		super.applyChanges(context);
	}

	/**
	 * Follow-up pass: retries a deferred name, lets nested nodes run their own follow-up, undoes a
	 * master view change in one case, and reconciles sprint, user story and story package
	 * memberships by element type; modelElement is looked up lazily and reused once found.
	 */
	@Override
	protected void updateElement(ChangeContext context) throws Exception {
		ModelElement modelElement = null;
        // pendingName is non-null only after writeProperties replaced a conflicting name with a
        // generated one, so the requested name is applied now.
        if (pendingName != null) {
            modelElement = getElement(context);
            if (modelElement != null) {
                // A "UserStoryTag" gets the requested name only if userStoryExists reports no
                // story by that name; otherwise it keeps the generated name. Every other type
                // takes the requested name directly.
                if (getElementType().equals("UserStoryTag")) {
                    if (!ElementAddChange.userStoryExists(pendingName, context)) {
                        modelElement.setName(pendingName);
                    }
                } else {
                    modelElement.setName(pendingName);
                }
                // The holder learns the name the element actually ended up with, either the
                // requested or the generated one.
                pendingNameHolder.setValueName(modelElement.getName());
                String type = getElementType();
                // Lookup element types also pass the requested name to DbLookupUtils so dependent
                // lookup values follow the rename.
                if (type.equals("DBSchemaLookup") || type.equals("DBTablespaceLookup")) {
                    DbLookupUtils.updateLookupValue(context.getModelRepository(), modelElement, pendingName);
                }
            }
        }
        // Nodes inside property lists and child changes get updateTarget, so their own follow-up
        // steps run after this element's name is settled.
        if (!properties.isEmpty()) {
			for (Iterator iter = properties.iterator(); iter.hasNext();) {
				ModelList list = (ModelList) iter.next();
				ModelNode nodes[] = list.getNodes();
				if (nodes != null) {
					for (int i = 0; i < nodes.length; i++) {
						ModelNode node = nodes[i];
						if (node instanceof ContainerNode) {
							((ContainerNode) node).updateTarget(context);
						}
					}
				}
			}
		}
		for (Iterator iter = children.iterator(); iter.hasNext();) {
			ContainerNode node = (ContainerNode) iter.next();
			node.updateTarget(context);
		}
		// hasMasterView is set by writeProperties only when a non-null master view id was written.
		if (hasMasterView) {
            if (modelElement == null) {
                modelElement = getElement(context);
            }
            if (modelElement != null) {
                ComponentState componentState = modelElement.getMasterModelViewDiagramElement(context.getDiagramLookup());
                DiagramElement3 diagram = (componentState == null) ? null : componentState.getDiagramElement();
                // If the master view's diagram has this very element as its model, the id saved in
                // masterViewId is written back and a message is logged, so that view assignment is
                // not kept.
                if ((diagram != null) && (diagram.getModelElement() == modelElement)) {
                    modelElement.setMasterModelViewIdWithoutCheck(masterViewId); //recover processed value
                    log(Messages.getInstance().format("Skipped set master view of \"{0}\" because it is parent model of diagram \"{1}\".", new String[] {modelElement.getNickname(), diagram.getDisplayName()}));
                }
            }
        }

        // The Sprint branch acts only when the change carries a "state" or a "userStories" holder.
        if ("Sprint".equals(getElementType())) {
            boolean stateChange = (ModelAttributes.findAttribute((ModelHolder) this, "state") != null);
            TimeRange usHolder = ModelAttributes.findAttribute((ModelHolder) this, "userStories");
            if (stateChange || usHolder != null) {
                if (modelElement == null) {
                    modelElement = getElement(context);
                }
                if (modelElement instanceof Sprint) {
                    Sprint sprint = (Sprint) modelElement;
                    if (stateChange) {
                        // When the sprint's state is 2 and any of its stories has a state other
                        // than 3, the sprint drops to state 1 and clearActiveStates resets the
                        // others; for stories with states 3, 3 and 1 the third story triggers it
                        // and the loop stops.
                        if (sprint.getState() == 2) {
                            UserStoryPackageList uspl = sprint.getUserStories(false);
                            if (uspl != null) {
                                UserStory[] list = uspl.getPackages();
                                for (int i = 0; i < list.length; i++) {
                                    if (list[i].getState() != 3) {
                                        sprint.setState(1);
                                        clearActiveStates(context, sprint);
                                        break;
                                    }
                                }
                            }
                        } else if (sprint.getState() == 1) {
                            clearActiveStates(context, sprint);
                        }
                    }
                    if (usHolder != null) {
                        Object value = usHolder.getValue();
                        // Entries already in the original value are collected first, so only
                        // TextValues added by this change, compared through HashSet equality, move
                        // stories between sprints.
                        if (value instanceof Object[]) {
                            Set deleteds = new HashSet();
                            Object oldValue = usHolder.getOriginalValue();
                            if (oldValue instanceof Object[]) {
                                Object[] oldValues = (Object[]) oldValue;
                                for (int i = 0; i < oldValues.length; i++) {
                                    Object oldValue2 = oldValues[i];
                                    if (oldValue2 instanceof TextValue) {
                                        deleteds.add(oldValue2);
                                    }
                                }
                            }
                            Object[] values = (Object[]) value;
                            for (int i = 0; i < values.length; i++) {
                                Object value2 = values[i];
                                if ((value2 instanceof TextValue) && (!deleteds.contains(value2))) {
                                    TextValue usText = (TextValue) value2;
                                    // Each added story is removed from the first other sprint
                                    // whose story list holds its id; the break stops after that
                                    // single match.
                                    UeXcelerInfo uinfo = StoryUtils.getUeXcelerInfo(context, false);
                                    if (uinfo != null) {
                                        SprintList sll = uinfo.getSprints(false);
                                        if (sll != null) {
                                            Sprint[] sprints = sll.toSprintArray();
                                            for (int m = 0; m < sprints.length; m++) {
                                                Sprint sprint2 = sprints[m];
                                                if (sprint2 != sprint) {
                                                    UserStoryPackageList uspl = sprint2.getUserStories(false);
                                                    if (uspl != null) {
                                                        ModelElement mme = uspl.getMetaModelElementById(usText.getId());
                                                        if (mme != null) {
                                                            uspl.removeMetaModelElement(mme);
                                                            break;//single match
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The ids of TextValues in the list ArrayMerger.merge builds from the original and
            // current members (in that argument order) are collected; each story icon set member
            // with one of those ids is removed from the icon set and passed to
            // StoryUtils.removeUserStory.
            TimeRange memHolder = ModelAttributes.findAttribute((ModelHolder) this, "members");
            if (memHolder != null) {
                List mms = ArrayMerger.merge((Object[]) memHolder.getOriginalValue(), (Object[]) memHolder.getValue());
                if (!mms.isEmpty()) {
                    Set ids = new HashSet();
                    for (Iterator iter = mms.iterator(); iter.hasNext();) {
                        Object obj = iter.next();
                        if (obj instanceof TextValue) {
                            ids.add(((TextValue) obj).getId());
                        }
                    }
                    if (modelElement == null) {
                        modelElement = getElement(context);
                    }
                    if (modelElement instanceof Sprint) {
                        Sprint sprint = (Sprint) modelElement;
                        UserStoryPackageList uspl = sprint.getUserStories(false);
                        // Stories are scanned only when the sprint has a non-empty story list; a
                        // sprint without stories has no icon sets to clean.
                        if ((uspl != null) && !uspl.isMetaModelElementEmpty()) {
                            UserStory[] stories = uspl.getPackages();
                            for (int i = 0; i < stories.length; i++) {
                                UserStory story = stories[i];
                                IconSet iconSet = story.getIconSet(false);
                                if (iconSet != null) {
                                    MetaModelElement[] mms2 = iconSet.toMemberArray();
                                    for (int m = 0; m < mms2.length; m++) {
                                        MetaModelElement mme = mms2[m];
                                        if (ids.contains(mme.getId())) {
                                            iconSet.removeMetaModelElement(mme);
                                            StoryUtils.removeUserStory(mme, story, sprint, null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if ("UserStory".equals(getElementType())) {
            getValueHolders();
            boolean stateChange = (ModelAttributes.findAttribute((ModelHolder) this, "status") != null);
            if (!stateChange) {
                stateChange = (ModelAttributes.findAttribute((AttributeOwner) this, "confirmations") != null);
            }
            if (stateChange) {
                if (modelElement == null) {
                    modelElement = getElement(context);
                }
                // Only a story whose state is not 3 and whose parent is a UeXcelerInfo is checked;
                // the first sprint containing it stops the search, and only a sprint at state 2 is
                // set back to 1 with the others cleared.
                if ((modelElement instanceof UserStory) && (((UserStory) modelElement).getState() != 3) &&
                        modelElement.getParent() instanceof UeXcelerInfo) {
                    UeXcelerInfo uinfo = (UeXcelerInfo) modelElement.getParent();
                    SprintList sl = uinfo.getSprints(false);
                    if (sl != null) {
                        Sprint[] slist = sl.toSprintArray();
                        for (int i = 0; i < slist.length; i++) {
                            Sprint sprint = slist[i];
                            UserStoryPackageList uspl = sprint.getUserStories(false);
                            if ((uspl != null) && uspl.containsMetaModelElement(modelElement)) {
                                if (sprint.getState() == 2) {
                                    sprint.setState(1);
                                    clearActiveStates(context, sprint);
                                }
                                break;
                            }
                        }
                    }
                }
            }
            // Here ArrayMerger.merge gets the current members first and the original second, the
            // reverse of the Sprint branch.
            TimeRange memHolder = ModelAttributes.findAttribute((ModelHolder) this, "members");
            if (memHolder != null) {
                List mms = ArrayMerger.merge((Object[]) memHolder.getValue(), (Object[]) memHolder.getOriginalValue());
                if (!mms.isEmpty()) {
                    if (modelElement == null) {
                        modelElement = getElement(context);
                    }
                    if (modelElement instanceof UserStory) {
                        Sprint sprint = null;
                        // The sprint holding this story is the first one whose story list contains
                        // it; without such a sprint no member is removed.
                        SprintList sprints = StoryUtils.getInfoOwner((UserStory) modelElement).getSprints(false);
                        if (sprints != null) {
                            Sprint[] list = sprints.toSprintArray();
                            for (int i = 0; i < list.length; i++) {
                                Sprint sprint2 = list[i];
                                UserStoryPackageList uspl = sprint2.getUserStories(false);
                                if ((uspl != null) && uspl.containsMetaModelElement(modelElement)) {
                                    sprint = sprint2;
                                    break;
                                }
                            }
                        }
                        if (sprint != null) {
                            IconSet memberSet = sprint.getMembers(false);
                            for (Iterator iter = mms.iterator(); iter.hasNext();) {
                                Object obj = iter.next();
                                if (obj instanceof TextValue) {
                                    String id = ((TextValue) obj).getId();
                                    ModelElement element = context.getModelRepository().getElementById(id);
                                    // A merged member is taken off the story when it exists in the
                                    // repository and the sprint has no member set or does not list
                                    // it; a story without an icon set is left as is.
                                    if ((element != null) && ((memberSet == null) || !memberSet.containsMetaModelElement(element))) {
                                        UserStory story = (UserStory) modelElement;
                                        IconSet iconSet = story.getIconSet(false);
                                        if (iconSet != null) {
                                            iconSet.removeMetaModelElement(element);
                                            if (element instanceof MetaModelElement) {
                                                StoryUtils.removeUserStory((MetaModelElement) element, story, sprint, null);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if ("UeXcelerInfo".equals(getElementType()) || "UseCase".equals(getElementType())) {
            if (modelElement == null) {
                modelElement = getElement(context);
            }
            UserStoryPackageList uspl = null;
            if (modelElement instanceof UseCase) {
                uspl = ((UseCase) modelElement).getStoryPackages(false);
            } else if (modelElement instanceof UeXcelerInfo) {
                uspl = ((UeXcelerInfo) modelElement).getStoryPackages(false);
            }
            if (uspl != null) {
                TimeRange usHolder = ModelAttributes.findAttribute((ModelHolder) this, "userStories");
                if ((usHolder != null) && (usHolder.getValue() instanceof Object[])) {
                    // The repository's active type is set to "UseCase" before the stories are
                    // looked up by name below.
                    StoryUtils.getUeXcelerInfo(context, false);
                    ModelRepository repo = context.getModelRepository();
                    repo.setActiveType("UseCase");
                    List mmes = ArrayMerger.merge((Object[]) usHolder.getValue(), (Object[]) usHolder.getOriginalValue());
                    for (Iterator iter = mmes.iterator(); iter.hasNext();) {
                        Object obj = iter.next();
                        if (obj instanceof TextValue) {
                            TextValue txv = (TextValue) obj;
                            String name = txv.getName();
                            // Stories are found by their TextValue name rather than id; a name
                            // that resolves to anything other than a UserStory is ignored.
                            ModelElement story = context.getModelRepository().findElementByName(name);
                            if (story instanceof UserStory) {
                                PropertyReference[] refs = story.toReferencedByArray();
                                if (refs != null) {
                                    for (int i = 0; i < refs.length; i++) {
                                        PropertyReference ref = refs[i];
                                        if (ref instanceof UserStoryReference) {
                                            UserStoryReference usRef = (UserStoryReference) ref;
                                            if ("userStories".equals(usRef.getPropertyName())) {
                                                ModelElement source = usRef.getSource();
                                                if ((source instanceof UeXcelerInfo) ||
                                                        (source instanceof UseCase)) {
                                                    // A reference from this same element is skipped and
                                                    // the search continues, so only a reference from
                                                    // another owner is removed.
                                                    if (source == modelElement) {
                                                        continue;//skip update
                                                    }
                                                    if (source instanceof UeXcelerInfo) {
                                                        UserStoryPackageList mtpl = ((UeXcelerInfo) source).getStoryPackages();
                                                        mtpl.removeMetaModelElement(story);
                                                    } else {
                                                        UserStoryPackageList mtpl = ((UseCase) source).getStoryPackages();
                                                        mtpl.removeMetaModelElement(story);
                                                    }
                                                    // Only the first other owner found is cleaned for
                                                    // each story.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
	}

    /**
     * Resets every sprint other than the given one from state 1 to 0; does nothing when there is
     * no UeXcelerInfo or it has no sprint list.
     */
    private void clearActiveStates(ChangeContext context, Sprint sprint) {
        UeXcelerInfo uinfo = StoryUtils.getUeXcelerInfo(context, false);
        if (uinfo != null) {
            SprintList sl2 = uinfo.getSprints(false);
            if (sl2 != null) {
                Sprint[] slist2 = sl2.toSprintArray();
                for (int m = 0; m < slist2.length; m++) {
                    Sprint sprint2 = slist2[m];
                    if ((sprint2 != sprint) && (sprint2.getState() == 1)) {
                        sprint2.setState(0);
                    }
                }
            }
        }
    }

    /**
     * Debug text joining model name, element type, id, bracketed value holders, bracketed children
     * and hash code, for example "Update change model: m : Sprint : 42 : <> : <> : 123".
     */
    @Override
	public String toString() {
		return "Update change model: " + getModelName() + " : " //$NON-NLS-1$ 
				+ getElementType() + " : " + getElementId() + " : " //$NON-NLS-1$ 
				+ describeValueHolders() + " : " + describeChildren() + " : " //$NON-NLS-1$  
				+ hashCode()
				; 
	}
	
	/**
	 * Builds "<a, b>" from each child's toString; with no children the result is "<>".
	 */
	private String describeChildren() {
		String child="<";
		for(Iterator i=children.iterator();i.hasNext();) {
			ContainerNode node = (ContainerNode) i.next();
			child += node.toString();
			if (i.hasNext()) {
				child += ", ";
			}
		}
		child += ">";
		return child;
	}

	/**
	 * Builds "<a, b>" from each value holder's toString; an empty list gives "<>".
	 */
	private String describeValueHolders() {
		String holders = "<";
		for(Iterator i=valueHolders.iterator();i.hasNext();) {
			TimeRange range = (TimeRange)i.next();
			holders += range.toString();
			if (i.hasNext()) {
				holders += ", ";
			}
		}
		holders += ">";
		return holders;
	}

	public ElementUpdateChange() {
		super();
	}

	/**
	 * Creates a change bound to the element with the given id, which findElement later uses to
	 * resolve it.
	 */
	public ElementUpdateChange(String id) {
		super();
		setElementId(id);
	}

	/**
	 * Main write pass, in order: superclass values, recursion check, Message "from"/"to" lists,
	 * value holders, child changes, restored names, remaining property lists with component
	 * replay, dirty flag, child reorder and decision table cells.
	 */
	@Override
	protected void writeProperties(ChangeContext context) throws Exception {
        super.writeProperties(context);
		// fixRecursiveRelation may drop the "fromModel" and "toModel" holders, which keeps them
		// out of the value holder loop below.
		fixRecursiveRelation(context);
        // mprops is a local view of the property lists; for a Message it may be swapped for a
        // filtered copy so "from" and "to" are not applied twice.
        List mprops = this.properties;
        if ("Message".equals(getElementType()) && !mprops.isEmpty()) {
            boolean hasRelationProps = false;
            Iterator it = mprops.iterator();
            while (!hasRelationProps && it.hasNext()) {
                String propName = ((ModelList) it.next()).getName();
                if ("from".equals(propName)
                        || "to".equals(propName)) {
                    hasRelationProps = true;
                }
            }
            // "from" and "to" lists are applied before any value holder and before the other
            // lists; if the element cannot be found the full list stays and is handled later.
            if (hasRelationProps) {
                ModelElement me = getElement(context);
                if (me != null) {
                    List filteredProps = new ArrayList(mprops.size());
                    it = mprops.iterator();
                    while (it.hasNext()) {
                        ModelList next = (ModelList) it.next();
                        String propName = next.getName();
                        if ("from".equals(propName) || "to".equals(propName)) {
                            applyProperty(context, me, next);
                        } else {
                            filteredProps.add(next);
                        }
                    }
                    mprops = filteredProps;
                }
            }
        }
		if (!valueHolders.isEmpty()) {
			ModelElement modelElement = getElement(context);
			if (modelElement != null) {
				// For a Binding whose resolved bindings include a UseCase target, a not-allowed
				// statement is recorded and the method returns at once, so children, property
				// lists, reordering and the dirty flag are all skipped.
				if (modelElement instanceof Binding) {
					Binding[] bindings = BindingResolver.resolveBindings((Binding) modelElement);
					if (bindings != null) {
						for (int i = 0; i < bindings.length; i++) {
							if (bindings[i].getTarget() instanceof UseCase) {
								addStatementNotAllowed("Use case statement is not allowed to modify after transit");
								return;
							}
						}
					}
				}
				// Groups list-property values by property name so a string value and a text value
				// for the same property merge into one PendingValue that is written after the
				// loop.
				Hashtable listValues = null;
				for (Iterator iter = valueHolders.iterator(); iter.hasNext();) {
					TimeRange holder = (TimeRange) iter.next();
					String name = holder.getName();
					ModelProperty property = modelElement
							.getModelPropertyByName(name);
					boolean stringListValue = false;
					// A holder with no matching property may still target a list property through
					// the "_string" suffix; "tags_string" maps to property "tags" with the value
					// treated as a string.
					if (property == null) {
						// Analyze for string list value
						String stringValueTag = "_string";
						if (name.endsWith(stringValueTag)) {
							property = modelElement
									.getModelPropertyByName(name.substring(0, name.length()
											- stringValueTag.length()));
							stringListValue = true;
						}
					}
					if (property != null) {
						if (property instanceof ListProperty) {
							if (listValues == null) {
								listValues = new Hashtable(50);
							}
							PendingValue value = (PendingValue) listValues
									.get(property.getName());
							if (value == null) {
								value = new PendingValue(this);
								listValues.put(property.getName(), value);
							}
							Object txt = holder.getValue();
							// A value of the wrong kind is stored as null, so an unmatched string
							// or text value does not override the other one in the PendingValue.
							if (stringListValue) {
								value.setStringValue(txt instanceof String ? (String) txt : null);
							} else {
								value.setTextValue(txt instanceof TextValue ? (TextValue) txt : null);
							}
						} else {
							Object txt = holder.getValue();
		                    // A non-blank String name is checked for conflicts before writing; a
		                    // blank or whitespace-only name is written as is.
		                    if ("name".equals(name) && (txt instanceof String)) {
		                        //avoid using same name on model with duplicate name not allowed
		                        String username = (String) txt;
		                        if (username.trim().length() > 0) {
		                            // Mode 2 checks conflicts under the same parent, mode 1 checks
		                            // the whole model type (or existing user stories for
		                            // "UserStoryTag"); any other mode writes the name unchecked.
		                            int mode = modelElement.getAllowDuplicateName();
		                            if (mode == 2) {
		                                if (isParentNameTaken(context, modelElement, username)) {
		                                    // NameGenerator is asked for names until one is free;
		                                    // the requested name goes to pendingName for
		                                    // updateElement and the holder's value name is changed
		                                    // to the generated one.
		                                    while (isParentNameTaken(context, modelElement, username)) {
		                                        username = NameGenerator.getInstance().nextName(username);
		                                    }
		                                    pendingName = (String) txt;
		                                    pendingNameHolder = holder;
		                                    txt = username;
		                                    holder.setValueName(username);
		                                }
		                            } else if (mode == 1) {
		                                if (getElementType().equals("UserStoryTag")) {
		                                    // For "UserStoryTag" the loop runs even when the name
		                                    // is free, so the change is recorded only when the
		                                    // generated name differs from the requested one.
		                                    while (ElementAddChange.userStoryExists(username, context)) {
		                                        username = NameGenerator.getInstance().nextName(username);
		                                    }
		                                    if (!txt.equals(username)) {
		                                        pendingName = (String) txt;
		                                        pendingNameHolder = holder;
		                                        txt = username;
		                                        holder.setValueName(username);
		                                    }
		                                } else {
		                                    if (isNameTaken(context, modelElement, username)) {
		                                        while (isNameTaken(context, modelElement, username)) {
		                                            username = NameGenerator.getInstance().nextName(username);
		                                        }
		                                        pendingName = (String) txt;
		                                        pendingNameHolder = holder;
		                                        txt = username;
		                                        holder.setValueName(username);
		                                    }
		                                }
		                            }
		                        }
                                // In trial mode every component showing this element is marked
                                // dirty whenever a String name is written, whether or not it was
                                // renamed.
                                if (RuntimeFlags.getTrialMode()) {
                                    ModelView[] views = modelElement.toModelViewArray();
                                    if (views != null) {
                                        for (int i = 0; i < views.length; i++) {
                                            ModelView view = views[i];
                                            ComponentState viewItem = view.getComponent();
                                            if (viewItem instanceof ComponentState) {
                                                viewItem.setDirty(true);
                                            }
                                        }
                                    }
                                }
		                    }
							// set stays true unless a special case below writes the value itself.
							boolean set = true;
							if (modelElement instanceof ActivationNode) {
								ActivationNode activationNode = (ActivationNode) modelElement;
								// Activation link names are resolved through setLinkedElement
								// instead of the property, which may defer the link until the
								// target activation is loaded.
								if ("fromActivation".equals(name)) {
									set = false;
									setLinkedElement(new FromActivationLink(this), txt, activationNode);
								} else if ("toActivation".equals(name)) {
									set = false;
									setLinkedElement(new ToActivationLink(this), txt, activationNode);
								}
							} else if (modelElement instanceof UseCase) {
								// For UseCase stereotypes, the first merged entry whose stereotype
								// is named "Case Story" ends the search; if case stories are
								// disabled on the use case, that entry is appended to the written
								// value, or becomes its only entry when the value is null.
								if ("stereotypes".equals(name)) {
									if (holder.getOriginalValue() instanceof Object[]) {
										Object[] values = (Object[])txt;
										List oldIds = ArrayMerger.merge((Object[]) holder.getOriginalValue(), values);
										for (Iterator it = oldIds.iterator(); it.hasNext();) {
											Object o = it.next();
											if (o instanceof TextValue) {
												ModelElement stereotype = context.getModelRepository().getElementByKey(((TextValue) o).getId());
                                                if (stereotype != null && "Case Story".equals(stereotype.getName())) {
                                                    boolean enable = ((UseCase) modelElement).isCaseStoryEnabled();
                                                    if (enable == false) {
                                                        if (txt == null) {
                                                            txt = new Object[] {o};
                                                        } else {
                                                            Object[] newObjects = new Object[values.length + 1];
                                                            System.arraycopy(values, 0, newObjects, 0, values.length);
                                                            newObjects[newObjects.length - 1] = o;
                                                            txt = newObjects;
                                                        }
                                                    }
                                                    break;
                                                }
											}
										}
									}
								} else if ("userStories".equals(name) && (txt instanceof Object[])
										&& ((Object[]) txt).length > 0) {
                                    ((UseCase) modelElement).refreshStories();
                                }
							}
							if (set) {
								property.setValueFromObject(txt);
							}
						}
					} else if ("_subDiagrams".equals(name)) {
						Object value = holder.getValue();
						if (RuntimeFlags.getTrialMode()) {
							DiagramElement3[] subDiagrams = modelElement.toSubDiagramArray();
							Set added = new HashSet();
							Set removed = new HashSet();
							if (subDiagrams != null) removed.addAll(Arrays.asList(subDiagrams));
							if (value instanceof Object[]) {
								Object[] children = (Object[]) value;
								for (int i = 0; i < children.length; i++) {
									String childId = (String) children[i];
									DiagramElement3 csc = context.getDiagramLookup().findDiagramElement(childId);
									if (csc != null) {
										// remove returns false for a diagram not currently
										// attached, which marks it as added; with current {A, B}
										// and ids [B, C], A is removed and C added.
										if (removed.remove(csc) == false) {
											added.add(csc);
										}
									}
								}
							}
							for (Iterator removedIter = removed.iterator(); removedIter.hasNext();) {
								modelElement.removeSubDiagram((DiagramElement3) removedIter.next());
							}
							for (Iterator addedIter = added.iterator(); addedIter.hasNext();) {
								modelElement.addSubDiagram((DiagramElement3) addedIter.next());
							}
						}
						if (value instanceof Object[]) {
							Object[] children = (Object[]) value;
							String[] childIds = new String[children.length];
							for (int i = 0; i < childIds.length; i++) {
								childIds[i] = (String) children[i];
							}
							// Reordering runs in every mode, using whatever sub diagrams the
							// element now has and the listed ids.
							modelElement.reorderSubDiagrams(DiagramOrdering.order(modelElement.toSubDiagramArray(), childIds));
						}
                    } else if ("_masterViewId".equals(name)) {
                        Object value = holder.getValue();
                        // A value that is neither null nor a String is ignored; a non-null id also
                        // saves the holder's original value so updateElement can restore it.
                        if (value == null || value instanceof String) {
                            String viewId = (String) value;
                            if (viewId != null) {
                                hasMasterView = true;
                                this.masterViewId = (String) holder.getOriginalValue();
                            }
                            modelElement.setMasterModelViewIdWithoutCheck(viewId);
                        }
					} else if ("fromModel".equals(name)) {
						syncGeneralizations(new FromModelSync(this), context, modelElement, holder);
					} else if ("toModel".equals(name)) {
						syncGeneralizations(new ToModelSync(this), context, modelElement, holder);
					} else if ("FromChartRelationships".equals(name)) {
						syncRealizations(new FromChartSync(this), context, modelElement, holder);
					} else if ("ToChartRelationships".equals(name)) {
						syncRealizations(new ToChartSync(this), context, modelElement, holder);
					} else if ("_mirrorSource".equals(name)) {
						if (holder.getValue() == null) {
							modelElement.setMirrorSource(null);
						}
					} else {
						// The "_plain" suffix writes a plain value: "doc_plain" sets property
						// "doc" when it is a PlainProperty and the value is null or a String;
						// names matching nothing else are ignored.
						String plainTag = "_plain";
						if (name.endsWith(plainTag)) {
							name = name.substring(0, name.length()
									- plainTag.length());
							property = modelElement
									.getModelPropertyByName(name);
							if (property instanceof PlainProperty) {
								Object value = holder.getValue();
								if ((value == null) || (value instanceof String)) {
									((PlainProperty) property).setPlainValue((String) value);
								}
							}
						}
					}
				}
				// Grouped list values are written once per property; a non-null string value wins
				// over the text value.
				if (listValues != null) {
					for (Enumeration en = listValues.keys(); en
							.hasMoreElements();) {
						String key = (String) en.nextElement();
						ModelProperty property = modelElement
								.getModelPropertyByName(key);
						if (property != null) {
							PendingValue pending = (PendingValue) listValues.get(key);
							Object value = pending.getStringValue();
							if (value == null) {
								value = pending.getTextValue();
							}
							property.setValueFromObject(value);
						}
					}
				}
			}
		}
		// Collects names from add-change JSON that differ from the loaded element's name, so they
		// can be set again after all children exist.
		Map newNames = new HashMap();
		for (Iterator iter = children.iterator(); iter.hasNext();) {
			ContainerNode childNode = (ContainerNode) iter.next();
			ContainerNode parentNode = childNode.getParentNode();
			parentNode = getParentNode();
			if (parentNode == null) {
				parentNode = this;
			}
			childNode.setParentNode(parentNode);
			try {
				// Each child receives this element before writing, so it can resolve itself
				// relative to it.
				childNode.setElement(getElement(context));
				// Update, delete and copy children write themselves; add children load their JSON
				// into the element that applyChanges stored with setModel, and add changes without
				// JSON are skipped.
				if ((childNode instanceof ElementUpdateChange) || 
                        (childNode instanceof DeleteStoryItem) || 
						(childNode instanceof ElementCopyChange)) {
					childNode.writeTo(context);
				} else if (childNode instanceof ElementAddChange) {
                    ElementAddChange addChange = (ElementAddChange) childNode;
                    LoadSession state = context.getLoadSession();
                    ModelElement parentElement = addChange.getParentElement();
                    String jsonString = addChange.getElementName();
                    if (jsonString != null) {
                        JsonObject json = JsonParser.parse(jsonString);
                        ModelElement modelElement = (ModelElement) addChange.getModel(); 
                        modelElement.loadModel(json, state, parentElement);
                        modelElement.postLoadModel(state);
                        // addChildElement may remove cells or rename tagged values right after
                        // loading.
                        addChildElement(modelElement);
                        // When the loaded element's name differs from the JSON name, for example
                        // "Tag2" against "Tag", the JSON name is set back after the loop.
                        String defName = json.getName();
                        if (!defName.equals(modelElement.getName())) {
                            newNames.put(modelElement, defName);
                        }
                    }
				}
			} catch (Throwable e) {
				throw e;
			}
		}
        // Names are restored only after every child is loaded, so later additions see the final
        // sibling names only at the end.
        if (!newNames.isEmpty()) {
            for (Iterator iterator = newNames.entrySet().iterator(); iterator.hasNext();) {
                Map.Entry entry = (Map.Entry) iterator.next();
                ((ModelElement) entry.getKey()).setName((String) entry.getValue());
            }
        }

        // Remaining property lists, including all of them when none was filtered out for a
        // Message.
        if (!mprops.isEmpty()) {
			ModelElement modelElement = getElement(context);
			if (modelElement != null) {
				// A DiagramOwnerElement is bound to the first diagram element whose model id equals the
				// element's id.
				if (modelElement instanceof DiagramOwnerElement) {
					DiagramElement3[] diagramElements = context.getDiagramLookup().getAllDiagramElements();
					if (diagramElements != null) {
						for (int i = 0; i < diagramElements.length; i++) {
							DiagramElement3 diagramElement = diagramElements[i];
							if (modelElement.getId().equals(diagramElement.getModelId())) {
								((DiagramOwnerElement) modelElement).getDiagramOwner(
										true).setDiagram(diagramElement);
								break;
							}
						}
					}
				}
				ComponentFactory2 factory = null;
				ModelList elements = null;
				// For a "WFDState", the "elements" list selects the component factory found for
				// this state element under the project folder's root; prepareElements runs before
				// the lists are applied, and the last such list wins.
				if ("WFDState".equals(getElementType())) {
					Iterator it = mprops.iterator();
					while (it.hasNext()) {
						ModelList list = (ModelList) it.next();
						if ("elements".equals(list.getName())) {
							factory = ModelLookup.findAncestor(
									ModelLookup.resolveFolder(context.getProject(), (StateElement) modelElement).getRoot(false),
									(StateElement) modelElement);
							factory.prepareElements();
							elements = list;
						}
					}
				}
				// Every remaining list is applied through applyProperty, in list order.
				for (Iterator iter = mprops.iterator(); iter.hasNext();) {
					ModelList list = (ModelList) iter.next();
					applyProperty(context, modelElement, list);
				}
				// After the lists are applied, each active node of the "elements" list is replayed
				// on the factory: added components are rebuilt and inserted, updated ones rebuilt
				// and their items replayed, and deletions collected for the end.
				if (factory != null) {
					ModelNode[] nodes = elements.getNodes();
					if (nodes != null) {
						List additional = new ArrayList();
						for (int i = 0; i < nodes.length; i++) {
							ModelNode node = nodes[i];
                            if (node.isNodeActive()) {
                                if (node instanceof ElementAddChange) {
                                    ElementAddChange addChange = (ElementAddChange) node;
                                    ComponentNode original = factory.getComponent(addChange.getElementId());
                                    // copyElement swaps the component for one rebuilt from its
                                    // model element, and ComponentInsert then runs on the new one.
                                    ComponentNode target = copyElement(original);
                                    ComponentInsert insert = new ComponentInsert(target, factory, new ChangeSet(false));
                                    insert.execute();
                                } else if (node instanceof ElementUpdateChange) {
                                    ElementUpdateChange updateChange = (ElementUpdateChange) node;
                                    ComponentNode componentNode = factory.getComponent(updateChange.getElementId());
                                    copyElement(componentNode);
                                    // Item changes are replayed for the first "nodes" list only:
                                    // added items are read from the component now registered under
                                    // the id, removed items from the component fetched before
                                    // copyElement, and any id order is applied across factories.
                                    if (componentNode instanceof ListComponent) {
                                        ModelList[] nodeChanges = updateChange.getProperties();
                                        if (nodeChanges != null) {
                                            for (int j = 0; j < nodeChanges.length; j++) {
                                                ModelList nodeChange = nodeChanges[j];
                                                if ("nodes".equals(nodeChange.getName())) {
                                                    ListComponent listComponent = (ListComponent) factory.getComponent(updateChange.getElementId());
                                                    ModelNode[] itemNodes = nodeChange.getNodes();
                                                    if (itemNodes != null) {
                                                        for (int m = 0; m < itemNodes.length; m++) {
                                                            ModelNode nodeChange2 = itemNodes[m];
                                                            if (nodeChange2 instanceof ElementAddChange) {
                                                                ListItemState item = listComponent.getListItem(((ElementAddChange) nodeChange2).getElementId());
                                                                ListItemInsert listItemInsert = new ListItemInsert(item, factory, new ChangeSet(false));
                                                                listItemInsert.execute();
                                                            } else if (nodeChange2 instanceof DeleteStoryItem) {
                                                                ListItemState item = ((ListComponent) componentNode).getListItem(((DeleteStoryItem) nodeChange2).getElementId());
                                                                ListItemRemove listItemRemove = new ListItemRemove(item, factory, new ChangeSet(false));
                                                                listItemRemove.execute();
                                                            }
                                                        }
                                                    }
                                                    String[] strings = nodeChange.getStrings();
                                                    if (strings != null) {
                                                        setNodeChildren(factory, listComponent.getId(), strings);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    } else if (componentNode instanceof DesktopMenu) {
                                        ModelList[] nodeChanges = updateChange.getProperties();
                                        if (nodeChanges != null) {
                                            for (int j = 0; j < nodeChanges.length; j++) {
                                                ModelList nodeChange = nodeChanges[j];
                                                if ("rows".equals(nodeChange.getName())) {
                                                    DesktopMenu menu = (DesktopMenu) factory.getComponent(updateChange.getElementId());
                                                    ModelNode[] itemNodes = nodeChange.getNodes();
                                                    if (itemNodes != null) {
                                                        for (int m = 0; m < itemNodes.length; m++) {
                                                            ModelNode nodeChange2 = itemNodes[m];
                                                            if (nodeChange2 instanceof ElementAddChange) {
                                                                MenuItemState item = menu.getMenuItem(((ElementAddChange) nodeChange2).getElementId());
                                                                MenuItemInsert insert = new MenuItemInsert(item, factory, new ChangeSet(false));
                                                                insert.execute();
                                                            } else if (nodeChange2 instanceof DeleteStoryItem) {
                                                                MenuItemState item = ((DesktopMenu) componentNode).getMenuItem(((DeleteStoryItem) nodeChange2).getElementId());
                                                                MenuItemRemove menuItemRemove = new MenuItemRemove(item, factory, new ChangeSet(false));
                                                                menuItemRemove.execute();
                                                            }
                                                        }
                                                    }
                                                    String[] strings = nodeChange.getStrings();
                                                    if (strings != null) {
                                                        setRowChildren(factory, menu.getId(), strings);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    } else if (componentNode instanceof AndroidMenu) {
                                        ModelList[] nodeChanges = updateChange.getProperties();
                                        if (nodeChanges != null) {
                                            for (int j = 0; j < nodeChanges.length; j++) {
                                                ModelList nodeChange = nodeChanges[j];
                                                if ("rows".equals(nodeChange.getName())) {
                                                    AndroidMenu menu = (AndroidMenu) factory.getComponent(updateChange.getElementId());
                                                    ModelNode[] itemNodes = nodeChange.getNodes();
                                                    if (itemNodes != null) {
                                                        for (int m = 0; m < itemNodes.length; m++) {
                                                            ModelNode nodeChange2 = itemNodes[m];
                                                            if (nodeChange2 instanceof ElementAddChange) {
                                                                AndroidMenuItemState item = menu.getMenuItem(((ElementAddChange) nodeChange2).getElementId());
                                                                AndroidMenuItemInsert insert = new AndroidMenuItemInsert(item, factory, new ChangeSet(false));
                                                                insert.execute();
                                                            } else if (nodeChange2 instanceof DeleteStoryItem) {
                                                                AndroidMenuItemState item = ((AndroidMenu) componentNode).getMenuItem(((DeleteStoryItem) nodeChange2).getElementId());
                                                                AndroidMenuItemRemove menuItemRemove = new AndroidMenuItemRemove(item, factory, new ChangeSet(false));
                                                                menuItemRemove.execute();
                                                            }
                                                        }
                                                    }
                                                    String[] strings = nodeChange.getStrings();
                                                    if (strings != null) {
                                                        setColumnChildren(factory, menu.getId(), strings);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                } else if (node instanceof DeleteStoryItem) {
                                    additional.add((DeleteStoryItem) node);
                                }
                            }
						}
						// Deleted nodes are processed last, in component order
						if (!additional.isEmpty()) {
							// ChildOrderComparator is built from this change and the factory; each
							// deleted component found gets a fresh NamedMaps under its id, is
							// removed from the factory, and then has ComponentRemove executed,
							// while ids with no component are skipped.
							Collections.sort(additional, new ChildOrderComparator(this, factory));
							for (Iterator iterator = additional.iterator(); iterator.hasNext();) {
								DeleteStoryItem delStoryItem = (DeleteStoryItem) iterator.next();
								ComponentNode comp = factory.getComponent(delStoryItem.getElementId());
								if (comp != null) {
									NamedMaps namedMaps = new NamedMaps();
									factory.putNamedMap(comp.getId(), namedMaps);
									factory.removeComponent(comp, null, false, new ChangeSet(false));
									ComponentRemove remove = new ComponentRemove(comp, namedMaps, factory, new ChangeSet(false));
									remove.execute();
								}
							}
						}
					}
					// The "elements" id order is applied to the factory and to every descendant
					// factory.
					if (elements.getStrings() != null) {
						String[] childOrder = elements.getStrings();
                        setOrderRecursive(factory, childOrder);
					}
					// Detaching and attaching again makes ChangeTracker register the rebuilt
					// factory contents.
					ChangeTracker.getInstance().detach(factory);
					ChangeTracker.getInstance().attach(factory);
				}
			}
		}
		// Reached on every path except the Binding early return, whether or not anything changed.
		context.getBatchState().markDirty(true);
		// Reorder the children if necessary
		String[] childOrder = getChildOrder();
		if (childOrder != null) {
			// A single id cannot change an order, so at least two are needed.
			if (childOrder.length > 1) {
				ModelElement parent = getElement(context);
				if (parent != null) {
					sortChildrenByOrder(childOrder, parent);
				}
			}
		}
		// Completes a decision table: for each rule, every condition and action with no value gets
		// a new "DTBRuleConditionValue" or "DTBRuleActionValue" element added to the table; 2
		// rules and 3 conditions with 4 existing values create 2.
		if ("DTBDecisionTable".equals(getElementType())) {
			ModelElement element = getElement(context);
			if (element instanceof DecisionTable) {
				DecisionTable decisionTable = (DecisionTable) element;
				ModelRepository repository = decisionTable.getModelRepository();
				if (repository != null) {
					RuleList rules = decisionTable.getRules(false);
					if (rules != null) {
						for (Iterator iter = rules.iterator(); iter != null
								&& iter.hasNext();) {
							Object o = iter.next();
							if (o instanceof Rule) {
								Rule rule = (Rule) o;

								// Conditions
								ConditionList conditions = decisionTable
										.getConditions(false);
								if (conditions != null) {
									for (Iterator iter1 = conditions.iterator(); iter1 != null
											&& iter1.hasNext();) {
										Object o1 = iter1.next();
										if (o1 instanceof DecisionCondition) {
											DecisionCondition condition = (DecisionCondition) o1;
											if (decisionTable.findValue(rule,
													condition) == null) {
												ModelElement modelElement = repository
														.createElement(
																"DTBRuleConditionValue",
																true);
												if (modelElement instanceof ConditionValue) {
													ConditionValue conditionValue = (ConditionValue) modelElement;
													conditionValue.setRule(rule);
													conditionValue.setCondition(condition);
													ConditionValueList conditionValueList = decisionTable
															.getConditionValues(true);
													if (conditionValueList != null) {
														conditionValueList.addConditionValue(conditionValue);
													}
												}
											}
										}
									}
								}

								// Actions
								ActionList actions = decisionTable
										.getActions(false);
								if (actions != null) {
									for (Iterator iter1 = actions.iterator(); iter1 != null
											&& iter1.hasNext();) {
										Object o1 = iter1.next();
										if (o1 instanceof DecisionAction) {
											DecisionAction action = (DecisionAction) o1;
											if (decisionTable.findValue(rule,
													action) == null) {
												ModelElement modelElement = repository
														.createElement(
																"DTBRuleActionValue",
																true);
												if (modelElement instanceof ActionValue) {
													ActionValue actionValue = (ActionValue) modelElement;
													actionValue.setRule(rule);
													actionValue.setAction(action);
													ActionValueList actionValueList = decisionTable
															.getActionValues(true);
													if (actionValueList != null) {
														actionValueList.addActionValue(actionValue);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Applies an item order to the ListComponent with the given id, then recurses into child
	 * factories; recursion stops at any factory where that id is not a ListComponent.
	 */
	private void setNodeChildren(ComponentFactory2 factory, String parentId,
			String[] list) {
		ComponentNode parent = factory.getComponent(parentId);
		if (parent instanceof ListComponent) {
			((ListComponent) parent).setItemOrder(list);
			for(Iterator iter = factory.childIterator();iter.hasNext();) {
				ComponentFactory2 childFactory=(ComponentFactory2) iter.next();
				setNodeChildren(childFactory, parentId, list);
			}
		}
	}
	
    /**
     * Same as setNodeChildren for DesktopMenu row order; a factory without that menu ends the
     * descent along its branch.
     */
    private void setRowChildren(ComponentFactory2 factory, String parentId, String[] list) {
        ComponentNode parent = factory.getComponent(parentId);
        if (parent instanceof DesktopMenu) {
            ((DesktopMenu) parent).setRowOrder(list);
            for(Iterator iter = factory.childIterator();iter.hasNext();) {
                ComponentFactory2 childFactory=(ComponentFactory2) iter.next();
                setRowChildren(childFactory, parentId, list);
            }
        }
    }

    /**
     * Same pattern for AndroidMenu, which also takes the order through setRowOrder.
     */
    private void setColumnChildren(ComponentFactory2 factory, String parentId, String[] list) {
        ComponentNode parent = factory.getComponent(parentId);
        if (parent instanceof AndroidMenu) {
            ((AndroidMenu) parent).setRowOrder(list);
            for(Iterator iter = factory.childIterator();iter.hasNext();) {
                ComponentFactory2 childFactory=(ComponentFactory2) iter.next();
                setColumnChildren(childFactory, parentId, list);
            }
        }
    }

    /**
     * Sets the child order on the factory and on every descendant factory without any check.
     */
    private void setOrderRecursive(ComponentFactory2 factory, String[] childOrder) {
        factory.setChildOrder(childOrder);
        for(Iterator iter = factory.childIterator();iter.hasNext();) {
            ComponentFactory2 childFactory=(ComponentFactory2) iter.next();
            setOrderRecursive(childFactory, childOrder);
        }
    }

    /**
     * Replaces a component with one freshly built from the same model element at the same
     * position, then does the same for the component with that id in each child factory; for a
     * component at index 3, the new one is inserted at index 3.
     */
    public static ComponentNode copyElement(ComponentNode original) {
        ComponentFactory2 factory = original.getFactory();
        // The index is read before removal, because once the component is removed it has no
        // position left to read.
        int index = factory.indexOfComponent(original);
        factory.removeComponent(original, null, false, new ChangeSet(false));
        ComponentNode newParent = original.getParentComponent();
        if (newParent != null) {
            // The parent is fetched again by id from its own factory, so the new component is
            // attached to the instance currently registered.
            newParent = newParent.getFactory().getComponent(newParent.getId());
        }
        ComponentNode target = StateElementFactory.create(original.getModelElement(), factory, newParent);
        factory.addComponent(target, new ChangeSet(false));
        factory.insertComponent(target, index, false, new ChangeSet(false));
        target.setParentComponent(target.getParentComponent());
        target.initialize();
        for(Iterator iter = factory.childIterator();iter.hasNext();) {
            ComponentFactory2 childFactory=(ComponentFactory2) iter.next();
            ComponentNode newParent2 = childFactory.getComponent(target.getId());
            if (newParent2 != null) {
                copyElement(newParent2);
            }
        }
        return target;
	}
	
	/**
	 * For "Generalization" and "Realization" changes, works out the effective source and target
	 * from the holders or the current relationship; if RecursionUtils reports them recursive
	 * (target first, source second) and messageLog exists, it logs and drops both holders so
	 * writeProperties never applies them.
	 */
	private void fixRecursiveRelation(ChangeContext context) {
		if ("Generalization".equals(getElementType()) || "Realization".equals(getElementType())) {
			TimeRange[] values = getValueHolders();
			TimeRange src = null;
			TimeRange dst = null;
			for (int i = 0; i < values.length; i++) {
				TimeRange range = values[i];
				String name = range.getName();
				if ("fromModel".equals(name)) {
					src = range;
				} else if ("toModel".equals(name)) {
					dst = range;
				}
			}
			if ((src != null) || (dst != null)) {
				ModelElement source;
				ModelElement target;
				Relationship relationship = (Relationship) getElement(context);
				if (src == null) {
					source = relationship.getSourceElement();
				} else {
					// A holder with a null value gives a null end, which fails the
					// ActivationEndpoint test and leaves the holders in place.
					TextValue txt = (TextValue) src.getValue();
					source = (txt==null)?null:context.getModelRepository().getElementById(txt.getId());
				}
				if (dst == null) {
					target = relationship.getTargetElement();
				} else {
					TextValue txt = (TextValue) dst.getValue();
					target = (txt==null)?null:context.getModelRepository().getElementById(txt.getId());
				}
				if (source instanceof ActivationEndpoint && target instanceof ActivationEndpoint
						&& RecursionUtils.isRecursive((ActivationEndpoint) target, (ActivationEndpoint) source)
						&& messageLog != null) {
					messageLog.log("Skipped update of resursive " + BpmnIconFactory.getInstance().getName(getElementType()) + " (" + source.getName() + " -> " + target.getName() + ")");
					if (src != null) {
						removeValueHolder(src);
					}
					if (dst != null) {
						removeValueHolder(dst);
					}
				}
			}
		}
	}

    /**
     * Applies one property list: "_modelViews" adds missing model views, any other name writes its
     * nodes under the locked flag and deferred batch state, and a string list then reorders the
     * property's collection.
     */
    private void applyProperty(ChangeContext context, ModelElement modelElement, ModelList list) throws JsonFormatException, Exception {
        ModelNode nodes[] = list.getNodes();
        if (nodes != null) {
            String name = list.getName();
            // Each "_modelViews" add change carries JSON whose "view" string names a component; a
            // ModelView keyed by the JSON key is added unless the element already has one for that
            // component id.
            if ("_modelViews".equals(name)) {
                for (int i = 0; i < nodes.length; i++) {
                    ModelNode node = nodes[i];
                    if (node instanceof ElementAddChange) {
                        ElementAddChange changeNode = (ElementAddChange) node;
                        String json = changeNode.getElementName();
                        if (json != null) {
                            JsonObject jobj = JsonParser.parse(json);
                            if (jobj != null) {
                                JsonValue viewId = jobj.getProperty("view");
                                if (viewId != null) {
                                    Object view = viewId.getPrimitive();
                                    if (view instanceof String) {
                                        ComponentState viewItem = context.getDiagramLookup().findComponentState((String) view);
                                        if (viewItem != null) {
                                            boolean modelViewExists = false;
                                            Iterator modelViews = modelElement.modelViewIterator();
                                            if (modelViews != null) {
                                                String id = viewItem.getId();
                                                while ((!modelViewExists) && modelViews.hasNext()) {
                                                    Object modelViewObj = modelViews.next();
                                                    if (modelViewObj instanceof ModelView) {
                                                        ModelView modelView = (ModelView) modelViewObj;
                                                        ComponentState viewItem2 = modelView.getComponent();
                                                        if (viewItem2 != null) {
                                                            modelViewExists = id.equals(viewItem2.getId());
                                                        }
                                                    }
                                                }
                                            }
                                            if (!modelViewExists) {
                                                modelElement.addModelView(new ModelView(viewItem, jobj.getKey()));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                ModelProperty property = modelElement.getModelPropertyByName(name);
                if (property != null) {
                    // The previous locked flag and deferred state are saved so the finally block
                    // restores them even when a node write throws.
                    boolean previousState = RuntimeFlags.getLocked();
                    RuntimeFlags.setLocked(true);
                    boolean batchState = context.getBatchState().isDeferred();
                    try {
                        context.getBatchState().setDeferred(true);
                        ContainerNode parentNode = getParentNode();
                        if (parentNode == null) {
                            parentNode = this;
                        }
                        for (int i = 0; i < nodes.length; i++) {
                            ModelNode node = nodes[i];
                            // Non-container nodes are still written, just without being bound to
                            // the property or re-parented.
                            if (node instanceof ContainerNode) {
                                ContainerNode childNode = (ContainerNode) node;
                                childNode.setProperty(property);
                                childNode.setParentNode(parentNode);
                            }
                            node.writeTo(context);
                        }
                        // After "activations" are written, callbacks waiting in SprintNode for
                        // these activation ids run, and then the delayed runnables, which are
                        // cleared from the callbacks object before the first one runs.
                        if ("activations".equals(name)) {
                            ActivationCallbacks callbacks = null;
                            if (modelElement instanceof ActivationHost) {
                                callbacks = new GraphActivations(this, (ActivationHost) modelElement);
                            } else if (modelElement instanceof ActivationSet) {
                                callbacks = new ChartActivations(this, (ActivationSet) modelElement);
                            }
                            if (callbacks != null) {
                                Hashtable pending = SprintNode.getPendingCallbacks();
                                if (pending != null) {
                                    runPendingCallbacks(pending, callbacks.getActivations());
                                }
                                Runnable[] delayed = callbacks.getRunnables();
                                if (delayed != null) {
                                    callbacks.setRunnables(null);
                                    for (int i = 0; i < delayed.length; i++) {
                                        Runnable runnable = delayed[i];
                                        runnable.run();
                                    }
                                }
                            }
                        }

                    } finally {
                        context.getBatchState().setDeferred(batchState);
                        RuntimeFlags.setLocked(previousState);
                    }
                }
            }
        }
        // The id order is applied even when the list has no nodes; only a collection property
        // holding more than one element is reordered.
        String[] objectElements = list.getStrings();
        if (objectElements != null) {
            String name = list.getName();
            if (name != null) {
                ModelProperty property = modelElement.getModelPropertyByName(name);
                if (property instanceof CollectionProperty) {
                    ElementCollection collection = ((CollectionProperty) property).getValue();
                    if ((collection != null) && (collection.metaModelElementCount() > 1)) {
                        sortElementsByOrder(objectElements, collection);
                    }
                }
            }
        }
    }

	/**
	 * Moves listed elements into the listed order while unlisted ones keep their relative places;
	 * ids not in the collection and repeated ids are dropped. For [A, B, C, D] and order [C, A],
	 * reaching A flushes C then A, giving [C, A, B, D].
	 */
	static void sortElementsByOrder(String[] objectElements,
			ElementCollection collection) {
		Map orderedElements = new HashMap();
		ModelElement[] elements = collection.toMetaModelElementArray();
		for (int i = 0; i < elements.length; i++) {
			ModelElement element = elements[i];
			orderedElements.put(element.getId(), element);
		}
		List orderedElementsList = new ArrayList();
		for (int i = 0; i < objectElements.length; i++) {
			String id = objectElements[i];
			ModelElement element = (ModelElement) orderedElements
					.remove(id);
			if (element != null) {
				orderedElementsList.add(element);
			}
		}
		List tmp = new ArrayList();
		tmp.addAll(Arrays.asList(collection.toMetaModelElementArray()));
		ElementCollection reordered = new MetaModelElementList(tmp.size());
		while (!tmp.isEmpty()) {
			ModelElement element = (ModelElement) tmp.remove(0);
			// When an element is in the ordered list at position p, the first p + 1 ordered
			// elements are emitted and removed from tmp, so listed elements come out in list order
			// before that element.
			int pos = orderedElementsList.indexOf(element);
			if (pos >= 0) {
				for (int i = 0; i<=pos; i++) {
					ModelElement element2 = (ModelElement) 
					orderedElementsList.remove(0);
					reordered.addMetaModelElement(element2);
					tmp.remove(element2);
				}
			} else {
				reordered.addMetaModelElement(element);
			}
		}
		// The collection takes the rebuilt list as its new order; its membership does not change.
		collection.reorderMetaModelElements(reordered);
	}
	
	/**
	 * Same algorithm as sortElementsByOrder applied to the element's children, with the result
	 * passed to reorderChildren.
	 */
	private void sortChildrenByOrder(String[] objectElements,
			ModelElement modelElement) {
		Map orderedElements = new HashMap();
		ModelElement[] elements = modelElement.toChildrenArray();
		for (int i = 0; i < elements.length; i++) {
			ModelElement element = elements[i];
			orderedElements.put(element.getId(), element);
		}
		List orderedElementsList = new ArrayList();
		for (int i = 0; i < objectElements.length; i++) {
			String id = objectElements[i];
			ModelElement element = (ModelElement) orderedElements
					.remove(id);
			if (element != null) {
				orderedElementsList.add(element);
			}
		}
		List tmp = new ArrayList();
		tmp.addAll(Arrays.asList(modelElement.toChildrenArray()));
		ElementCollection collection = new MetaModelElementList(tmp.size());
		while (!tmp.isEmpty()) {
			ModelElement element = (ModelElement) tmp.remove(0);
			int pos = orderedElementsList.indexOf(element);
			if (pos >= 0) {
				for (int i = 0; i<=pos; i++) {
					ModelElement element2 = (ModelElement) 
					orderedElementsList.remove(0);
					collection.addMetaModelElement(element2);
					tmp.remove(element2);
				}
			} else {
				collection.addMetaModelElement(element);
			}
		}
		modelElement.reorderChildren(collection);
	}

    /**
     * Post-load cleanup for a freshly added child: an EntityRecord loses cells without a column,
     * and a TaggedValue with a tag definition is renamed to avoid clashing with sibling tagged
     * values.
     */
    private void addChildElement(ModelElement modelElement) {
        if (modelElement instanceof EntityRecord) {
            // remove record cells that have no column
            EntityRecord record = (EntityRecord) modelElement;
            ModelElement[] children = record.toChildrenArray("EntityRecordCell");
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    EntityRecordCell cell  = (EntityRecordCell) children[i];
                    // The array is a snapshot, so removing cells while looping over it is allowed.
                    if (cell.getColumn() == null) {
                        record.removeChild(cell);
                    }
                }
            }
        } else if (modelElement instanceof TaggedValue) {
            // give the tagged value a unique name
            TaggedValue tag = (TaggedValue) modelElement;
            if (tag.getTagDefinition() != null) {
                ParentElement parent = tag.getParent();
                ModelElement[] children = parent.toChildrenArray("TaggedValue");
                if (children != null) {
                    for (int i = 0; i < children.length; i++) {
                        TaggedValue child  = (TaggedValue) children[i];
                        if (child != tag) {
                            // A sibling with the same stereotype id decides the outcome and ends
                            // the method: an equal tag is renamed by ElementNamer, a different one
                            // gets the first free numeric suffix from 2 and loses its tag
                            // definition and stereotype.
                            if ((child.getStereotype() != null) && (tag.getStereotype() != null) && 
                                    child.getStereotype().getId().equals(tag.getStereotype().getId())) {
                                //same stereotype applied
                                if (tag.isSameAs(child)) {
                                    ElementNamer.nameElement(tag);
                                } else {
                                    // With "Priority" and "Priority2" taken, the loop stops at 3
                                    // and the tag becomes "Priority3".
                                    int counter = 2;
                                    while (parent.hasChildByName("TaggedValue", tag.getName() + counter, tag)) {
                                        counter++;
                                    }
                                    tag.setName(tag.getName() + counter);
                                    tag.setTagDefinition((TaggedValueDefinition) null);
                                    tag.setStereotype((Stereotype) null);
                                }
                                return;//done
                            } else if ((child.getStereotype() == null) && (tag.getStereotype() == null) &&
                                    (child.getTagDefinition() != null) && child.getTagDefinition().getId().equals(tag.getTagDefinition().getId())) {
                                //same tag definition applied
                                if (child.getName().equals(tag.getName())) {
                                    if (tag.isSameAs(child)) {
                                        ElementNamer.nameElement(tag);
                                    } else {
                                        int counter = 2;
                                        while (parent.hasChildByName("TaggedValue", tag.getName() + counter, tag)) {
                                            counter++;
                                        }
                                        tag.setName(tag.getName() + counter);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks the activation tree depth first; each item whose id has a pending Runnable has it
     * removed and run, and the shared table is cleared in SprintNode as soon as it empties.
     */
    private void runPendingCallbacks(Hashtable pending, ActivationContainer container) {
        if (container != null) {
            for (Iterator iterator = container.iterator(); (iterator != null) && iterator.hasNext();) {
                Object obj = iterator.next();
                if (obj instanceof ActivationItem) {
                    ActivationItem item = (ActivationItem) obj;
                    String id = item.getId();
                    Object callback = pending.get(id);
                    if (callback instanceof Runnable) {
                        pending.remove(id);
                        // The table is cleared before the callback runs, so a callback sees no
                        // leftover entries.
                        if (pending.isEmpty()) {
                            SprintNode.setPendingCallbacks((Hashtable) null);
                        }
                        ((Runnable) callback).run();
                    }
                    runPendingCallbacks(pending, item.getChildActivations());
                }
            }
        }
    }

    /**
     * Sets a from or to activation link: null clears it, while a TextValue id is resolved under
     * the current endpoint if that endpoint is an ActivationHost; any other value is ignored.
     */
    private void setLinkedElement(ActivationLink link, Object value, ActivationNode activationNode) {
        if (value == null) {
            link.setActivation(activationNode, null);
        } else if (value instanceof TextValue) {
            ActivationEndpoint endPoint = link.getActivation(activationNode);
            if (endPoint instanceof ActivationHost) {
                String id = ((TextValue) value).getId();
                if (id != null) {
                    ActivationItem result = findActivationById(endPoint, id);
                    if (result != null) {
                        setLink(link, activationNode, result);
                    } else {
                        // target not loaded yet: link it later through a pending callback
                        PendingActivation activate = new PendingActivation(this, endPoint, link, activationNode, id);
                        // When the id is not found, a PendingActivation is appended to the host's
                        // pending callbacks, so the link is made once that activation appears.
                        ActivationHost callback = (ActivationHost) endPoint;
                        Runnable[] existing = callback.getPendingCallbacks();
                        Runnable[] callbacks;
                        if (existing == null) {
                            callbacks = new PendingActivation[] {activate};
                        } else {
                            callbacks = new Runnable[existing.length + 1];
                            System.arraycopy(existing, 0, callbacks, 0, existing.length);
                            callbacks[callbacks.length - 1] = activate;
                        }
                        callback.setPendingCallbacks(callbacks);
                    }
                }
            }
        }
    }

    /**
     * If the link currently holds another object with the same id, it is cleared first so the new
     * item is set from null instead of swapped in.
     */
    void setLink(ActivationLink link, ActivationNode activationNode, ActivationItem result) {
        if (result != null) {
            ActivationItem current = link.getCurrentActivation(activationNode);
            if ((current != null) && current.getId().equals(result.getId()) && (current != result)) {
                link.setActivation(activationNode, null);
            }
        }
        link.setActivation(activationNode, result);
    }

    /**
     * Searches depth first for the activation with the id: start then end activations for a host,
     * initial then final sets for a set, child activations for an item; the first match wins and
     * null means none.
     */
    ActivationItem findActivationById(ModelElement endPoint, String id) {
        ActivationItem result = null;
        if (endPoint instanceof ActivationHost) {
            ActivationHost host = (ActivationHost) endPoint;
            result = findActivationInList(id, host.getStartActivations());
            if (result == null) {
                result = findActivationInList(id, host.getEndActivations());
            }
        } else if (endPoint instanceof ActivationSet) {
            ActivationSet tableActivation = (ActivationSet) endPoint;
            result = findActivationInSet(id, tableActivation.getInitialActivations());
            if (result == null) {
                result = findActivationInSet(id, tableActivation.getFinalActivations());
            }
        } else if (endPoint instanceof ActivationItem) {
            result = findActivationInList(id, ((ActivationItem) endPoint).getChildActivations());
        }
        return result;
    }

    /**
     * Each ActivationSet entry is searched as its own endpoint, stopping at the first hit; other
     * entries are skipped.
     */
    private ActivationItem findActivationInSet(String id, ActivationSetList activationSetList) {
        ActivationItem result = null;
        if (activationSetList != null) {
            for (Iterator iterator = activationSetList.iterator(); (iterator != null) && (result == null) && iterator.hasNext();) {
                Object child = iterator.next();
                if (child instanceof ActivationSet) {
                    result = findActivationById((ActivationSet) child, id);
                }
            }
        }
        return result;
    }

    /**
     * Each item is matched by its own id and otherwise searched through its children, stopping at
     * the first hit.
     */
    private ActivationItem findActivationInList(String id, ActivationContainer activationContainer) {
        ActivationItem result = null;
        if (activationContainer != null) {
            for (Iterator iterator = activationContainer.iterator(); (iterator != null) && (result == null) && iterator.hasNext();) {
                Object obj = iterator.next();
                if (obj instanceof ActivationItem) {
                    ActivationItem item = (ActivationItem) obj;
                    if (id.equals(item.getId())) {
                        result = item;
                    } else {
                        result = findActivationById(item, id);
                    }
                }
            }
        }
        return result;
    }

	/**
	 * An existing generalization is matched to the change by id. An entry in the change is looked
	 * up by name and matched by identity. Existing generalizations absent from the change go to
	 * removeGeneralization, and named ones not already present go to addGeneralization.
	 */
	private void syncGeneralizations(GeneralizationSync sync,
			ChangeContext context, ModelElement modelElement, TimeRange holder) {
		Generalization[] generalizations = sync.getGeneralizations(modelElement);
		Object changeValue = holder.getValue();
		for (int i = 0; i < generalizations.length; i++) {
			Generalization generalization = generalizations[i];
			String id = generalization.getId();
			boolean found = false;
			// When the change value is not an array, no id can match, so every existing
			// generalization is removed.
			if (changeValue instanceof Object[]) {
				Object[] children = (Object[]) changeValue;
				for (int j = 0; !found && j < children.length; j++) {
					Object o = children[j];
					if (o instanceof TextValue) {
						found = StringUtils.equals(id, ((TextValue)o).getId());
					}
				}
			}
			if (found == false) {
                sync.removeGeneralization(modelElement, generalization);
			}
		}
		if (changeValue instanceof Object[]) {
			Object[] children = (Object[]) changeValue;
			for (int i = 0; i < children.length; i++) {
				Object o = children[i];
				if (o instanceof TextValue) {
					String name = ((TextValue)o).getName();
					if (name != null) {
						// Names that resolve to anything other than a Generalization are ignored,
						// as are entries without a name.
						ModelElement generalization = context.getModelRepository().findElementByName(name);
						if (generalization instanceof Generalization) {
							boolean found = false;
							if (generalizations != null) {
								for (int j = 0; !found && j < generalizations.length; j++) {
									Generalization childValue = generalizations[j];
									found = (childValue == generalization);
								}
							}
							if (found == false) {
                                sync.addGeneralization(modelElement, (Generalization) generalization);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * For a Relationship, resolves the holder's TextValue name and passes the result to the
	 * linker; a missing name, unknown element or non-ActivationEndpoint is passed as null.
	 */
	private void linkGeneralization(GeneralizationLinker linker,
			ChangeContext context, ModelElement modelElement, TimeRange holder) {
		if (modelElement instanceof Relationship) {
			Object changeValue = holder.getValue();
			ModelElement generalization = null;
			if (changeValue instanceof TextValue) {
				String name = ((TextValue)changeValue).getName();
				if (name != null) {
					generalization = context.getModelRepository().findElementByName(name);
				}
			}
			if (!(generalization instanceof ActivationEndpoint)) {
				generalization = null;
			}
            linker.link((Relationship) modelElement, (ActivationEndpoint) generalization);
		}
	}

	/**
	 * A bound property decides the result: a single-element property gives its value, a collection
	 * gives the entry with this id, a composite gives its element, and any other property kind
	 * gives null without trying findElement.
	 */
	private ModelElement getElement(ChangeContext context) {
		ModelProperty property = getProperty();
		ModelElement result = null;
		if (property != null) {
			if (property instanceof MetaModelElementProperty) {
				result = ((MetaModelElementProperty) property).getValue();
			} else if (property instanceof CollectionProperty) {
				ElementCollection collection = ((CollectionProperty) property).getValue();
				if (collection != null) {
					result = collection
							.getMetaModelElementById(getElementId());
				}
			} else if (property instanceof CompositeElementProperty) {
				CompositeElementProperty holder = (CompositeElementProperty) property;
				result = holder.getElement();
			}
		} else {
			result = findElement(context);
		}
		return result;
	}

	/**
	 * With a parent node, resolves this id under the parent's element, falling back to the parent
	 * element's direct child; a top-level change looks the id up directly in the repository.
	 */
	private ModelElement findElement(ChangeContext context) {
		String id = getElementId();
		ModelRepository repo = context.getModelRepository();
		ModelElement contextElement;
		ContainerNode parentNode = getParentNode();
		if (parentNode != null) {
			contextElement = repo.getElementById(parentNode.getElementId());
			if (contextElement != null) {
				contextElement = DeleteStoryItem.resolveChild(contextElement, id, true);
			}
			if (contextElement == null) {
				ModelElement parentElement = getParentElement();
				if (parentElement != null) {
					contextElement = parentElement.getChildById(id);
				}
			}
		} else {
			contextElement = repo.getElementById(id);
		}
		return contextElement;
	}
	
	/**
	 * Reconciles realizations for an ActivationEndpoint: existing ones whose id is absent from the
	 * change are removed, or all of them when the value is not an array, and named ones not
	 * already present by identity are added.
	 */
	private void syncRealizations(RealizationSync sync,
			ChangeContext context, ModelElement modelElement, TimeRange holder) {
		if (modelElement instanceof ActivationEndpoint) {
			ActivationEndpoint endpoint = (ActivationEndpoint) modelElement;
			Object changeValue = holder.getValue();
			Realization[] realizations = sync
					.getRealizations(endpoint);
			if (realizations != null) {
				for (int i = 0; i < realizations.length; i++) {
					Realization realization = realizations[i];
					boolean found = false;
					if (changeValue instanceof Object[]) {
						Object[] children = (Object[]) changeValue;
						for (int j = 0; !found && j < children.length; j++) {
							Object o = children[j];
							if (o instanceof TextValue) {
								found = StringUtils.equals(
										((TextValue) o).getId(), realization
												.getId());
							}
						}
					}
					if (found == false) {
						sync.removeRealization(realization, endpoint);
					}
				}
			}
			if (changeValue instanceof Object[]) {
				Object[] children = (Object[]) changeValue;
				for (int i = 0; i < children.length; i++) {
					Object o = children[i];
					if (o instanceof TextValue) {
						String name = ((TextValue) o).getName();
						if (name != null) {
							ModelElement result = context.getModelRepository()
									.findElementByName(name);
							if (result instanceof Realization) {
								Realization realization = (Realization) result;
								boolean found = false;
								if (realizations != null) {
									for (int j = 0; !found
											&& j < realizations.length; j++) {
										Realization childValue = realizations[j];
										found = (childValue == realization);
									}
								}
								if (found == false) {
									sync.addRealization(realization, endpoint);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Same reconciliation as syncRealizations, applied to dependency relationships of an
	 * ActivationEndpoint.
	 */
	private void syncDependencies(DependencySync sync,
			ChangeContext context, ModelElement modelElement, TimeRange holder) {
		if (modelElement instanceof ActivationEndpoint) {
			ActivationEndpoint endpoint = (ActivationEndpoint) modelElement;
			Object changeValue = holder.getValue();
			Relationship[] relationships = sync
					.getDependencies(endpoint);
			if (relationships != null) {
				for (int i = 0; i < relationships.length; i++) {
					Relationship relationship = relationships[i];
					boolean found = false;
					if (changeValue instanceof Object[]) {
						Object[] children = (Object[]) changeValue;
						for (int j = 0; !found && j < children.length; j++) {
							Object o = children[j];
							if (o instanceof TextValue) {
								found = StringUtils.equals(
										((TextValue) o).getId(), relationship
												.getId());
							}
						}
					}
					if (found == false) {
						sync.removeDependency(relationship, endpoint);
					}
				}
			}
			if (changeValue instanceof Object[]) {
				Object[] children = (Object[]) changeValue;
				for (int i = 0; i < children.length; i++) {
					Object o = children[i];
					if (o instanceof TextValue) {
						String name = ((TextValue) o).getName();
						if (name != null) {
							ModelElement result = context.getModelRepository()
									.findElementByName(name);
							if (result instanceof Relationship) {
								Relationship relationship = (Relationship) result;
								boolean found = false;
								if (relationships != null) {
									for (int j = 0; !found
											&& j < relationships.length; j++) {
										Relationship childValue = relationships[j];
										found = (childValue == relationship);
									}
								}
								if (found == false) {
									sync.addDependency(relationship, endpoint);
								}
							}
						}
					}
				}
			}
		}
	}

    /**
     * Looks up conflicts for the name across the element's whole model type.
     */
    private boolean isNameTaken(ChangeContext context, ModelElement modelElement, String username) {
        return hasNameConflict(modelElement, context.getNameService().getNameIndex().findNameConflicts(username, modelElement.getModelType()));
    }

    /**
     * Looks up conflicts for the name under the element's parent, passing a null parent id when
     * the element has none.
     */
    private boolean isParentNameTaken(ChangeContext context, ModelElement modelElement, String username) {
        ParentElement parent = modelElement.getParent();
        return hasNameConflict(modelElement, context.getNameService().getNameIndex().findNameConflicts((parent != null) ? parent.getId() : null, modelElement.getModelType(), username));
    }

    /**
     * Returns true when any conflict belongs to another element id; a list holding only this
     * element's own entry is not a conflict, while [self, other] is.
     */
    private boolean hasNameConflict(ModelElement modelElement, NameConflict[] conflicts) {
        boolean conflict = false;
        if (conflicts != null) {
            int count = conflicts.length;
            if (count > 0) {
                String id = modelElement.getId();
                for (int i = 0; !conflict && (i < count); i++) {
                    conflict = !id.equals(conflicts[i].getElementId());
                }
            }
        }
        return conflict;
    }

	/**
	 * Depth-first search of an object's array children for the first object with the given key;
	 * returns null when nothing matches.
	 */
	private JsonObject findTagRecursive(JsonObject obj, String tag) {
        JsonObject result = null;
		JsonValue value = obj.getArrayValue();
		if (value != null) {
			JsonObject[] children = value.getObjects();
			if (children != null) {
				for (int i = 0; (result == null) && (i < children.length); i++) {
					JsonObject child = children[i];
					if (tag.equals(child.getKey())) {
						result = child;
					} else {
						result = findTagRecursive(child, tag);
					}
				}
			}
		}
		return result;
	}

	/**
	 * A null holder is still added to the list but gets no conflict listener.
	 */
	public void addValueHolder(TimeRange timeRange) {
		valueHolders.add(timeRange);
    	if (timeRange != null) {
    		timeRange.getConflictSource().addPropertyChangeListener("conflict", getConflictListener());
    	}
	}

	/**
	 * Created on first use so every registered holder, child and list shares one listener
	 * instance.
	 */
	private PropertyChangeListener getConflictListener() {
    	if (conflictListener == null) {
			conflictListener = new ConflictListener(this);
    	}
    	return conflictListener;
	}

	public void removeValueHolder(TimeRange holder) {
		valueHolders.remove(holder);
    	if (holder != null) {
    		holder.getConflictSource().removePropertyChangeListener("conflict", conflictListener);
    	}
	}

	/**
	 * Returns a new array, so callers can remove holders while going through the result.
	 */
	public TimeRange[] getValueHolders() {
		return (TimeRange[]) valueHolders.toArray(new TimeRange[valueHolders.size()]);
	}

    public void addChild(ContainerNode child) {
    	children.add(child);
    	if (child != null) {
    		child.getConflictSource().addPropertyChangeListener("conflict", getConflictListener());
    	}
    }

	public ContainerNode[] getChildren() {
		return (ContainerNode[]) children.toArray(new ContainerNode[children.size()]);
	}

	public void removeChild(ContainerNode child) {
    	children.remove(child);
    }

	public void addProperty(ModelList modelList) {
		properties.add(modelList);
    	if (modelList != null) {
    		modelList.getConflictSource().addPropertyChangeListener("conflict", getConflictListener());
    	}
	}

	public void removeProperty(ModelList modelList) {
		properties.remove(modelList);
    	if (modelList != null) {
    		modelList.getConflictSource().removePropertyChangeListener("conflict", conflictListener);
    	}
	}
	
	public ModelList[] getProperties() {
		return (ModelList[]) properties.toArray(new ModelList[properties.size()]);
	}
	
	/**
	 * A child order alone counts as content, because writeProperties applies it even without any
	 * other change.
	 */
	public boolean hasContent() {
		return (childOrder != null) || hasAnyContent();
	}
	
	public boolean hasAnyContent() {
		return(getValueHolders().length > 0)
				|| (getChildren().length > 0)
				|| (getProperties().length > 0);
	}
	
	public void setChildOrder(String[] childOrder) {
		this.childOrder = childOrder;
	}

	public String[] getChildOrder() {
		return childOrder;
	}

	/**
	 * Checks its own state, then children, then property list nodes, then change nodes; each later
	 * stage runs only if nothing earlier was modified, but within a stage every entry is asked.
	 */
	@Override
	public boolean isModified() {
		boolean modified = super.isModified();
		if (!modified) {
			ContainerNode[] children = getChildren();
			if (children != null) {
				for (ContainerNode child : children) {
					modified |= child.isModified();
				}
			}
		}
		if (!modified) {
			ModelList[] propertyList = getProperties();
			if (propertyList != null) {
				for (ModelList property : propertyList) {
					ModelNode[] nodes = property.getNodes();
					if (nodes != null) {
						for (ModelNode node : nodes) {
							modified |= node.isModified();
						}
					}
				}
			}
		}
		if (!modified) {
			ModelChange[] changes = getChangeNodes();
			if (changes != null) {
				for (ModelChange change : changes) {
					modified |= change.isModified();
				}
			}
		}
		return modified;
	}
}
