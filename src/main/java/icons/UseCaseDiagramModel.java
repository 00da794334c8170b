/*
 * Holds the persisted state of a use case diagram: four element collections (use case statements,
 * user stories, sprints and user story tags), a diagram id string and seven int display settings.
 * r_save writes only the non-null collections and the values that differ from their defaults, and
 * r_load reads them back. r_postLoad must run after r_load, because it calls r_dataLoaded on each
 * list that r_load built. The name-keyed accessors send each recognised property name to its typed
 * getter or setter and pass any other name to ModelBase. The collection setters keep a
 * per-property PropertyReference registered on every member id of the current list.
 */
package icons;

import java.io.IOException;
import java.util.Iterator;

/**
 * Each collection field is either null, meaning absent and not saved, or a typed list bound to
 * this model under its property name. The one-argument getters create an empty list on demand.
 */
public abstract class UseCaseDiagramModel extends ModelBase implements SprintContainer
{


    /**
     * All state beyond the field initializers comes from ModelBase, r_load or the setters.
     */
    public UseCaseDiagramModel(ModelFactory modelFactory)
    {
        super(modelFactory);
    }

    /**
     * The KEY_ constants are used as JSON keys in r_save and r_load. The dispatch methods below
     * spell the same names as literals, so a rename must change both.
     */
    public static final String KEY_USE_CASE_STATEMENTS = "useCaseStatements";
    /**
     * Null means the property was never set or was loaded absent. In that case r_save omits the
     * key and r_postLoad skips the list.
     */
    private UseCaseStatementList  useCaseStatements = null;
    /**
     * Registered on each member id of the current list. It is created lazily through
     * getOrCreatePropertyReferencedBy and reset to null when the list is set to null.
     */
    private PropertyReference useCaseStatementsReference;
    /**
     * Stored by setCompositeModelPropertyUndeleteInfo and handed to the descriptor that
     * getModelPropertyByName builds for this property.
     */
    private UndeleteInfo useCaseStatementsUndeleteInfo;
    public static final String KEY_USER_STORIES = "userStories"; 
    /**
     * User stories have no undelete info field. The composite accessors and
     * isCompositeModelPropertyTicketChanged leave them out, and r_save passes false for them,
     * while the three composite lists get true.
     */
    private UserStoryPackageList  userStories = null;
    private PropertyReference userStoriesReference;
    public static final String KEY_SPRINTS = "sprints";
    private SprintList  sprints = null;
    private PropertyReference sprintsReference;
    private UndeleteInfo sprintsUndeleteInfo;
    public static final String KEY_USER_STORY_TAGS = "userStoryTags";
    private UserStoryTagList  userStoryTags = null;
    private PropertyReference userStoryTagsReference;
    private UndeleteInfo userStoryTagsUndeleteInfo;
    public static final String KEY_USE_CASE_DIAGRAM_ID = "useCaseDiagramId";
    private String  useCaseDiagramId = null;
    public static final String KEY_FONT_SIZE = "fontSize";
    /**
     * The default is read from the application settings when the object is built. r_save compares
     * against the setting as it stands at save time. For example, if the object is built while the
     * default is 12 and the setting is 14 by the time of saving, the 12 is written out.
     */
    private int fontSize = AppContext2.getInstance().getSettings().getDefaultFontSize();
    public static final String KEY_USE_CASE_LINK_PRESENTATION = "useCaseLinkPresentation";
    /**
     * Each link default comes from a new DefaultValues instance. The same method is called again
     * in r_save and in getModelPropertyByName, so all three places use the same default.
     */
    private int useCaseLinkPresentation = new icons.DefaultValues().defaultUseCaseLinkPresentation();
    public static final String KEY_REQUIREMENT_LINK_PRESENTATION = "requirementLinkPresentation";
    private int requirementLinkPresentation = new icons.DefaultValues().defaultRequirementLinkPresentation();
    public static final String KEY_ACTOR_LINK_PRESENTATION = "actorLinkPresentation";
    private int actorLinkPresentation = new icons.DefaultValues().defaultActorLinkPresentation();
    public static final String KEY_BUSINESS_RULE_LINK_PRESENTATION = "businessRuleLinkPresentation";
    private int businessRuleLinkPresentation = new icons.DefaultValues().defaultBusinessRuleLinkPresentation();
    public static final String KEY_IMAGE_LINK_PRESENTATION = "imageLinkPresentation";
    private int imageLinkPresentation = new icons.DefaultValues().defaultImageLinkPresentation();
    public static final String KEY_IMAGE_LINK_LINES_ON_HEIGHT = "imageLinkLinesOnHeight";
    private int imageLinkLinesOnHeight = new icons.DefaultValues().defaultImageLinkLinesOnHeight();

    /**
     * Builds on the JSON from ModelBase and adds only what differs from a fresh object. A missing
     * key is later replaced by the field initializer in r_load. For example, a font size equal to
     * the default is not written, and it loads back as that default.
     */
    @Override
    protected JsonObject r_save(SaveContext context) throws IOException
    {
        JsonObject json = super.r_save(context);
        // The trailing flag is true for the three lists that the composite accessors handle and
        // false for user stories.
        if (useCaseStatements != null) {
            r_saveSetProperty(json, context, KEY_USE_CASE_STATEMENTS, useCaseStatements, true);
        }
        if (userStories != null) {
            r_saveSetProperty(json, context, KEY_USER_STORIES, userStories, false);
        }
        if (sprints != null) {
            r_saveSetProperty(json, context, KEY_SPRINTS, sprints, true);
        }
        if (userStoryTags != null) {
            r_saveSetProperty(json, context, KEY_USER_STORY_TAGS, userStoryTags, true);
        }
        // A null id is left out entirely, and r_load then keeps the initializer, which is also
        // null.
        if (useCaseDiagramId != null) {
            r_saveSetProperty(json, KEY_USE_CASE_DIAGRAM_ID, useCaseDiagramId);
        }
        // The default is computed again here rather than cached, so the comparison follows the
        // current settings.
        if (fontSize != AppContext2.getInstance().getSettings().getDefaultFontSize()) {
            r_saveSetProperty(json, KEY_FONT_SIZE, fontSize);
        }
        if (useCaseLinkPresentation != new icons.DefaultValues().defaultUseCaseLinkPresentation()) {
            r_saveSetProperty(json, KEY_USE_CASE_LINK_PRESENTATION, useCaseLinkPresentation);
        }
        if (requirementLinkPresentation != new icons.DefaultValues().defaultRequirementLinkPresentation()) {
            r_saveSetProperty(json, KEY_REQUIREMENT_LINK_PRESENTATION, requirementLinkPresentation);
        }
        if (actorLinkPresentation != new icons.DefaultValues().defaultActorLinkPresentation()) {
            r_saveSetProperty(json, KEY_ACTOR_LINK_PRESENTATION, actorLinkPresentation);
        }
        if (businessRuleLinkPresentation != new icons.DefaultValues().defaultBusinessRuleLinkPresentation()) {
            r_saveSetProperty(json, KEY_BUSINESS_RULE_LINK_PRESENTATION, businessRuleLinkPresentation);
        }
        if (imageLinkPresentation != new icons.DefaultValues().defaultImageLinkPresentation()) {
            r_saveSetProperty(json, KEY_IMAGE_LINK_PRESENTATION, imageLinkPresentation);
        }
        if (imageLinkLinesOnHeight != new icons.DefaultValues().defaultImageLinkLinesOnHeight()) {
            r_saveSetProperty(json, KEY_IMAGE_LINK_LINES_ON_HEIGHT, imageLinkLinesOnHeight);
        }
        return json;
    }

    /**
     * ModelBase loads first. Then each collection is rebuilt from an id array and each scalar is
     * read with its current field value as the fallback.
     */
    @Override
    protected void r_load(JsonObject json, LoadContext context) throws IOException, LoadException
    {
        super.r_load(json, context);
        // The null default means a missing key gives a null array. The field is then set to null
        // rather than to an empty list, so an absent collection stays absent across a save and
        // load.
        MetaModelId[] useCaseStatementIds = r_loadGetPropertyAsMetaModelElementArray(json, context, KEY_USE_CASE_STATEMENTS, null, true);
        if (useCaseStatementIds == null)
        {
            useCaseStatements = null;
        }
        else
        {
            // The field is assigned directly instead of through setUseCaseStatements. None of the
            // setter's reference bookkeeping, modified() call, change event or ticket update runs
            // during load. The list is given this model and the key.
            useCaseStatements = new UseCaseStatementList(context, useCaseStatementIds, this, KEY_USE_CASE_STATEMENTS);
        }
        // The user stories array is read with false as the last argument, which mirrors the flag
        // r_save used for it.
        MetaModelId[] userStoryIds = r_loadGetPropertyAsMetaModelElementArray(json, context, KEY_USER_STORIES, null, false);
        if (userStoryIds == null)
        {
            userStories = null;
        }
        else
        {
            // Only the user story list takes the extra true argument.
            userStories = new UserStoryPackageList(context, userStoryIds, true, this, KEY_USER_STORIES);
        }
        MetaModelId[] sprintIds = r_loadGetPropertyAsMetaModelElementArray(json, context, KEY_SPRINTS, null, true);
        if (sprintIds == null)
        {
            sprints = null;
        }
        else
        {
            sprints = new SprintList(context, sprintIds, this, KEY_SPRINTS);
        }
        MetaModelId[] userStoryTagIds = r_loadGetPropertyAsMetaModelElementArray(json, context, KEY_USER_STORY_TAGS, null, true);
        if (userStoryTagIds == null)
        {
            userStoryTags = null;
        }
        else
        {
            userStoryTags = new UserStoryTagList(context, userStoryTagIds, this, KEY_USER_STORY_TAGS);
        }
        // Passing the current value as the fallback keeps the field initializer whenever the key
        // is missing from the JSON.
        useCaseDiagramId = r_loadGetPropertyAsString(json, KEY_USE_CASE_DIAGRAM_ID, useCaseDiagramId);
        fontSize = r_loadGetPropertyAsInt(json, KEY_FONT_SIZE, fontSize);
        useCaseLinkPresentation = r_loadGetPropertyAsInt(json, KEY_USE_CASE_LINK_PRESENTATION, useCaseLinkPresentation);
        requirementLinkPresentation = r_loadGetPropertyAsInt(json, KEY_REQUIREMENT_LINK_PRESENTATION, requirementLinkPresentation);
        actorLinkPresentation = r_loadGetPropertyAsInt(json, KEY_ACTOR_LINK_PRESENTATION, actorLinkPresentation);
        businessRuleLinkPresentation = r_loadGetPropertyAsInt(json, KEY_BUSINESS_RULE_LINK_PRESENTATION, businessRuleLinkPresentation);
        imageLinkPresentation = r_loadGetPropertyAsInt(json, KEY_IMAGE_LINK_PRESENTATION, imageLinkPresentation);
        imageLinkLinesOnHeight = r_loadGetPropertyAsInt(json, KEY_IMAGE_LINK_LINES_ON_HEIGHT, imageLinkLinesOnHeight);
    }

    /**
     * Runs after r_load. It tells each list that was actually loaded that its data is in place,
     * and skips any list that is still null.
     */
    @Override
    protected void r_postLoad(LoadContext context)
    {
        super.r_postLoad(context);
        if (useCaseStatements != null) {
            useCaseStatements.r_dataLoaded();
        }
        if (userStories != null) {
            userStories.r_dataLoaded();
        }
        if (sprints != null) {
            sprints.r_dataLoaded();
        }
        if (userStoryTags != null) {
            userStoryTags.r_dataLoaded();
        }
    }

    /**
     * Builds a new descriptor on every call. The three composite collections carry their stored
     * undelete info, user stories use a plain CollectionProperty, and each int descriptor carries
     * the same default as its field initializer. An unrecognised name goes to ModelBase.
     */
    @Override
    public icons.ModelProperty getModelPropertyByName(String propName)
    {
        if ("useCaseStatements".equals(propName))
        {
            return new CollectionModelProperty (this,"useCaseStatements","Use Case Statements",true,new String[] {"UseCaseStatement"},useCaseStatementsUndeleteInfo);
        }
        else if ("userStories".equals(propName))
        {
            return new CollectionProperty (this,"userStories","User Stories",true,new String[] {"UserStory"});
        }
        else if ("sprints".equals(propName))
        {
            return new CollectionModelProperty (this,"sprints","Sprints",true,new String[] {"Sprint"},sprintsUndeleteInfo);
        }
        else if ("userStoryTags".equals(propName))
        {
            return new CollectionModelProperty (this,"userStoryTags","User Story Tags",true,new String[] {"UserStoryTag"},userStoryTagsUndeleteInfo);
        }
        else if ("useCaseDiagramId".equals(propName))
        {
            // The null default matches the useCaseDiagramId initializer.
            return new StringModelProperty (this,"useCaseDiagramId","Use Case Diagram Id",true,null);
        }
        else if ("fontSize".equals(propName))
        {
            // The default font size comes from the settings at call time, the same source r_save
            // compares against.
            return new IntProperty (this,"fontSize","Font Size",true,AppContext2.getInstance().getSettings().getDefaultFontSize());
        }
        else if ("useCaseLinkPresentation".equals(propName))
        {
            return new IntProperty (this,"useCaseLinkPresentation","Use Case Link Presentation",true,new icons.DefaultValues().defaultUseCaseLinkPresentation());
        }
        else if ("requirementLinkPresentation".equals(propName))
        {
            return new IntProperty (this,"requirementLinkPresentation","Requirement Link Presentation",true,new icons.DefaultValues().defaultRequirementLinkPresentation());
        }
        else if ("actorLinkPresentation".equals(propName))
        {
            return new IntProperty (this,"actorLinkPresentation","Actor Link Presentation",true,new icons.DefaultValues().defaultActorLinkPresentation());
        }
        else if ("businessRuleLinkPresentation".equals(propName))
        {
            return new IntProperty (this,"businessRuleLinkPresentation","Business Rule Link Presentation",true,new icons.DefaultValues().defaultBusinessRuleLinkPresentation());
        }
        else if ("imageLinkPresentation".equals(propName))
        {
            return new IntProperty (this,"imageLinkPresentation","Image Link Presentation",true,new icons.DefaultValues().defaultImageLinkPresentation());
        }
        else if ("imageLinkLinesOnHeight".equals(propName))
        {
            return new IntProperty (this,"imageLinkLinesOnHeight","Image Link Lines On Height",true,new icons.DefaultValues().defaultImageLinkLinesOnHeight());
        }
        return super.getModelPropertyByName(propName);
    }

    /**
     * Returns the cached reference for a collection property, creating it on the first request.
     * The collection setters call this when their reference is still null and the new list has
     * ids.
     */
    @Override
    public PropertyReference getOrCreatePropertyReferencedBy(String propName)
    {
        if ("useCaseStatements".equals(propName))
        {
            if (useCaseStatementsReference == null) useCaseStatementsReference = icons.ReferencedByFactory.INSTANCE.create(this,"useCaseStatements");
            return useCaseStatementsReference;
        }
        else if ("userStories".equals(propName))
        {
            // User stories get their reference from a separate factory. The other three
            // collections share ReferencedByFactory.
            if (userStoriesReference == null) userStoriesReference = icons.UserStoryReferencedByFactory.INSTANCE.create(this,"userStories");
            return userStoriesReference;
        }
        else if ("sprints".equals(propName))
        {
            if (sprintsReference == null) sprintsReference = icons.ReferencedByFactory.INSTANCE.create(this,"sprints");
            return sprintsReference;
        }
        else if ("userStoryTags".equals(propName))
        {
            if (userStoryTagsReference == null) userStoryTagsReference = icons.ReferencedByFactory.INSTANCE.create(this,"userStoryTags");
            return userStoryTagsReference;
        }
        return super.getOrCreatePropertyReferencedBy(propName);
    }

    /**
     * Replaces a collection from a generic collection. A null value clears the property. Any other
     * value is wrapped in a new typed list and passed to the one-argument setter, so events fire.
     * It returns true when the name was handled here.
     */
    @Override
    public boolean setModelPropertyAsMetaModelElementCollection(String propName,MetaModelElementCollection value)
    {
        if ("useCaseStatements".equals(propName))
        {
            setUseCaseStatements(value == null ? null : new UseCaseStatementList(value));
            return true;
        }
        else if ("userStories".equals(propName))
        {
            setUserStories(value == null ? null : new UserStoryPackageList(value));
            return true;
        }
        else if ("sprints".equals(propName))
        {
            setSprints(value == null ? null : new SprintList(value));
            return true;
        }
        else if ("userStoryTags".equals(propName))
        {
            setUserStoryTags(value == null ? null : new UserStoryTagList(value));
            return true;
        }
        return super.setModelPropertyAsMetaModelElementCollection(propName,value);
    }

    /**
     * The create flag is passed straight through. With create true, a missing list is created
     * silently, without marking the model modified.
     */
    @Override
    public MetaModelElementCollection getModelPropertyAsMetaModelElementCollection(String propName,boolean create)
    {
        if ("useCaseStatements".equals(propName))
        {
            return getUseCaseStatements(create);
        }
        else if ("userStories".equals(propName))
        {
            return getUserStories(create);
        }
        else if ("sprints".equals(propName))
        {
            return getSprints(create);
        }
        else if ("userStoryTags".equals(propName))
        {
            return getUserStoryTags(create);
        }
        return super.getModelPropertyAsMetaModelElementCollection(propName,create);
    }

    /**
     * Only the three composite collections are handled. A request for userStories falls through to
     * ModelBase.
     */
    @Override
    public boolean setModelPropertyAsCompositeMetaModelElementCollection(String propName,MetaModelElementCollection value)
    {
        if ("useCaseStatements".equals(propName))
        {
            setUseCaseStatements(value == null ? null : new UseCaseStatementList(value));
            return true;
        }
        else if ("sprints".equals(propName))
        {
            setSprints(value == null ? null : new SprintList(value));
            return true;
        }
        else if ("userStoryTags".equals(propName))
        {
            setUserStoryTags(value == null ? null : new UserStoryTagList(value));
            return true;
        }
        return super.setModelPropertyAsCompositeMetaModelElementCollection(propName,value);
    }

    /**
     * A lookup for userStories also reaches ModelBase here, even though
     * getModelPropertyAsMetaModelElementCollection handles it.
     */
    @Override
    public MetaModelElementCollection getModelPropertyAsCompositeMetaModelElementCollection(String propName,boolean create)
    {
        if ("useCaseStatements".equals(propName))
        {
            return getUseCaseStatements(create);
        }
        else if ("sprints".equals(propName))
        {
            return getSprints(create);
        }
        else if ("userStoryTags".equals(propName))
        {
            return getUserStoryTags(create);
        }
        return super.getModelPropertyAsCompositeMetaModelElementCollection(propName,create);
    }

    /**
     * Only the three composite properties keep undelete info. The stored value is read by
     * getModelPropertyByName the next time it builds that property's descriptor.
     */
    @Override
    public void setCompositeModelPropertyUndeleteInfo(String propName,UndeleteInfo undeleteInfo)
    {
        if ("useCaseStatements".equals(propName))
        {
            useCaseStatementsUndeleteInfo = undeleteInfo;
            return;
        }
        else if ("sprints".equals(propName))
        {
            sprintsUndeleteInfo = undeleteInfo;
            return;
        }
        else if ("userStoryTags".equals(propName))
        {
            userStoryTagsUndeleteInfo = undeleteInfo;
            return;
        }
        super.setCompositeModelPropertyUndeleteInfo(propName,undeleteInfo);
    }

    /**
     * Returns true as soon as any member of the user story tag, sprint or use case statement lists
     * reports a ticket change, checked in that order. User stories are not scanned. If nothing is
     * found, the result comes from ModelBase.
     */
    @Override
    protected boolean isCompositeModelPropertyTicketChanged()
    {
        if (userStoryTags != null) for (Iterator userStoryTagsIterator=userStoryTags.metaModelElementIterator();userStoryTagsIterator.hasNext(); ) {
            MetaModelElement element = (MetaModelElement)userStoryTagsIterator.next();
            if (element.isTicketChanged()) return true;
        }
        if (sprints != null) for (Iterator sprintsIterator=sprints.metaModelElementIterator();sprintsIterator.hasNext(); ) {
            MetaModelElement element = (MetaModelElement)sprintsIterator.next();
            if (element.isTicketChanged()) return true;
        }
        if (useCaseStatements != null) for (Iterator useCaseStatementsIterator=useCaseStatements.metaModelElementIterator();useCaseStatementsIterator.hasNext(); ) {
            MetaModelElement element = (MetaModelElement)useCaseStatementsIterator.next();
            if (element.isTicketChanged()) return true;
        }
        return super.isCompositeModelPropertyTicketChanged();
    }

    /**
     * Only useCaseDiagramId is settable as a string. A string set for an int property such as
     * fontSize falls through to ModelBase.
     */
    @Override
    public boolean setModelPropertyAsString(String propName,String value)
    {
        if ("useCaseDiagramId".equals(propName))
        {
            setUseCaseDiagramId(value);
            return true;
        }
        return super.setModelPropertyAsString(propName,value);
    }

    /**
     * Int properties are rendered with String.valueOf, so a font size of 12 reads as "12".
     */
    @Override
    public String getModelPropertyAsString(String propName)
    {
        if ("useCaseDiagramId".equals(propName))
        {
            return getUseCaseDiagramId();
        }
        else if ("fontSize".equals(propName))
        {
            return String.valueOf(getFontSize());
        }
        else if ("useCaseLinkPresentation".equals(propName))
        {
            return String.valueOf(getUseCaseLinkPresentation());
        }
        else if ("requirementLinkPresentation".equals(propName))
        {
            return String.valueOf(getRequirementLinkPresentation());
        }
        else if ("actorLinkPresentation".equals(propName))
        {
            return String.valueOf(getActorLinkPresentation());
        }
        else if ("businessRuleLinkPresentation".equals(propName))
        {
            return String.valueOf(getBusinessRuleLinkPresentation());
        }
        else if ("imageLinkPresentation".equals(propName))
        {
            return String.valueOf(getImageLinkPresentation());
        }
        else if ("imageLinkLinesOnHeight".equals(propName))
        {
            return String.valueOf(getImageLinkLinesOnHeight());
        }
        return super.getModelPropertyAsString(propName);
    }

    /**
     * Every int property routes to its setter, which ignores a value equal to the current one.
     */
    @Override
    public boolean setModelPropertyAsInt(String propName,int value)
    {
        if ("fontSize".equals(propName))
        {
            setFontSize(value);
            return true;
        }
        else if ("useCaseLinkPresentation".equals(propName))
        {
            setUseCaseLinkPresentation(value);
            return true;
        }
        else if ("requirementLinkPresentation".equals(propName))
        {
            setRequirementLinkPresentation(value);
            return true;
        }
        else if ("actorLinkPresentation".equals(propName))
        {
            setActorLinkPresentation(value);
            return true;
        }
        else if ("businessRuleLinkPresentation".equals(propName))
        {
            setBusinessRuleLinkPresentation(value);
            return true;
        }
        else if ("imageLinkPresentation".equals(propName))
        {
            setImageLinkPresentation(value);
            return true;
        }
        else if ("imageLinkLinesOnHeight".equals(propName))
        {
            setImageLinkLinesOnHeight(value);
            return true;
        }
        return super.setModelPropertyAsInt(propName,value);
    }

    /**
     * Reads each int property through its getter, and sends unknown names to ModelBase.
     */
    @Override
    public int getModelPropertyAsInt(String propName)
    {
        if ("fontSize".equals(propName))
        {
            return getFontSize();
        }
        else if ("useCaseLinkPresentation".equals(propName))
        {
            return getUseCaseLinkPresentation();
        }
        else if ("requirementLinkPresentation".equals(propName))
        {
            return getRequirementLinkPresentation();
        }
        else if ("actorLinkPresentation".equals(propName))
        {
            return getActorLinkPresentation();
        }
        else if ("businessRuleLinkPresentation".equals(propName))
        {
            return getBusinessRuleLinkPresentation();
        }
        else if ("imageLinkPresentation".equals(propName))
        {
            return getImageLinkPresentation();
        }
        else if ("imageLinkLinesOnHeight".equals(propName))
        {
            return getImageLinkLinesOnHeight();
        }
        return super.getModelPropertyAsInt(propName);
    }

    /**
     * Fires the change event, marks the model modified and updates the ticket.
     */
    public void setUseCaseStatements(UseCaseStatementList useCaseStatements)
    {
        setUseCaseStatements(useCaseStatements,true);
    }

    /**
     * Never returns null. A missing list is created empty without firing an event.
     */
    public UseCaseStatementList getUseCaseStatements()
    {
        return getUseCaseStatements(true);
    }

    /**
     * The field is swapped first. Then the old list is detached: its non-null ids drop the
     * reference, and it clears its own property reference. Next the new list is attached: the
     * reference is created only if the list has at least one id, each non-null id gains it, and
     * the list is bound to this model. For example, going from ids [A,B] to [B,C] removes the
     * reference from A and B, then adds it to B and C. Passing the list already held is not
     * short-circuited, so its references are removed, re-added and events fire.
     */
    public void setUseCaseStatements(UseCaseStatementList useCaseStatements,boolean fireEvent)
    {
        UseCaseStatementList oldValue = this.useCaseStatements;
        this.useCaseStatements = useCaseStatements;
        if (oldValue != null)
        {
            // If no reference exists, no id of the old list can hold one, so the removal is
            // skipped.
            if (this.useCaseStatementsReference != null) 
            {
                MetaModelId[] ids=oldValue.toMetaModelIDArray();
                if (ids != null) for (int index = 0; index < ids.length; ++index)
                {
                    if (ids[index] != null) ids[index].removeReferencedBy(useCaseStatementsReference);
                }
            }
            oldValue.r_clearPropertyReference();
        }
        if (useCaseStatements != null)
        {
            MetaModelId[] ids=useCaseStatements.toMetaModelIDArray();
            // An empty or null id array leaves the reference null. A reference kept from the
            // previous list is reused.
            if (ids != null && ids.length > 0 && this.useCaseStatementsReference == null) this.useCaseStatementsReference = getOrCreatePropertyReferencedBy("useCaseStatements");
            if (ids != null) for (int index = 0; index < ids.length; ++index)
            {
                if (ids[index] != null) ids[index].addReferencedBy(useCaseStatementsReference); 
            }
            useCaseStatements.r_setPropertyReference(this,"useCaseStatements");
        }
        else
        {
            // Dropping the reference makes the next non-empty list fetch it through
            // getOrCreatePropertyReferencedBy.
            this.useCaseStatementsReference = null;
        }
        // fireEvent is false on the lazy-creation path in the getter, so reading a property never
        // marks the model modified.
        if (fireEvent) {
            modified();
            r_firePropertyChange("useCaseStatements",oldValue,useCaseStatements);
			r_updateTicketFromProject();
        }
    }

    /**
     * With create false, this may return null. With create true, an empty list is installed
     * silently.
     */
    public UseCaseStatementList getUseCaseStatements(boolean create)
    {
        if (create && this.useCaseStatements == null)
        {
            setUseCaseStatements(new UseCaseStatementList(),false);
        }
        return useCaseStatements;
    }

    public void setUserStories(UserStoryPackageList userStories)
    {
        setUserStories(userStories,true);
    }

    public UserStoryPackageList getUserStories()
    {
        return getUserStories(true);
    }

    /**
     * Follows the same detach, attach and notify order as setUseCaseStatements. The reference
     * comes through getOrCreatePropertyReferencedBy and so from the user story factory.
     */
    public void setUserStories(UserStoryPackageList userStories,boolean fireEvent)
    {
        UserStoryPackageList oldValue = this.userStories;
        this.userStories = userStories;
        if (oldValue != null)
        {
            if (this.userStoriesReference != null) 
            {
                MetaModelId[] ids=oldValue.toMetaModelIDArray();
                if (ids != null) for (int index = 0; index < ids.length; ++index)
                {
                    if (ids[index] != null) ids[index].removeReferencedBy(userStoriesReference);
                }
            }
            oldValue.r_clearPropertyReference();
        }
        if (userStories != null)
        {
            MetaModelId[] ids=userStories.toMetaModelIDArray();
            // The reference is created only once the new list actually has ids.
            if (ids != null && ids.length > 0 && this.userStoriesReference == null) this.userStoriesReference = getOrCreatePropertyReferencedBy("userStories");
            if (ids != null) for (int index = 0; index < ids.length; ++index)
            {
                if (ids[index] != null) ids[index].addReferencedBy(userStoriesReference); 
            }
            userStories.r_setPropertyReference(this,"userStories");
        }
        else
        {
            this.userStoriesReference = null;
        }
        if (fireEvent) {
            modified();
            r_firePropertyChange("userStories",oldValue,userStories);
			r_updateTicketFromProject();
        }
    }

    /**
     * Lazily installs an empty list without events when create is true.
     */
    public UserStoryPackageList getUserStories(boolean create)
    {
        if (create && this.userStories == null)
        {
            setUserStories(new UserStoryPackageList(),false);
        }
        return userStories;
    }

    public void setSprints(SprintList sprints)
    {
        setSprints(sprints,true);
    }

    public SprintList getSprints()
    {
        return getSprints(true);
    }

    /**
     * Follows the same order as the other collection setters. Old sprint ids drop sprintsReference
     * before the new list's ids gain it.
     */
    public void setSprints(SprintList sprints,boolean fireEvent)
    {
        SprintList oldValue = this.sprints;
        this.sprints = sprints;
        if (oldValue != null)
        {
            if (this.sprintsReference != null) 
            {
                MetaModelId[] ids=oldValue.toMetaModelIDArray();
                if (ids != null) for (int index = 0; index < ids.length; ++index)
                {
                    if (ids[index] != null) ids[index].removeReferencedBy(sprintsReference);
                }
            }
            oldValue.r_clearPropertyReference();
        }
        if (sprints != null)
        {
            MetaModelId[] ids=sprints.toMetaModelIDArray();
            if (ids != null && ids.length > 0 && this.sprintsReference == null) this.sprintsReference = getOrCreatePropertyReferencedBy("sprints");
            if (ids != null) for (int index = 0; index < ids.length; ++index)
            {
                if (ids[index] != null) ids[index].addReferencedBy(sprintsReference); 
            }
            sprints.r_setPropertyReference(this,"sprints");
        }
        else
        {
            this.sprintsReference = null;
        }
        if (fireEvent) {
            modified();
            r_firePropertyChange("sprints",oldValue,sprints);
			r_updateTicketFromProject();
        }
    }

    /**
     * When create is true, a missing sprint list becomes an empty one without marking the model
     * modified.
     */
    public SprintList getSprints(boolean create)
    {
        if (create && this.sprints == null)
        {
            setSprints(new SprintList(),false);
        }
        return sprints;
    }

    public void setUserStoryTags(UserStoryTagList userStoryTags)
    {
        setUserStoryTags(userStoryTags,true);
    }

    public UserStoryTagList getUserStoryTags()
    {
        return getUserStoryTags(true);
    }

    /**
     * Follows the same order as the other collection setters. Setting null detaches every old tag
     * id and forgets the reference.
     */
    public void setUserStoryTags(UserStoryTagList userStoryTags,boolean fireEvent)
    {
        UserStoryTagList oldValue = this.userStoryTags;
        this.userStoryTags = userStoryTags;
        if (oldValue != null)
        {
            if (this.userStoryTagsReference != null) 
            {
                MetaModelId[] ids=oldValue.toMetaModelIDArray();
                if (ids != null) for (int index = 0; index < ids.length; ++index)
                {
                    if (ids[index] != null) ids[index].removeReferencedBy(userStoryTagsReference);
                }
            }
            oldValue.r_clearPropertyReference();
        }
        if (userStoryTags != null)
        {
            MetaModelId[] ids=userStoryTags.toMetaModelIDArray();
            if (ids != null && ids.length > 0 && this.userStoryTagsReference == null) this.userStoryTagsReference = getOrCreatePropertyReferencedBy("userStoryTags");
            if (ids != null) for (int index = 0; index < ids.length; ++index)
            {
                if (ids[index] != null) ids[index].addReferencedBy(userStoryTagsReference); 
            }
            userStoryTags.r_setPropertyReference(this,"userStoryTags");
        }
        else
        {
            this.userStoryTagsReference = null;
        }
        if (fireEvent) {
            modified();
            r_firePropertyChange("userStoryTags",oldValue,userStoryTags);
			r_updateTicketFromProject();
        }
    }

    /**
     * When create is true, an empty tag list is installed silently if none exists.
     */
    public UserStoryTagList getUserStoryTags(boolean create)
    {
        if (create && this.userStoryTags == null)
        {
            setUserStoryTags(new UserStoryTagList(),false);
        }
        return userStoryTags;
    }

    /**
     * Setting the same id is a no-op, with no event or modification. The identity test covers null
     * to null, and equals covers equal strings. A change from "x" to null proceeds, because
     * equals(null) is false.
     */
    public void setUseCaseDiagramId(String useCaseDiagramId)
    {
        if (this.useCaseDiagramId == useCaseDiagramId || (this.useCaseDiagramId != null && this.useCaseDiagramId.equals(useCaseDiagramId))) return;
        String oldValue = this.useCaseDiagramId;
        this.useCaseDiagramId = useCaseDiagramId;
        modified();
        r_firePropertyChange("useCaseDiagramId",oldValue,useCaseDiagramId);
		r_updateTicketFromProject();
    }

    public String getUseCaseDiagramId()
    {
        return this.useCaseDiagramId;
    }

    /**
     * An equal value returns early. For example, setFontSize(12) while the size is already 12
     * fires no event and leaves the model unmodified.
     */
    public void setFontSize(int fontSize)
    {
        if (this.fontSize == fontSize) return;
        int oldValue = this.fontSize;
        this.fontSize = fontSize;
        modified();
        r_firePropertyChange("fontSize",oldValue,fontSize);
		r_updateTicketFromProject();
    }

    public int getFontSize()
    {
        return this.fontSize;
    }

    /**
     * Each int setter below follows the same order: skip equal values, store, call modified(),
     * fire the change with the old and new values, then update the ticket.
     */
    public void setUseCaseLinkPresentation(int useCaseLinkPresentation)
    {
        if (this.useCaseLinkPresentation == useCaseLinkPresentation) return;
        int oldValue = this.useCaseLinkPresentation;
        this.useCaseLinkPresentation = useCaseLinkPresentation;
        modified();
        r_firePropertyChange("useCaseLinkPresentation",oldValue,useCaseLinkPresentation);
		r_updateTicketFromProject();
    }

    public int getUseCaseLinkPresentation()
    {
        return this.useCaseLinkPresentation;
    }

    public void setRequirementLinkPresentation(int requirementLinkPresentation)
    {
        if (this.requirementLinkPresentation == requirementLinkPresentation) return;
        int oldValue = this.requirementLinkPresentation;
        this.requirementLinkPresentation = requirementLinkPresentation;
        modified();
        r_firePropertyChange("requirementLinkPresentation",oldValue,requirementLinkPresentation);
		r_updateTicketFromProject();
    }

    public int getRequirementLinkPresentation()
    {
        return this.requirementLinkPresentation;
    }

    public void setActorLinkPresentation(int actorLinkPresentation)
    {
        if (this.actorLinkPresentation == actorLinkPresentation) return;
        int oldValue = this.actorLinkPresentation;
        this.actorLinkPresentation = actorLinkPresentation;
        modified();
        r_firePropertyChange("actorLinkPresentation",oldValue,actorLinkPresentation);
		r_updateTicketFromProject();
    }

    public int getActorLinkPresentation()
    {
        return this.actorLinkPresentation;
    }

    public void setBusinessRuleLinkPresentation(int businessRuleLinkPresentation)
    {
        if (this.businessRuleLinkPresentation == businessRuleLinkPresentation) return;
        int oldValue = this.businessRuleLinkPresentation;
        this.businessRuleLinkPresentation = businessRuleLinkPresentation;
        modified();
        r_firePropertyChange("businessRuleLinkPresentation",oldValue,businessRuleLinkPresentation);
		r_updateTicketFromProject();
    }

    public int getBusinessRuleLinkPresentation()
    {
        return this.businessRuleLinkPresentation;
    }

    public void setImageLinkPresentation(int imageLinkPresentation)
    {
        if (this.imageLinkPresentation == imageLinkPresentation) return;
        int oldValue = this.imageLinkPresentation;
        this.imageLinkPresentation = imageLinkPresentation;
        modified();
        r_firePropertyChange("imageLinkPresentation",oldValue,imageLinkPresentation);
		r_updateTicketFromProject();
    }

    public int getImageLinkPresentation()
    {
        return this.imageLinkPresentation;
    }

    /**
     * The old value is captured before the store, so the event reports the real transition, such
     * as 3 to 5.
     */
    public void setImageLinkLinesOnHeight(int imageLinkLinesOnHeight)
    {
        if (this.imageLinkLinesOnHeight == imageLinkLinesOnHeight) return;
        int oldValue = this.imageLinkLinesOnHeight;
        this.imageLinkLinesOnHeight = imageLinkLinesOnHeight;
        modified();
        r_firePropertyChange("imageLinkLinesOnHeight",oldValue,imageLinkLinesOnHeight);
		r_updateTicketFromProject();
    }

    public int getImageLinkLinesOnHeight()
    {
        return this.imageLinkLinesOnHeight;
    }

}
