package icons;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The project's user story model (model type "UeXcelerInfo"): the user stories are its children;
 * it owns the use case statements, the user story tags and the sprints, refers to the user stories
 * listed in its story map, and keeps the story map's presentation options (font size, how links to
 * use cases, requirements, actors, business rules and images are shown) and the id of its use case
 * diagram. The repository makes this class for the "UeXcelerInfo" type; the plug-in API sees it
 * through UeXcelerInfoWrapper.
 */
public class UeXcelerInfo extends ModelElement implements InfoOwner, SprintContainer, DiagramSource {

	public static final String MODEL_TYPE = "UeXcelerInfo";
	public static final String USER_STORY_TYPE = "UserStory";

	public static final String USE_CASE_STATEMENTS = "useCaseStatements";
	public static final String USER_STORY_TAGS = "userStoryTags";
	public static final String SPRINTS = "sprints";
	public static final String USER_STORIES_IN_PROPERTY = "userStories";
	public static final String USE_CASE_DIAGRAM_ID = "useCaseDiagramId";
	public static final String FONT_SIZE = "fontSize";
	public static final String USE_CASE_LINK_PRESENTATION = "useCaseLinkPresentation";
	public static final String REQUIREMENT_LINK_PRESENTATION = "requirementLinkPresentation";
	public static final String ACTOR_LINK_PRESENTATION = "actorLinkPresentation";
	public static final String BUSINESS_RULE_LINK_PRESENTATION = "businessRuleLinkPresentation";
	public static final String IMAGE_LINK_PRESENTATION = "imageLinkPresentation";
	public static final String IMAGE_LINK_LINES_ON_HEIGHT = "imageLinkLinesOnHeight";

	/** The typed lists by name; made on first use, which may come while the element is being constructed. */
	private Map<String, ModelElementList> lists;

	/** Lists read by r_load, until r_postLoad resolves their elements. */
	private final Map<String, ModelElementList> loadedLists = new HashMap<String, ModelElementList>();

	public UeXcelerInfo() {
		setModelType(MODEL_TYPE);
	}

	public UeXcelerInfo(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	// ---------------------------------------------------------------- collections

	/** The use case statements; with create true an empty list is made when there is none. */
	public StoryDetailList getDetails(boolean create) {
		return (StoryDetailList) list(USE_CASE_STATEMENTS, create);
	}

	/** The user story tags the project defines. */
	public UserStoryTagList getTagList(boolean create) {
		return (UserStoryTagList) list(USER_STORY_TAGS, create);
	}

	/** The project's tags as a tag collection (a copy of the tag list); null when there is none. */
	public TagCollection getTagCollection(boolean create) {
		UserStoryTagList list = getTagList(create);
		return list == null ? null : new TagCollection(list);
	}

	/** Same as getTagList(create). */
	public UserStoryTagList getTags(boolean create) {
		return getTagList(create);
	}

	public SprintList getSprints(boolean create) {
		return (SprintList) list(SPRINTS, create);
	}

	/** The user stories listed in the story map, in their map order. */
	public UserStoryPackageList getPackageList(boolean create) {
		return (UserStoryPackageList) list(USER_STORIES_IN_PROPERTY, create);
	}

	/** The user stories listed in the story map (the stories no use case owns); same as getPackageList. */
	public UserStoryPackageList getStories(boolean create) {
		return getPackageList(create);
	}

	/** The user stories the model refers to under "userStories"; same as getPackageList(create). */
	public UserStoryPackageList getUserStories(boolean create) {
		return getPackageList(create);
	}

	/** Same as getPackageList(create). */
	public UserStoryPackageList getOrCreatePackageList(boolean create) {
		return getPackageList(create);
	}

	/** Same as getPackageList(create). */
	public UserStoryPackageList getUserStoryPackages(boolean create) {
		return getPackageList(create);
	}

	/** Same as getPackageList(create). */
	public UserStoryPackageList getStoryPackages(boolean create) {
		return getPackageList(create);
	}

	/** The story map's user stories, made when there are none yet. */
	public UserStoryPackageList getStoryPackages() {
		return getPackageList(true);
	}

	/** Same as getStoryPackages(). */
	public UserStoryPackageList getStoryList() {
		return getPackageList(true);
	}

	/** The user stories this model holds as members; same as getPackageList(create). */
	public UserStoryPackageList getMembers(boolean create) {
		return getPackageList(create);
	}

	/** Same as getMembers(create). */
	public UserStoryPackageList getOrCreateMembers(boolean create) {
		return getPackageList(create);
	}

	/** Same as getSprints(create). */
	public SprintList getSprintList(boolean create) {
		return getSprints(create);
	}

	/** Same as getSprints(create). */
	public SprintList getOrCreateSprints(boolean create) {
		return getSprints(create);
	}

	/** The user stories of the project (the children of this model), in order. */
	public ModelElement2[] getUserStories() {
		return toChildrenArray(USER_STORY_TYPE);
	}

	/** The use case statements; with create true an empty holder is made when there is none. */
	public MetaModelHolder getUseCaseStatementHolder(boolean create) {
		return getDetails(create);
	}

	/** The user stories listed in the story map. */
	public MetaModelHolder getUserStoryInPropertyHolder(boolean create) {
		return getPackageList(create);
	}

	public MetaModelHolder getSprintHolder(boolean create) {
		return getSprints(create);
	}

	/** The user story tags the project defines. */
	public TagContainer getUserStoryTagHolder(boolean create) {
		return getTagList(create);
	}

	// ---------------------------------------------------------------- presentation options

	public String getUseCaseDiagramId() {
		return getModelPropertyAsString(USE_CASE_DIAGRAM_ID);
	}

	public void setUseCaseDiagramId(String value) {
		setModelPropertyAsString(USE_CASE_DIAGRAM_ID, value);
	}

	/**
	 * The story model's use case diagram in the project: the diagram with the use case diagram id.
	 * With create true a new one is added to the project (and its id kept) when there is none.
	 */
	public UseCaseDiagramBase getExtensionDiagram(Project project, boolean create) {
		DiagramProject diagrams = project == null ? null : project.getDiagramProject();
		if (diagrams == null) {
			return null;
		}
		String id = getUseCaseDiagramId();
		DiagramElement3 diagram = id == null || id.length() == 0 ? null : diagrams.findDiagram(id);
		if (diagram instanceof UseCaseDiagramBase) {
			return (UseCaseDiagramBase) diagram;
		}
		if (!create) {
			return null;
		}
		UseCaseDiagramBase created = new UseCaseDiagramBase();
		diagrams.addDiagram(created);
		setUseCaseDiagramId(created.getId());
		return created;
	}

	/** Same as {@link #getExtensionDiagram(Project, boolean)}. */
	public UseCaseDiagramBase getDiagram(Project project, boolean create) {
		return getExtensionDiagram(project, create);
	}

	/** The id of the story model's use case diagram; same as getUseCaseDiagramId. */
	public String getDiagramId() {
		return getUseCaseDiagramId();
	}

	public int getFontSize() {
		return getModelPropertyAsInt(FONT_SIZE);
	}

	public void setFontSize(int value) {
		setModelPropertyAsInt(FONT_SIZE, value);
	}

	public int getUseCaseLinkPresentation() {
		return getModelPropertyAsInt(USE_CASE_LINK_PRESENTATION);
	}

	public void setUseCaseLinkPresentation(int value) {
		setModelPropertyAsInt(USE_CASE_LINK_PRESENTATION, value);
	}

	public int getRequirementLinkPresentation() {
		return getModelPropertyAsInt(REQUIREMENT_LINK_PRESENTATION);
	}

	public void setRequirementLinkPresentation(int value) {
		setModelPropertyAsInt(REQUIREMENT_LINK_PRESENTATION, value);
	}

	public int getActorLinkPresentation() {
		return getModelPropertyAsInt(ACTOR_LINK_PRESENTATION);
	}

	public void setActorLinkPresentation(int value) {
		setModelPropertyAsInt(ACTOR_LINK_PRESENTATION, value);
	}

	public int getBusinessRuleLinkPresentation() {
		return getModelPropertyAsInt(BUSINESS_RULE_LINK_PRESENTATION);
	}

	public void setBusinessRuleLinkPresentation(int value) {
		setModelPropertyAsInt(BUSINESS_RULE_LINK_PRESENTATION, value);
	}

	public int getImageLinkPresentation() {
		return getModelPropertyAsInt(IMAGE_LINK_PRESENTATION);
	}

	public void setImageLinkPresentation(int value) {
		setModelPropertyAsInt(IMAGE_LINK_PRESENTATION, value);
	}

	public int getImageLinkLinesOnHeight() {
		return getModelPropertyAsInt(IMAGE_LINK_LINES_ON_HEIGHT);
	}

	public void setImageLinkLinesOnHeight(int value) {
		setModelPropertyAsInt(IMAGE_LINK_LINES_ON_HEIGHT, value);
	}

	// ---------------------------------------------------------------- collection storage

	private static boolean isComposite(String name) {
		return USE_CASE_STATEMENTS.equals(name) || USER_STORY_TAGS.equals(name) || SPRINTS.equals(name);
	}

	private static boolean isReference(String name) {
		return USER_STORIES_IN_PROPERTY.equals(name);
	}

	private static ModelElementList newList(String name, ElementCollection content) {
		if (USE_CASE_STATEMENTS.equals(name)) {
			return content == null ? new StoryDetailList() : new StoryDetailList(content);
		}
		if (USER_STORY_TAGS.equals(name)) {
			return content == null ? new UserStoryTagList() : new UserStoryTagList(content);
		}
		if (SPRINTS.equals(name)) {
			return content == null ? new SprintList() : new SprintList(content);
		}
		return content == null ? new UserStoryPackageList() : new UserStoryPackageList(content);
	}

	private ModelElementList list(String name, boolean create) {
		ModelElementList list = lists().get(name);
		if (list == null && create) {
			list = newList(name, null);
			list.setComposite(isComposite(name));
			list.r_setPropertyReference(this, name);
			lists().put(name, list);
		}
		return list;
	}

	private void setList(String name, ModelElementList value) {
		ModelElementList old = lists().get(name);
		if (old == value) {
			return;
		}
		PropertyReference reference = isReference(name) ? getOrCreatePropertyReferencedBy(name) : null;
		if (old != null) {
			if (reference != null) {
				for (MetaModelId id : old.toMetaModelIDArray()) {
					if (id != null) {
						id.removeReferencedBy(reference);
					}
				}
			}
			old.r_clearPropertyReference();
		}
		if (value == null) {
			lists().remove(name);
		} else {
			if (reference != null) {
				for (MetaModelId id : value.toMetaModelIDArray()) {
					if (id != null) {
						id.addReferencedBy(reference);
					}
				}
			}
			value.setComposite(isComposite(name));
			value.r_setPropertyReference(this, name);
			lists().put(name, value);
		}
		modified();
		r_firePropertyChange(name, old, value);
		r_updateTicketFromProject();
	}

	// ---------------------------------------------------------------- persistence

	private static final String[] LIST_NAMES = { USE_CASE_STATEMENTS, USER_STORY_TAGS, SPRINTS, USER_STORIES_IN_PROPERTY };

	private Map<String, ModelElementList> lists() {
		if (lists == null) {
			lists = new HashMap<String, ModelElementList>();
		}
		return lists;
	}

	/** Writes the typed lists after the values the element keeps itself: parts as records, references as ids. */
	@Override
	protected JsonObject r_save(SaveContext context) throws IOException {
		JsonObject json = super.r_save(context);
		for (String name : LIST_NAMES) {
			ModelElementList list = lists().get(name);
			if (list != null) {
				r_saveSetProperty(json, context, name, list, isComposite(name));
			}
		}
		return json;
	}

	@Override
	protected void r_load(JsonObject json, LoadSession session) throws IOException, LoadException {
		super.r_load(json, session);
		for (String name : LIST_NAMES) {
			boolean composite = isComposite(name);
			MetaModelId[] ids = r_loadGetPropertyAsMetaModelElementArray(json, session, name, null, composite);
			if (ids != null) {
				ModelElementList list = newList(name, null);
				ModelElementList loaded = new ModelElementList(session, ids, composite, null, name);
				list.setComposite(composite);
				list.r_setPropertyReference(this, name);
				lists().put(name, list);
				loadedLists.put(name, loaded);
			}
		}
	}

	/** Puts the elements read into the typed lists, once every element of the load is read. */
	@Override
	protected void r_postLoad(LoadSession session) {
		super.r_postLoad(session);
		for (java.util.Map.Entry<String, ModelElementList> entry : loadedLists.entrySet()) {
			ModelElementList loaded = entry.getValue();
			loaded.r_dataLoaded();
			ModelElementList list = lists().get(entry.getKey());
			for (Iterator it = loaded.metaModelElementIterator(); it.hasNext();) {
				list.addMetaModelElement((ModelElement2) it.next());
			}
		}
		loadedLists.clear();
	}

	@Override
	public ElementCollection getModelPropertyAsMetaModelElementCollection(String name, boolean create) {
		if (isReference(name) || isComposite(name)) {
			return list(name, create);
		}
		return super.getModelPropertyAsMetaModelElementCollection(name, create);
	}

	@Override
	public boolean setModelPropertyAsMetaModelElementCollection(String name, ElementCollection value) {
		if (isReference(name)) {
			setList(name, value == null ? null : newList(name, value));
			return true;
		}
		return super.setModelPropertyAsMetaModelElementCollection(name, value);
	}

	@Override
	public ElementCollection getModelPropertyAsCompositeMetaModelElementCollection(String name, boolean create) {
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

	/** A changed statement, tag or sprint changes the model's ticket too. */
	@Override
	protected boolean isCompositeModelPropertyTicketChanged() {
		for (String name : new String[] { USE_CASE_STATEMENTS, USER_STORY_TAGS, SPRINTS }) {
			ModelElementList list = lists().get(name);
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

	@Override
	public ModelProperty getModelPropertyByName(String name) {
		if (USE_CASE_STATEMENTS.equals(name)) {
			return new CompositeCollectionProperty(this, name, "Use Case Statements", true, new String[] { "UseCaseStatement" },
					getCompositeModelPropertyUndeleteInfo(name));
		}
		if (USER_STORY_TAGS.equals(name)) {
			return new CompositeCollectionProperty(this, name, "User Story Tags", true, new String[] { "UserStoryTag" },
					getCompositeModelPropertyUndeleteInfo(name));
		}
		if (SPRINTS.equals(name)) {
			return new CompositeCollectionProperty(this, name, "Sprints", true, new String[] { "Sprint" },
					getCompositeModelPropertyUndeleteInfo(name));
		}
		if (USER_STORIES_IN_PROPERTY.equals(name)) {
			return new CollectionProperty(this, name, "User Stories", true, new String[] { USER_STORY_TYPE });
		}
		if (USE_CASE_DIAGRAM_ID.equals(name)) {
			return new StringModelProperty(this, name, "Use Case Diagram Id", true, null);
		}
		if (FONT_SIZE.equals(name)) {
			return new IntProperty(this, name, "Font Size", true, 0);
		}
		if (USE_CASE_LINK_PRESENTATION.equals(name) || REQUIREMENT_LINK_PRESENTATION.equals(name)
				|| ACTOR_LINK_PRESENTATION.equals(name) || BUSINESS_RULE_LINK_PRESENTATION.equals(name)
				|| IMAGE_LINK_PRESENTATION.equals(name) || IMAGE_LINK_LINES_ON_HEIGHT.equals(name)) {
			return new IntProperty(this, name, readable(name), true, 0);
		}
		return super.getModelPropertyByName(name);
	}

	/** Turns "imageLinkPresentation" into "Image Link Presentation". */
	private static String readable(String name) {
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (i == 0) {
				result.append(Character.toUpperCase(c));
			} else {
				if (Character.isUpperCase(c)) {
					result.append(' ');
				}
				result.append(c);
			}
		}
		return result.toString();
	}

	@Override
	protected java.util.List<String> getModelPropertyNames() {
		java.util.List<String> names = super.getModelPropertyNames();
		for (String name : new String[] { USE_CASE_STATEMENTS, USER_STORY_TAGS, SPRINTS, USER_STORIES_IN_PROPERTY,
				USE_CASE_DIAGRAM_ID, FONT_SIZE, USE_CASE_LINK_PRESENTATION, REQUIREMENT_LINK_PRESENTATION,
				ACTOR_LINK_PRESENTATION, BUSINESS_RULE_LINK_PRESENTATION, IMAGE_LINK_PRESENTATION, IMAGE_LINK_LINES_ON_HEIGHT }) {
			if (!names.contains(name)) {
				names.add(name);
			}
		}
		return names;
	}
}
