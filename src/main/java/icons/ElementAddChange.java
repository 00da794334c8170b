/*
 * Records the addition of a model element given as a JSON tree, and replays it against a
 * repository. create picks a free name when the type's descriptor asks for one, parses the JSON,
 * builds the element with its nested children and composite values, removes relationship and
 * back-reference keys from the tree, and attaches the element to the target property. apply then
 * attaches the element to its owner folder, loads the rest of the tree into it, registers
 * relationship ends on their elements and updates accept history; WFDState elements also get a
 * component and their property changes. apply relies on the element and parsed tree that create
 * leaves behind. undo restores a name changed in create, the subdiagram order and story
 * memberships, then drops the element.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

public class ElementAddChange extends ContainerNode {
	public int getChangeKind() {
		return changeKind;
	}

	public void setChangeKind(int value) {
		changeKind = value;
	}

	/**
	 * Only the value 2 is tested: it makes apply skip folder attachment, loading, relationship
	 * wiring, sync registration and accept history, while the WFDState step still runs.
	 */
	private int changeKind = 0;

	// added model
	private String elementName;
	/**
	 * Id of the folder element that apply adds the new element to; create sets it to null for
	 * relationship descriptors and ChartRelationship, except a Message whose owner is an
	 * InteractionLifeLineLink.
	 */
	private String ownerId;
	/**
	 * Element built by create and loaded by apply; it stays null when the recursion check rejects
	 * it and is set back to null by undo.
	 */
	private ModelElement2 model = null;
	/**
	 * Set when create replaced the requested name to avoid a clash, so undo knows to restore the
	 * name from getModelName.
	 */
	private boolean renamed = false;

	/**
	 * The _subDiagrams value taken out of the tree in create; undo uses its ids as the target
	 * order of the element's subdiagrams.
	 */
	private JsonValue subDiagrams;

	/**
	 * Parsed form of elementName, filled in create and passed to loadModel in apply after several
	 * keys are removed.
	 */
	private JsonObject modelTree;

	/**
	 * These three arrays are applied only for WFDState elements, in the order items, rules,
	 * values; any of them may be null.
	 */
	private PropertyItemChange[] propertyItems;
	private PropertyRuleChange[] propertyRules;
	private PropertyValueChange[] propertyValues;

	/**
	 * Default constructor.
	 */
	public ElementAddChange() {
		super();
	}

	/**
	 * Creates a new add change.
	 * @param path model path
	 * @param content JSON tree
	 */
	public ElementAddChange(String path, String content) {
		super();
		setPath(path);
		// The content argument is the JSON tree and is kept in elementName, which create parses.
		elementName = content;
	}

	/** The name of the added element, as shown in the list of changes. */
	public String getItemName() {
		// Before create, or after undo clears the element, the requested model name is shown
		// instead.
		return model != null ? model.getName() : getModelName();
	}

	public String getElementName() {
		return this.elementName;
	}

	public void setElementName(String elementName) {
		this.elementName = elementName;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public PropertyItemChange[] getPropertyItems() {
		return this.propertyItems;
	}

	public void setPropertyItems(PropertyItemChange[] propertyItems) {
		this.propertyItems = propertyItems;
	}

	public PropertyRuleChange[] getPropertyRules() {
		return this.propertyRules;
	}

	public void setPropertyRules(PropertyRuleChange[] ruleChanges) {
		this.propertyRules = ruleChanges;
	}

	public PropertyValueChange[] getPropertyValues() {
		return this.propertyValues;
	}

	public void setPropertyValues(PropertyValueChange[] propertyValues) {
		this.propertyValues = propertyValues;
	}

	/**
	 * Creates model.
	 * @param ctx change context
	 * @exception Exception if an error occurs
	 */
	@Override
	protected void create(ChangeContext ctx) throws Exception {
		ModelRepository modelRepository = ctx.getRepository();
		String id = getModelName();
		String name = getModelType();
		// An unknown type gives no descriptor, so ownerId and the name are kept as given.
		ModelDescriptor md = ModelRepositoryProvider.getInstance().getDescriptor(name);
		if (md != null) {
			// drop the owner link, except for messages owned by a lifeline link:
			if ((md instanceof RelationshipDescriptor) || name.equals("ChartRelationship")) {
				boolean keepLinked = false;
				if ("Message".equals(name) && ownerId != null) {
					ModelElement2 owner = ctx.getRepository().findModel(ownerId);
					if (owner != null && "InteractionLifeLineLink".equals(owner.getModelType())) {
						keepLinked = true;
					}
				}
				if (!keepLinked) {
					ownerId = null;
				}
			}
			// Id type 1 avoids names already in the repository for this type, or among user story
			// tags; type 2 avoids names that the project's reference index already lists under the
			// current owner. Each clash takes the next name from NameGenerator and checks again
			// until one is free.
			int idType = md.getIdType();
			if (idType == 1) {
				if (getModelType().equals("UserStoryTag")) {
					while (userStoryExists(id, ctx)) {
						id = NameGenerator.getInstance().nextName(id);
						renamed = true;
					}
				}
				else {
					while (ctx.getRepository().containsModel(name, id)) {
						id = NameGenerator.getInstance().nextName(id);
						renamed = true;
					}
				}
			}
			else if (idType == 2) {
				ReferenceIndex r = ctx.getProject().getReferenceIndex();
				while(hasReferences(id, name, r)) {
					id = NameGenerator.getInstance().nextName(id);
					renamed = true;
				}
			}
		}

		// The loading flag stays off while the element is built and is restored in finally, also
		// when parsing or creation throws.
		boolean properLoading = LoadingState.isEnabled();
		LoadingState.setEnabled(false);
		try {
			modelTree = JsonParser.parse(elementName);
			// A rejected Generalization or Realization marks the change as not applied and returns
			// before the change event and super.create.
			if (!checkNotRecursive(ctx)) {
				setApplied(false);
				return;
			}
			model =  modelRepository.createModel(name, getParentId(), id, true, false);
			// Children and composite values are built while the tree still holds every key, before
			// the removals below.
			createChildren(model, modelRepository, modelTree);
			subDiagrams = modelTree.getValue("_subDiagrams");
			// These keys are removed so that loadModel in apply never sees the subdiagram ids,
			// relationship end lists or back-references; the subdiagram value is kept for undo.
			modelTree.remove("_subDiagrams");
			modelTree.remove("FromEndRelationships");
			modelTree.remove("ToEndRelationships");
			modelTree.remove("FromSimpleRelationships");
			modelTree.remove("ToSimpleRelationships");
			modelTree.remove("referencedByDiagramIds");
			modelTree.remove("referencedByModelAddresses");
			ModelProperty property = getProperty();
			if (property != null) {
				// A collection property gets the element appended, with an empty ElementList
				// created first when it has no value; any other property gets the element as its
				// value.
				if (property instanceof CollectionProperty) {
					CollectionProperty collProp = (CollectionProperty) property;
					ElementCollection coll = collProp.getValue();
					if (coll == null) {
						collProp.setValue(coll = new ElementList());
					}
					coll.addMetaModelElement(model);
				}
				else {
					Object value = property.getValueAsObject();
					if (value instanceof ModelElement2) {
						// the new model takes over the id of the replaced value, which gets a new id
						String valueId = ((ModelElement2)value).getId();
						((ModelElement2)value).setId(IdGenerator.newId());
						model.setId(valueId);
					}
					property.setValueFromObject(model);
				}
			}
		}
		finally {
			LoadingState.setEnabled(properLoading);
		}
		// The change event fires only after the loading flag has been restored.
		ctx.getEventSupport().fireChanged(true);
		super.create(ctx);
	}

	/**
	 * Only Generalization and Realization are checked, and only when both ends are references that
	 * resolve to relatable elements. It returns false, logging when a log is present, if
	 * HierarchyUtils reports the target as a descendant of the source; every other case passes.
	 */
	private boolean checkNotRecursive(ChangeContext ctx) {
		if ("Generalization".equals(getModelType()) || "Realization".equals(getModelType())) {
			JsonValue jsonFrom = modelTree.getValue("fromModel");
			JsonValue jsonTo = modelTree.getValue("toModel");
			if (jsonFrom != null && jsonTo != null && jsonFrom.isReference() && jsonTo.isReference()) {
				ModelElement2 from = ctx.getRepository().findModel(jsonFrom.getReference().getId());
				ModelElement2 to = ctx.getRepository().findModel(jsonTo.getReference().getId());
				if (from instanceof RelatableElement && to instanceof RelatableElement) {
					if (HierarchyUtils.isDescendant((RelatableElement)to, (RelatableElement)from)) {
						if (log != null) {
							log.append("Skipped creation of resursive " + BpmnIconFactory.getInstance().getName(getModelType()) + " (" + from.getName() + " -> " + to.getName() + ")");
						}
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * Recursively builds elements from a JSON tree: each object among the children becomes a child
	 * through createChild. Then each named value except Child that holds an object or an array of
	 * objects becomes composite elements created through the repository. Other values are left
	 * alone here.
	 */
	static void createChildren(ModelElement2 model, ModelRepository modelRepository, JsonObject modelTree) {
		JsonValue childValue = modelTree.getChildren();
		if (childValue != null) {
			Object[] childrenValues = childValue.toArray();
			for (Object childValues : childrenValues) {
				if (childValues instanceof JsonObject) {
					JsonObject childTree = (JsonObject) childValues;
					ModelElement2 child = model.createChild(childTree.getType(), childTree.getAddress(), childTree.getName());
					createChildren(child, modelRepository, childTree);
				}
			}
		}
		JsonValue[] values = modelTree.getValues();
		if (values != null) {
			for (JsonValue jsonValue : values) {
				String propName = jsonValue.getName();
				if (!"Child".equals(propName)) {
					Object propValue = jsonValue.getValue();
					if (propValue instanceof Object[]) {
						Object[] refValues = (Object[])propValue;
						List<JsonObject> trees = new ArrayList<JsonObject>();
						for (Object refValue : refValues) {
							if (refValue instanceof JsonObject) {
								trees.add((JsonObject)refValue);
							}
						}
						// The list is sized to the object entries only, so an array of only
						// scalars still sets an empty collection on the property.
						ElementCollection coll = new ElementList(trees.size());
						for (JsonObject tree : trees) {
							ModelElement2 refModel = modelRepository.createElement(tree.getType(), tree.getAddress(), tree.getName(), true);
							createChildren(refModel, modelRepository, tree);
							coll.addMetaModelElement(refModel);
						}
						model.setModelPropertyAsCompositeMetaModelElementCollection(jsonValue.getName(), coll);
					}
					else if (propValue instanceof JsonObject) {
						JsonObject refTree = (JsonObject) propValue;
						ModelElement2 refModel = modelRepository.createElement(refTree.getType(), refTree.getAddress(), refTree.getName(), true);
						// When the repository creates no element for this object, the property is
						// left unset and its subtree is not built.
						if (refModel != null) {
							model.setModelPropertyAsCompositeMetaModelElement(jsonValue.getName(), refModel);
							createChildren(refModel, modelRepository, refTree);
						}
					}
				}
			}
		}
	}

	/**
	 * Loads model.
	 * @param ctx change context
	 * @exception Exception if an error occurs
	 */
	@Override
	protected void apply(ChangeContext ctx) throws Exception {
		// When create built no element, only super.apply runs.
		if (model != null) {
			if (changeKind != 2) {
				LoadSession pageCtx = ctx.getLoadSession();
				ModelStorage storage = null;
				boolean addedToFolder = false;
				// When ownerId resolves to a folder element, the new element is added as its child
				// with loading off; addedToFolder later decides whether accept history is linked.
				if (ownerId != null) {
					storage = new ModelStorage(pageCtx, new TextValue(ownerId));
					ModelElement2 folderModel = storage.getMetaModelElement();
					if (folderModel != null) {
						boolean proper = LoadingState.setEnabled(false);
						try {
							folderModel.addChild(model);
							addedToFolder = true;
						}
						finally {
							LoadingState.setEnabled(proper);
						}
					}
				}
				// The Child list is rewritten before loading: object entries are kept, other
				// entries are dropped, and the id of each built child whose getAddToRepository is
				// 0 is appended. For example, entries [tree, "x1"] with one such child "c2" become
				// [tree, "c2"].
				JsonValue childValue = modelTree.getValue("Child");
				if (childValue != null) {
					Object[] ids = childValue.toArray();
					// keep inline child trees and add the ids of children not yet in the repository
					List<Object> remainder = new ArrayList<Object>();
					for (Object id : ids) {
						if (id instanceof JsonObject) {
							remainder.add(id);
						}
					}
					for (ModelElement2 child : model.toChildrenArray()) {
						if (child.getAddToRepository() == 0) {
							remainder.add(new TextValue(child.getId()));
						}
					}
					childValue.setValue((Object) remainder.toArray(new Object[remainder.size()]));
				}

				// storage is null when there is no owner id, and loadModel gets it as given.
				boolean proper = LoadingState.setEnabled(false);
				try {
					model.loadModel(modelTree, pageCtx, storage);
					model.postLoadModel(pageCtx);
				}
				finally {
					LoadingState.setEnabled(proper);
				}
				// The new relationship is added to the end lists of its source and target
				// elements. RelationshipModel is tested before Relationship, so a type that is
				// both takes the end-based branch.
				if (model instanceof RelationshipModel) {
					RelationshipModel relModel = (RelationshipModel)model;
					RelationshipEnd from = relModel.getFrom();
					if (from != null) {
						RelatableElement source = from.getElement();
						if (source != null) {
							source.r_addFromRelationshipEnd(from);
						}
					}
					RelationshipEnd to = relModel.getTo();
					if (to != null) {
						RelatableElement target = to.getElement();
						if (target != null) {
							target.r_addToRelationshipEnd(to);
						}
					}
				}
				else if (model instanceof Relationship) {
					Relationship relModel = (Relationship)model;
					RelatableElement source = relModel.getFromElement();
					if (source != null) {
						source.r_addFromRelationship(relModel);
					}
					RelatableElement target = relModel.getToElement();
					if (target != null) {
						target.r_addToRelationship(relModel);
					}
				}
				else if (model instanceof ReferenceElement) {
					// A reference element is added to the target property's collection only when
					// that collection is a ReferenceCollection.
					ReferenceElement refModel = (ReferenceElement)model;
					ModelProperty prop = getProperty();
					if (prop instanceof CollectionProperty) {
						ElementCollection coll = ((CollectionProperty)prop).getValue();
						if (coll instanceof ReferenceCollection) {
							((ReferenceCollection)coll).addReference(refModel);
						}
					}
				}

				// Every element except a StandaloneModel is registered with RepositorySync.
				if (!(model instanceof StandaloneModel)) {
					RepositorySync.register(model);
				}

				// When the accept-history element found for the new element is the element itself,
				// its full id is added, and also linked to itself if the element went into a
				// folder; when it is another element, that element's id is removed. Elements that
				// ignore teamwork history are left alone.
				ModelElement2 acceptHistory = AcceptHistory.findAcceptHistoryModel(ctx.getRepository(), model);
				if (acceptHistory != null && !acceptHistory.isIgnoreTeamworkHistory()) {
					if (acceptHistory == model) {
						TextValue id = new TextValue(ModelIds.getFullyId(acceptHistory));
						ctx.addAcceptHistory(id);
						if (addedToFolder) {
							ctx.linkAcceptHistory(id, id);
						}
					}
					else {
						ctx.removeAcceptHistory(new TextValue(ModelIds.getFullyId(acceptHistory)));
					}
				}
			}

			// Runs for every change kind. When no component exists for the state, one is created
			// from the parent state's component after prepare; property changes are then applied
			// and the component is recorded as added.
			if ("WFDState".equals(getModelType())) {
				WireframeDiagramBase folder = ModelLookup.resolveFolder(ctx.getProject(), (StateElement)model);
				ComponentFactory2 comp = ModelLookup.findAncestor(folder.getRoot(false), (StateElement)model);
				if (comp == null) {
					ModelContainer parent = model.getParent();
					if (parent instanceof StateElement) {
						ComponentFactory2 parentComp = ModelLookup.findAncestor(folder.getRoot(false), (StateElement)parent);
						if (parentComp != null) {
							parentComp.prepare();
							comp = parentComp.createComponent((StateElement)model, false);
						}
					}
				}
				PropertyItemChange[] items = this.getPropertyItems();
				if (items != null) {
					for (PropertyItemChange item : items) {
						item.apply(ctx);
					}
				}
				PropertyRuleChange[] rules = this.getPropertyRules();
				if (rules != null) {
					for (PropertyRuleChange rule : rules) {
						rule.apply(ctx);
					}
				}
				PropertyValueChange[] values = this.getPropertyValues();
				if (values != null) {
					LoadSession pageCtx = ctx.getLoadSession();
					for (PropertyValueChange value : values)  {
						// Each value change gets its own ElementLoader bound to this change and
						// the current load session.
						value.apply(ctx, new ElementLoader(this, pageCtx));
					}
				}
				ChangeRecorder.getInstance().recordAdded(comp);
			}
		}
		super.apply(ctx);
	}

	/**
	 * Returns the {@link #model}.
	 * @return the {@link #model}
	 */
	ModelElement2 getModel() {
		return model;
	}

	/**
	 * Sets the {@link #model}.
	 * @param element the model element
	 */
	void setModel(ModelElement2 element) {
		model = element;
	}

	private boolean hasReferences(String id, String name, ReferenceIndex r) {
		// Looks up references under the current ownerId, which create may already have set to
		// null; a null or empty result means the name is free.
		ReferenceEntry[] references = r.findReferences(ownerId, name, id);
		if (references != null && references.length > 0) {
			return true;
		}
		return false;
	}

	@Override
	protected void undo(ChangeContext ctx) throws Exception {
		if (renamed) {
			// renamed upon creation, carefully restore original name:
			if (getModelType().equals("UserStoryTag")) {
				if (!userStoryExists(getModelName(), ctx)) {
					// other may hold the original name otherwise
					getModel().setName(getModelName());
				}
			}
			else {
				getModel().setName(getModelName());
			}
			String modelType = getModelType();
			if (modelType.equals("DBSchemaLookup") || modelType.equals("DBTablespaceLookup")) {
				// restore original name references:
				DbLookupUtils.restoreName(ctx.getRepository(), getModel(), getModelName());
			}
		}
		// Subdiagrams are put back in the order of the ids recorded from the JSON, when create
		// found that key.
		if (subDiagrams != null) {
			String[] subDiagramIds = subDiagrams.toStringArray();
			if (subDiagramIds != null) {
				ModelElement2 model = getModel();
				model.reorderSubDiagrams(DiagramOrdering.order(model.toSubDiagramArray(), subDiagramIds));
			}
		}
		// For each connection end whose attribute is owned by another element, the reference is
		// cleared; an attribute owned by the end itself is kept.
		if (model instanceof ConnectionModel) {
			RelationshipEnd from = ((ConnectionModel)model).getFrom();
			if (from instanceof ConnectionEnd) {
				AttributeElement iconElement = ((ConnectionEnd)from).getAttribute();
				if (iconElement != null && iconElement.getOwner() != from) {
					((ConnectionEnd)from).setAttribute((AttributeElement)null);
				}
			}
			RelationshipEnd to = ((ConnectionModel)model).getTo();
			if (to instanceof ConnectionEnd) {
				AttributeElement iconElement = ((ConnectionEnd)to).getAttribute();
				if (iconElement != null && iconElement.getOwner() != to) {
					((ConnectionEnd)to).setAttribute((AttributeElement)null);
				}
			}
		}
		// For a sprint, each of its stories is removed from the first other sprint that also lists
		// it; the inner loop stops there, so at most one other sprint loses each story.
		if (model instanceof Sprint) {
			Sprint sprint = (Sprint) model;
			UserStoryPackageList stories = sprint.getUserStories(false);
			if (stories != null) {
				for (UserStory story : stories.getPackages()) {
					UeXcelerInfo storyExport = StoryUtils.getUeXcelerInfo(ctx, false);
					if (storyExport != null) {
						SprintList sprintList = storyExport.getSprints(false);
						if (sprintList != null) {
							for (Sprint checked : sprintList.toSprintArray()) {
								if (checked != sprint) {
									UserStoryPackageList checkedStories = checked.getUserStories(false);
									if (checkedStories != null && checkedStories.containsMetaModelElement(story)) {
										checkedStories.removeMetaModelElement(story);
										break;
									}
								}
							}
						}
					}
				}
			}
		}
		else if (model instanceof UseCase) {
			// For a use case, each story is removed from the first other UeXcelerInfo or use case
			// that references it through userStories, and the search for that story stops there.
			StoryUtils.getUeXcelerInfo(ctx, false);
			ctx.getRepository().loadType("UseCase");
			UserStoryPackageList stories = ((UseCase)model).getUserStories(false);
			if (stories != null) {
				for (UserStory story : stories.getPackages()) {
					PropertyReference[] referencedBy = story.toReferencedByArray();
					if (referencedBy != null) {
						for (PropertyReference ref : referencedBy) {
							if (ref instanceof PropertyReference) {
								if ("userStories".equals(ref.getPropertyName())) {
									ModelElement2 model = ref.getOwner();
									if (model instanceof UeXcelerInfo || model instanceof UseCase) {
										if (model != this.model) {
											if (model instanceof UeXcelerInfo) {
												((UeXcelerInfo)model).getStoryList().removeMetaModelElement(story);
											}
											else {
												((UseCase)model).getStoryList().removeMetaModelElement(story);
											}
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
		// With the element cleared, a later apply runs only super.apply and getItemName falls back
		// to the model name.
		model = null;
	}

	/**
	 * Returns true if user story with given name exists in repository.
	 * @param name the name
	 * @param ctx the change context
	 * @return true if user story with given name exists in repository
	 */
	static boolean userStoryExists(String name, ChangeContext ctx) {
		// A missing story info or tag list counts as no such story, so create keeps the name and
		// undo restores it.
		UeXcelerInfo export = StoryUtils.getUeXcelerInfo(ctx, false);
		if (export != null) {
			UserStoryTagList tags = export.getTags(false);
			if (tags != null) {
				return tags.getMetaModelElementByName(name) != null;
			}
		}
		return false;
	}

	@Override
	public String toString() {
		// The hash code tells apart changes whose other fields print the same.
		return "Add change model: " + getModelName() + " : " + getModelType() + " : " + getParentId() + " : " + elementName + " : " + this.hashCode();
	}
}
