/*
 * Use case model element that keeps its state in two places. Flags, status, rank and the other
 * scalars go through the inherited property store under the string keys below. User stories,
 * actors, requirements, human resources, stereotypes, notes and step containers live in a private
 * map of typed lists, each registered on this element under its key. Reads of those lists go
 * through list and replacements through setList, and the inherited collection accessors are
 * overridden to route the same keys there. Loading fills the map in two phases: r_load records
 * ids, then r_postLoad turns them into elements.
 */
package icons;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A use case: its flags (abstract, leaf, root), status, rank, justification, user ID, linked task
 * pool, its actors, notes, step containers and the user stories that tell it as a case story.
 * Scalar properties live in the element's property store; the typed collections (user stories,
 * actors, notes, step containers) are held here and registered as references on their elements.
 * <p>
 * A use case that owns user stories carries the "Case Story" stereotype, which cannot be removed
 * while it has stories (see isCaseStoryEnabled and canApplyStereotype).
 */
public class UseCase extends ModelElement implements UseCaseElement, Classifier {

	public static final String MODEL_TYPE = "UseCase";
	public static final String CASE_STORY_STEREOTYPE = "Case Story";

	/**
	 * Keys in the inherited property store for the scalars; the collection keys further down also
	 * name the typed lists and their JSON properties.
	 */
	public static final String ABSTRACT = "abstract";
	public static final String LEAF = "leaf";
	public static final String ROOT = "root";
	public static final String STATUS = "status";
	public static final String RANK = "ucRank";
	public static final String JUSTIFICATION = "justification";
	public static final String USER_ID = "userID";
	public static final String TASK_POOL_ID = "taskPoolId";
	public static final String TASK_POOL_NAME = "taskPoolName";
	public static final String QUALITY_SCORE = "qualityScore";
	public static final String QUALITY_REASON = "qualityReason";
	public static final String PRE_CONDITIONS = "preConditions";
	public static final String POST_CONDITIONS = "postConditions";
	public static final String USER_STORIES = "userStories";
	public static final String PRIMARY_ACTORS = "primaryActors";
	public static final String SUPPORTING_ACTORS = "supportingActors";
	public static final String REQUIREMENTS = "requirements";
	public static final String HUMAN_RESOURCES = "humanResources";
	public static final String USE_CASE_NOTES = "useCaseNotes";
	public static final String STEP_CONTAINERS = "stepContainers";
	public static final String STEREOTYPES = "stereotypes";
	public static final String TAGGED_VALUES = "taggedValues";
	public static final String DESCRIPTION = "UseCaseDescription";
	public static final String ALTERNATIVE_DESCRIPTIONS = "alternativeUseCaseDescriptions";

	/** Status values, in workflow order. */
	public static final int STATUS_IDENTIFY = 0;
	public static final int STATUS_DISCUSS = 1;
	public static final int STATUS_ELABORATE = 2;
	public static final int STATUS_DESIGN = 3;
	public static final int STATUS_CONSENT = 4;
	public static final int STATUS_DEVELOP = 5;
	/**
	 * setStatus stores any int; nothing in this class keeps the value within STATUS_IDENTIFY to
	 * STATUS_COMPLETE.
	 */
	public static final int STATUS_COMPLETE = 6;

	/** The typed collections, by property name; each is registered on this element under its name. */
	private final Map<String, ModelElementList> lists = new HashMap<String, ModelElementList>();

	/** Lists read by r_load, until r_postLoad resolves their elements. */
	private final Map<String, ModelElementList> loadedLists = new HashMap<String, ModelElementList>();

	/**
	 * Sets only the model type, whereas the constructor below passes type and repository to the
	 * parent together.
	 */
	public UseCase() {
		setModelType(MODEL_TYPE);
	}

	public UseCase(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	// ---------------------------------------------------------------- stereotype rules

	/**
	 * Whether the stereotype may be switched on the element: a use case keeps its "Case Story"
	 * stereotype while it has user stories; every other case is allowed.
	 */
	public static boolean canApplyStereotype(ModelElement2 element, String stereotype) {
		// Only a UseCase paired with the Case Story name is checked. For example, a use case with
		// two user stories gets false, while one with none, or any other stereotype name, gets
		// true.
		if (element instanceof UseCase && CASE_STORY_STEREOTYPE.equals(stereotype)) {
			return ((UseCase) element).isCaseStoryEnabled();
		}
		return true;
	}

	/** Whether the stereotype may be removed from the stereotypes property of its owner. */
	public static boolean canRemoveStereotype(ModelProperty property, String stereotype) {
		// A null property gives a null owner, which fails the instanceof test in
		// canApplyStereotype and so allows the removal.
		ModelElement2 owner = property == null ? null : property.getModelPropertyOwner();
		return canApplyStereotype(owner, stereotype);
	}

	/** True when the case story can be switched on or off, i.e. the use case has no user stories. */
	public boolean isCaseStoryEnabled() {
		// Asks with create false so the check never makes an empty list; a missing list counts as
		// having no stories.
		UserStoryPackageList stories = getUserStories(false);
		return stories == null || stories.metaModelElementCount() == 0;
	}

	/** Tells the listeners that the user stories changed (e.g. after a teamwork update). */
	public void refreshStories() {
		// Only fires the change; the list itself is not read or changed.
		firePropertyChanged(USER_STORIES);
	}

	/** A use case stands for itself. */
	public ModelElement2 getModelElement() {
		return this;
	}

	/** The model the use case belongs to: the repository holding it, with its stereotypes. */
	public ModelRepository getOwnerModel() {
		return getModelRepository();
	}

	public boolean isModelEditable() {
		return canModify();
	}

	// ---------------------------------------------------------------- scalar properties

	public boolean isAbstract() {
		return getModelPropertyAsBoolean(ABSTRACT);
	}

	/** Whether the use case's name is kept as formatted (HTML) text rather than plain text. */
	public boolean isNameRestricted() {
		// Read with a literal key that has no constant here and no branch in
		// getModelPropertyByName, so its description comes from the parent.
		return getModelPropertyAsBoolean("nameRestricted");
	}

	public void setAbstract(boolean value) {
		setModelPropertyAsBoolean(ABSTRACT, value);
	}

	public boolean isLeaf() {
		return getModelPropertyAsBoolean(LEAF);
	}

	public void setLeaf(boolean value) {
		setModelPropertyAsBoolean(LEAF, value);
	}

	public boolean isRoot() {
		return getModelPropertyAsBoolean(ROOT);
	}

	public void setRoot(boolean value) {
		setModelPropertyAsBoolean(ROOT, value);
	}

	public int getStatus() {
		return getModelPropertyAsInt(STATUS);
	}

	public void setStatus(int value) {
		setModelPropertyAsInt(STATUS, value);
	}

	/** Same as getStatus. */
	public int getState() {
		return getStatus();
	}

	public int getRank() {
		return getModelPropertyAsInt(RANK);
	}

	public void setRank(int value) {
		setModelPropertyAsInt(RANK, value);
	}

	public String getJustification() {
		return getModelPropertyAsString(JUSTIFICATION);
	}

	public void setJustification(String value) {
		setModelPropertyAsString(JUSTIFICATION, value);
	}

	public String getUserID() {
		return getModelPropertyAsString(USER_ID);
	}

	public void setUserId(String value) {
		setModelPropertyAsString(USER_ID, value);
	}

	/** Id of the linked task pool; 0 when the use case is not linked. */
	public int getTaskPoolId() {
		return getModelPropertyAsInt(TASK_POOL_ID);
	}

	public void setTaskPoolId(int value) {
		setModelPropertyAsInt(TASK_POOL_ID, value);
	}

	public String getTaskPoolName() {
		return getModelPropertyAsString(TASK_POOL_NAME);
	}

	public void setTaskPoolName(String value) {
		setModelPropertyAsString(TASK_POOL_NAME, value);
	}

	// ---------------------------------------------------------------- user stories

	public UserStoryPackageList getUserStories(boolean create) {
		// The cast holds because every path that stores this key, list, setList through
		// setUserStories, the collection overrides and r_load, either builds the list with newList
		// or takes a UserStoryPackageList.
		return (UserStoryPackageList) list(USER_STORIES, create);
	}

	public UserStoryPackageList getUserStories() {
		// Creates the empty list on first use, unlike the create false lookup in
		// isCaseStoryEnabled.
		return getUserStories(true);
	}

	public void setUserStories(UserStoryPackageList value) {
		// Goes through setList, so unlike getUserStories(true) this marks the element modified,
		// fires a change and updates the ticket.
		setList(USER_STORIES, value);
	}

	/** Same as getUserStories(create). */
	public UserStoryPackageList getOrCreateUserStories(boolean create) {
		return getUserStories(create);
	}

	/** Same as getUserStories(create). */
	public UserStoryPackageList getStoryPackages(boolean create) {
		return getUserStories(create);
	}

	public UserStoryPackageList getStoryPackages() {
		return getUserStories(true);
	}

	public UserStoryPackageList getStoryList() {
		return getUserStories(true);
	}

	/** Same as getUserStories(create). */
	public UserStoryPackageList getUserStoryList(boolean create) {
		return getUserStories(create);
	}

	/** Same as getUserStories(create). */
	public UserStoryPackageList getUserStoryPackages(boolean create) {
		return getUserStories(create);
	}

	/** The user stories that belong to this use case; same as getUserStories(create). */
	public UserStoryPackageList getMembers(boolean create) {
		return getUserStories(create);
	}

	// ---------------------------------------------------------------- actors, notes, steps

	public ActorSet getPrimaryActors(boolean create) {
		// Primary and supporting actors both get ActorSet from newList, so this cast and the one
		// in getSupportingActors hold.
		return (ActorSet) list(PRIMARY_ACTORS, create);
	}

	/** The primary actors; same as getPrimaryActors(create). */
	public ActorSet getActors(boolean create) {
		return getPrimaryActors(create);
	}

	/** The primary actors as read by their ids; same as getPrimaryActors(create). */
	public MetaModelIdCollection getPrimaryActorIds(boolean create) {
		// Returns the same ActorSet instance, seen through its MetaModelIdCollection type.
		return getPrimaryActors(create);
	}

	/** The supporting actors as read by their ids; same as getSupportingActors(create). */
	public MetaModelIdCollection getSupportingActorIds(boolean create) {
		return getSupportingActors(create);
	}

	public ActorSet getSupportingActors(boolean create) {
		return (ActorSet) list(SUPPORTING_ACTORS, create);
	}

	public NoteList getNotes(boolean create) {
		return (NoteList) list(USE_CASE_NOTES, create);
	}

	/** The notes of the use case, made when missing (new notes are added to it). */
	public NoteList getNoteContainer() {
		return getNotes(true);
	}

	/** Same as getNotes(create). */
	public NoteList getNoteList(boolean create) {
		return getNotes(create);
	}

	/** The step containers (flows of events), created when missing. */
	public ModelElementList getStepContainers() {
		// Typed as ModelElementList, although newList makes this key an ElementRelationList, the
		// type getFlowOfEvents casts to.
		return list(STEP_CONTAINERS, true);
	}

	/** The flows of events (the step containers); with create true an empty list is made when missing. */
	public ElementRelationList getFlowOfEvents(boolean create) {
		return (ElementRelationList) list(STEP_CONTAINERS, create);
	}

	// ---------------------------------------------------------------- descriptions

	/** The main description of the use case (its description item container), or null. */
	public UseCaseDescriptionItemContainer getDescription() {
		// Any stored value that is not a description container, null included, gives null.
		ModelElement2 description = getModelPropertyAsCompositeMetaModelElement(DESCRIPTION);
		return description instanceof UseCaseDescriptionItemContainer ? (UseCaseDescriptionItemContainer) description : null;
	}

	/** Makes the container the main description (a part of the use case); the old one is deleted. */
	public void setDescription(UseCaseDescriptionItemContainer description) {
		setModelPropertyAsCompositeMetaModelElement(DESCRIPTION, description);
	}

	/** The alternative descriptions; with create true an empty collection is made when missing. */
	public ElementCollection getDescriptions(boolean create) {
		return getModelPropertyAsCompositeMetaModelElementCollection(ALTERNATIVE_DESCRIPTIONS, create);
	}

	/** The alternative descriptions, in order (empty when there are none). */
	public UseCaseDescriptionList getExtraDescriptions() {
		// Reads with create false, so showing the alternatives never creates the collection; a
		// missing collection reaches UseCaseDescriptionList as null.
		return new UseCaseDescriptionList(getDescriptions(false));
	}

	public ModelElementList getRequirements(boolean create) {
		// Requirements have no list type of their own and get a plain ModelElementList from
		// newList.
		return list(REQUIREMENTS, create);
	}

	// ---------------------------------------------------------------- stereotypes

	public StereotypeHolder getStereotypes(boolean create) {
		// The cast holds because newList makes STEREOTYPES lists as StereotypeHolder.
		return (StereotypeHolder) list(STEREOTYPES, create);
	}

	/** Same as getStereotypes(create). */
	public StereotypeHolder getStereotypeHolder(boolean create) {
		return getStereotypes(create);
	}

	/** Same as getStereotypes(create). */
	public StereotypeHolder getStereotypeSet(boolean create) {
		return getStereotypes(create);
	}

	/**
	 * The stereotypes, to which the "Case Story" stereotype of a use case told by user stories is
	 * added (e.g. withCaseStory(true).ensureHasStereotype("Case Story", repository)).
	 */
	public StereotypeHolder withCaseStory(boolean create) {
		return getStereotypes(create);
	}

	/** The tagged values this use case owns; the container is made when there is none yet. */
	public TaggedValueContainer getTaggedValues() {
		ModelElement2 container = getModelPropertyAsCompositeMetaModelElement(TAGGED_VALUES);
		// A stored value of another type is replaced by a fresh container from the repository;
		// with no repository, the stored value is returned as is, and null stays null.
		if (!(container instanceof TaggedValueContainer) && getModelRepository() != null) {
			container = getModelRepository().createElement("TaggedValueContainer");
			setModelPropertyAsCompositeMetaModelElement(TAGGED_VALUES, container);
		}
		return (TaggedValueContainer) container;
	}

	/** True when the "Case Story" stereotype is applied. */
	public boolean isCaseStory() {
		// Looks up with create false, so checking never makes an empty stereotype list.
		StereotypeHolder stereotypes = getStereotypes(false);
		return stereotypes != null && stereotypes.hasStereotype(CASE_STORY_STEREOTYPE);
	}

	// ---------------------------------------------------------------- typed collection storage

	private static boolean isList(String name) {
		// Keys kept in the lists map rather than the inherited store; the collection accessor
		// overrides send only these keys to list and setList.
		return USER_STORIES.equals(name) || PRIMARY_ACTORS.equals(name) || SUPPORTING_ACTORS.equals(name)
				|| USE_CASE_NOTES.equals(name) || STEP_CONTAINERS.equals(name) || REQUIREMENTS.equals(name)
				|| HUMAN_RESOURCES.equals(name) || STEREOTYPES.equals(name);
	}

	private static boolean isComposite(String name) {
		// Notes and step containers are parts of the use case and the other lists hold references.
		// Saving, loading, the accessor overrides and the ticket check all branch on this.
		return USE_CASE_NOTES.equals(name) || STEP_CONTAINERS.equals(name);
	}

	/**
	 * Picks the list class by key: for example, PRIMARY_ACTORS and SUPPORTING_ACTORS both give
	 * ActorSet, while requirements and human resources fall through to a plain ModelElementList.
	 * With content, the new list is built from it.
	 */
	private static ModelElementList newList(String name, ElementCollection content) {
		if (USER_STORIES.equals(name)) {
			return content == null ? new UserStoryPackageList() : new UserStoryPackageList(content);
		}
		if (PRIMARY_ACTORS.equals(name) || SUPPORTING_ACTORS.equals(name)) {
			return content == null ? new ActorSet() : new ActorSet(content);
		}
		if (USE_CASE_NOTES.equals(name)) {
			return content == null ? new NoteList() : new NoteList(content);
		}
		if (STEREOTYPES.equals(name)) {
			return content == null ? new StereotypeHolder() : new StereotypeHolder(content);
		}
		if (STEP_CONTAINERS.equals(name)) {
			return content == null ? new ElementRelationList() : new ElementRelationList(content);
		}
		return content == null ? new ModelElementList() : new ModelElementList(content);
	}

	/** The list held by the property; with create true an empty one is made (silently) when missing. */
	private ModelElementList list(String name, boolean create) {
		// Creation bypasses setList: the element is not marked modified, no change fires and the
		// ticket is not updated, so asking with create true is not an edit.
		ModelElementList list = lists.get(name);
		if (list == null && create) {
			list = newList(name, null);
			list.setComposite(isComposite(name));
			list.r_setPropertyReference(this, name);
			lists.put(name, list);
		}
		return list;
	}

	/** Replaces the list, moving the reference registrations from the old elements to the new ones. */
	private void setList(String name, ModelElementList value) {
		ModelElementList old = lists.get(name);
		// Handing back the same instance returns at once, with no event and no modified mark.
		if (old == value) {
			return;
		}
		PropertyReference reference = getOrCreatePropertyReferencedBy(name);
		// The old elements drop the shared property reference and the old list is detached before
		// the new elements gain it, so an element found in both lists ends up registered.
		if (old != null) {
			for (MetaModelId id : old.toMetaModelIDArray()) {
				// Null ids are skipped here and in the loop for the new list.
				if (id != null) {
					id.removeReferencedBy(reference);
				}
			}
			old.r_clearPropertyReference();
		}
		// A null value removes the key, so a later list(name, false) gives null and list(name,
		// true) makes a fresh empty list.
		if (value == null) {
			lists.remove(name);
		} else {
			for (MetaModelId id : value.toMetaModelIDArray()) {
				if (id != null) {
					id.addReferencedBy(reference);
				}
			}
			value.setComposite(isComposite(name));
			value.r_setPropertyReference(this, name);
			lists.put(name, value);
		}
		// Marking, firing with the old and new lists, and updating the ticket come only after the
		// map holds the new value, so listeners read the new state.
		modified();
		r_firePropertyChange(name, old, value);
		r_updateTicketFromProject();
	}

	// ---------------------------------------------------------------- persistence

	private static final String[] LIST_NAMES = { USER_STORIES, PRIMARY_ACTORS, SUPPORTING_ACTORS, REQUIREMENTS, HUMAN_RESOURCES, STEREOTYPES, USE_CASE_NOTES, STEP_CONTAINERS };

	/** Writes the typed lists after the values the element keeps itself: parts as records, references as ids. */
	@Override
	protected JsonObject r_save(SaveContext context) throws IOException {
		// Walks LIST_NAMES in its fixed order after the inherited properties. A list missing from
		// the map writes no property, and parts are written differently from references through
		// the composite flag.
		JsonObject json = super.r_save(context);
		for (String name : LIST_NAMES) {
			ModelElementList list = lists.get(name);
			if (list != null) {
				r_saveSetProperty(json, context, name, list, isComposite(name));
			}
		}
		return json;
	}

	@Override
	protected void r_load(JsonObject json, LoadSession session) throws IOException, LoadException {
		// First loading phase: the other elements of the load may still be unread here, so each
		// present property gets an empty typed list registered on this element. The ids go into a
		// separate ModelElementList built on the session.
		super.r_load(json, session);
		for (String name : LIST_NAMES) {
			boolean composite = isComposite(name);
			MetaModelId[] ids = r_loadGetPropertyAsMetaModelElementArray(json, session, name, null, composite);
			// A missing property leaves any list already in the map as it is.
			if (ids != null) {
				ModelElementList list = newList(name, null);
				ModelElementList loaded = new ModelElementList(session, ids, composite, null, name);
				list.setComposite(composite);
				list.r_setPropertyReference(this, name);
				lists.put(name, list);
				loadedLists.put(name, loaded);
			}
		}
	}

	/** Puts the elements read into the typed lists, once every element of the load is read. */
	@Override
	protected void r_postLoad(LoadSession session) {
		// Second phase: for each recorded id list, r_dataLoaded runs before iterating, and its
		// elements are added one by one to the typed list made in r_load.
		super.r_postLoad(session);
		for (java.util.Map.Entry<String, ModelElementList> entry : loadedLists.entrySet()) {
			ModelElementList loaded = entry.getValue();
			loaded.r_dataLoaded();
			ModelElementList list = lists.get(entry.getKey());
			for (Iterator it = loaded.metaModelElementIterator(); it.hasNext();) {
				list.addMetaModelElement((ModelElement2) it.next());
			}
		}
		// Dropping the id lists means a second r_postLoad adds nothing again.
		loadedLists.clear();
	}

	@Override
	public ElementCollection getModelPropertyAsMetaModelElementCollection(String name, boolean create) {
		// Only non-composite list keys come here; notes and step containers go through the
		// composite accessors, and every other key goes to the parent.
		if (isList(name) && !isComposite(name)) {
			return list(name, create);
		}
		return super.getModelPropertyAsMetaModelElementCollection(name, create);
	}

	@Override
	public boolean setModelPropertyAsMetaModelElementCollection(String name, ElementCollection value) {
		if (isList(name) && !isComposite(name)) {
			// The value is wrapped in a new typed list through newList, so setList never sees the
			// old instance and always marks, fires and updates the ticket; true tells the caller
			// the key was handled.
			setList(name, value == null ? null : newList(name, value));
			return true;
		}
		return super.setModelPropertyAsMetaModelElementCollection(name, value);
	}

	@Override
	public ElementCollection getModelPropertyAsCompositeMetaModelElementCollection(String name, boolean create) {
		// Notes and step containers only; for example,
		// getModelPropertyAsCompositeMetaModelElementCollection(STEP_CONTAINERS, true) gives the
		// same ElementRelationList as getFlowOfEvents(true).
		if (isComposite(name)) {
			return list(name, create);
		}
		return super.getModelPropertyAsCompositeMetaModelElementCollection(name, create);
	}

	@Override
	public boolean setModelPropertyAsCompositeMetaModelElementCollection(String name, ElementCollection value) {
		if (isComposite(name)) {
			setList(name, value == null ? null : newList(name, value));
			return true;
		}
		return super.setModelPropertyAsCompositeMetaModelElementCollection(name, value);
	}

	/** An owned note or step container whose ticket changed changes this use case's ticket too. */
	@Override
	protected boolean isCompositeModelPropertyTicketChanged() {
		// Only the two part lists are scanned. The first element whose ticket changed ends the
		// scan with true; otherwise the parent decides.
		for (String name : new String[] { USE_CASE_NOTES, STEP_CONTAINERS }) {
			ModelElementList list = lists.get(name);
			if (list != null) {
				for (Iterator it = list.metaModelElementIterator(); it.hasNext();) {
					Object element = it.next();
					if (element instanceof TicketedElement && ((TicketedElement) element).isTicketChanged()) {
						return true;
					}
				}
			}
		}
		return super.isCompositeModelPropertyTicketChanged();
	}

	// ---------------------------------------------------------------- property descriptions

	@Override
	public ModelProperty getModelPropertyByName(String name) {
		// Builds a new descriptor on every call, and each array names the element types for its
		// property. Keys without a branch here, nameRestricted included, go to the parent.
		if (DESCRIPTION.equals(name)) {
			return new CompositeElementProperty(this, DESCRIPTION, "Use Case Description", true, new String[] { "UseCaseDescriptionItemContainer" }, false);
		}
		if (ALTERNATIVE_DESCRIPTIONS.equals(name)) {
			return new CompositeCollectionProperty(this, ALTERNATIVE_DESCRIPTIONS, "Alternative Use Case Descriptions", true,
					new String[] { "UseCaseDescriptionItemContainer" }, getCompositeModelPropertyUndeleteInfo(ALTERNATIVE_DESCRIPTIONS));
		}
		if (ABSTRACT.equals(name)) {
			return new BooleanModelProperty(this, ABSTRACT, "Abstract", true, false);
		}
		if (LEAF.equals(name)) {
			return new BooleanModelProperty(this, LEAF, "Leaf", true, false);
		}
		if (ROOT.equals(name)) {
			return new BooleanModelProperty(this, ROOT, "Root", true, false);
		}
		if (STATUS.equals(name)) {
			return new IntProperty(this, STATUS, "Status", true, STATUS_IDENTIFY);
		}
		if (RANK.equals(name)) {
			return new IntProperty(this, RANK, "Rank", true, 0);
		}
		if (TASK_POOL_ID.equals(name)) {
			return new IntProperty(this, TASK_POOL_ID, "Task Pool Id", true, 0);
		}
		if (QUALITY_SCORE.equals(name)) {
			return new IntProperty(this, QUALITY_SCORE, "Quality Score", true, 0);
		}
		if (JUSTIFICATION.equals(name)) {
			return new StringModelProperty(this, JUSTIFICATION, "Justification", true, null);
		}
		if (USER_ID.equals(name)) {
			return new StringModelProperty(this, USER_ID, "User ID", true, null);
		}
		if (TASK_POOL_NAME.equals(name)) {
			return new StringModelProperty(this, TASK_POOL_NAME, "Task Pool Name", true, null);
		}
		if (QUALITY_REASON.equals(name)) {
			return new StringModelProperty(this, QUALITY_REASON, "Quality Reason", true, null);
		}
		if (PRE_CONDITIONS.equals(name)) {
			return new StringModelProperty(this, PRE_CONDITIONS, "Pre-conditions", true, null);
		}
		if (POST_CONDITIONS.equals(name)) {
			return new StringModelProperty(this, POST_CONDITIONS, "Post-conditions", true, null);
		}
		if (USER_STORIES.equals(name)) {
			return new CollectionProperty(this, USER_STORIES, "User Stories", true, new String[] { "UserStory" });
		}
		if (PRIMARY_ACTORS.equals(name)) {
			return new CollectionProperty(this, PRIMARY_ACTORS, "Primary Actors", true, new String[] { "Actor" });
		}
		if (SUPPORTING_ACTORS.equals(name)) {
			return new CollectionProperty(this, SUPPORTING_ACTORS, "Supporting Actors", true, new String[] { "Actor" });
		}
		if (REQUIREMENTS.equals(name)) {
			return new CollectionProperty(this, REQUIREMENTS, "Requirements", true, new String[] { "Requirement" });
		}
		if (STEREOTYPES.equals(name)) {
			return new CollectionProperty(this, STEREOTYPES, "Stereotypes", true, new String[] { "Stereotype" });
		}
		if (HUMAN_RESOURCES.equals(name)) {
			return new CollectionProperty(this, HUMAN_RESOURCES, "Human Resources", true, new String[] { "TasifierMember" });
		}
		if (USE_CASE_NOTES.equals(name)) {
			return new CompositeCollectionProperty(this, USE_CASE_NOTES, "Use Case Notes", true, new String[] { "UseCaseNote" },
					getCompositeModelPropertyUndeleteInfo(USE_CASE_NOTES));
		}
		if (STEP_CONTAINERS.equals(name)) {
			return new CompositeCollectionProperty(this, STEP_CONTAINERS, "Step Containers", true, new String[] { "StepContainer" },
					getCompositeModelPropertyUndeleteInfo(STEP_CONTAINERS));
		}
		return super.getModelPropertyByName(name);
	}

	@Override
	protected java.util.List<String> getModelPropertyNames() {
		// Appends these keys in this order to the names from the parent and skips any the parent
		// already lists, so no key appears twice.
		java.util.List<String> names = super.getModelPropertyNames();
		for (String name : new String[] { ABSTRACT, LEAF, ROOT, STATUS, RANK, JUSTIFICATION, USER_ID, TASK_POOL_ID,
				TASK_POOL_NAME, STEREOTYPES, USER_STORIES, PRIMARY_ACTORS, SUPPORTING_ACTORS, REQUIREMENTS, USE_CASE_NOTES, STEP_CONTAINERS }) {
			if (!names.contains(name)) {
				names.add(name);
			}
		}
		return names;
	}
}
