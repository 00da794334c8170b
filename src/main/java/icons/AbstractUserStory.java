/*
 * Holds the stored properties of a user story model element. Each property can be reached through
 * typed getters and setters and through the generic string-keyed property API inherited from
 * AbstractModelElement. r_load reads every key from JSON, r_postLoad then finishes the loaded
 * collections and registers the conversation back-reference, and r_save writes a key only when its
 * value is not the constructor default. The collection and conversation setters keep a
 * per-property PropertyReference registered on each referenced id, removing it from the old value
 * before adding it to the new one. Each setter that fires marks the element modified, fires a
 * property change and then updates the ticket from the project, in that order.
 */
package icons;

import java.io.IOException;
import java.util.Iterator;

/**
 * Declared abstract, so only subclasses are instantiated. It owns the fields and the dispatch for
 * every key constant below, and it passes any other property name on to AbstractModelElement.
 */
public abstract class AbstractUserStory
extends AbstractModelElement
{
    /**
     * Each key string is used three ways: as the JSON property name in r_save and r_load, as the
     * name matched by every generic getter and setter, and as the name given to property
     * descriptors and change events. Renaming a key therefore changes the stored format.
     */
    public static final String DESCRIPTION_KEY = "description";
    public static final String STATUS_KEY = "status";
    /**
     * STATUS_CODE_0 is the status the constructor starts with, and r_save leaves the status key
     * out while the status holds this value. setStatus accepts any int, not only these four codes.
     */
    public static final int STATUS_CODE_0 = 0;
    public static final int STATUS_CODE_1 = 1;
    public static final int STATUS_CODE_2 = 2;
    public static final int STATUS_CODE_3 = 3;
    public static final String MEMBERS_KEY = "members";
    public static final String USER_STORY_TAGS_KEY = "userStoryTags";
    public static final String CONVERSATION_KEY = "conversation";
    public static final String CONFIRMATIONS_KEY = "confirmations";
    public static final String SCENARIOS_KEY = "scenarios";
    /**
     * taskPoolId and taskPoolName are plain scalars; no code here ties them to each other or to
     * the collections.
     */
    public static final String TASK_POOL_ID_KEY = "taskPoolId";
    public static final String TASK_POOL_NAME_KEY = "taskPoolName";
    public static final String REFERENCES_KEY = "references";
    public static final String REFERENCED_BY_DIAGRAM_IDS_KEY = "referencedByDiagramIds";
    public static final String REFERENCED_BY_MODEL_ADDRESSES_KEY = "referencedByModelAddresses";
    private String description;
    private int status;
    private IconSet members;
    /**
     * A PropertyReference is the token registered on each id held by the matching property. It is
     * created lazily by getOrCreatePropertyReferencedBy, or directly in setConversation, and it is
     * dropped when that property is set to null.
     */
    private PropertyReference membersReferencedBy;
    private UserStoryTagCollection userStoryTags;
    private PropertyReference userStoryTagsReferencedBy;
    /**
     * Typed as MetaModelId rather than Conversation because r_load may store an unresolved id
     * here. getConversation later replaces that id with the resolved element.
     */
    private MetaModelId conversation;
    private PropertyReference conversationReferencedBy;
    private ConfirmationCollection confirmations;
    private PropertyReference confirmationsReferencedBy;
    /**
     * Undelete info exists only for the three composite collections.
     * setCompositeModelPropertyUndeleteInfo is its only writer, and getModelPropertyByName hands
     * it to the CollectionModelProperty it builds.
     */
    private UndeleteInfo confirmationsUndeleteInfo;
    private ElementRelationList scenarios;
    private PropertyReference scenariosReferencedBy;
    private UndeleteInfo scenariosUndeleteInfo;
    /**
     * Zero is the unset value: r_save omits the key while the id is 0, and getModelPropertyByName
     * declares 0 as the descriptor's last argument.
     */
    private int taskPoolId;
    private String taskPoolName;
    private ReferenceCollection references;
    private PropertyReference referencesReferencedBy;
    private UndeleteInfo referencesUndeleteInfo;
    /**
     * Plain string arrays, not element references, so no PropertyReference bookkeeping applies to
     * them.
     */
    private String[] referencedByDiagramIds;
    private String[] referencedByModelAddresses;
    
    /**
     * Sets every property explicitly to null, zero or STATUS_CODE_0. These are exactly the values
     * r_save compares against before it writes a key.
     */
    public AbstractUserStory(Project project)
    {
        super(project);
        description = null;
        status = STATUS_CODE_0;
        members = null;
        userStoryTags = null;
        conversation = null;
        confirmations = null;
        scenarios = null;
        taskPoolId = 0;
        taskPoolName = null;
        references = null;
        referencedByDiagramIds = null;
        referencedByModelAddresses = null;
    }
    
    @Override
    protected JsonObject r_save(SaveContext saveContext)
    throws IOException
    {
        // The superclass writes its own keys first, then each property below is added only when it
        // differs from the constructor default.
        JsonObject jso = super.r_save(saveContext);
        
        if (description != null)
            r_saveSetProperty(jso, DESCRIPTION_KEY, description);
        if (status != STATUS_CODE_0)
            r_saveSetProperty(jso, STATUS_KEY, status);
        // The trailing boolean is false for members and user story tags and true for conversation,
        // confirmations, scenarios and references. That matches the properties whose referenced-by
        // objects come from a Composite factory, and r_load passes the same flag for each key.
        if (members != null)
            r_saveSetProperty(jso, saveContext, MEMBERS_KEY, members, false);
        if (userStoryTags != null)
            r_saveSetProperty(jso, saveContext, USER_STORY_TAGS_KEY, userStoryTags, false);
        // The conversation is tested with MetaModelIds.isSame instead of a plain null check;
        // setConversation uses the same helper to detect a change.
        if (!MetaModelIds.isSame(conversation, null))
            r_saveSetProperty(jso, saveContext, CONVERSATION_KEY, conversation, true);
        if (confirmations != null)
            r_saveSetProperty(jso, saveContext, CONFIRMATIONS_KEY, confirmations, true);
        if (scenarios != null)
            r_saveSetProperty(jso, saveContext, SCENARIOS_KEY, scenarios, true);
        if (taskPoolId != 0)
            r_saveSetProperty(jso, TASK_POOL_ID_KEY, taskPoolId);
        if (taskPoolName != null)
            r_saveSetProperty(jso, TASK_POOL_NAME_KEY, taskPoolName);
        if (references != null)
            r_saveSetProperty(jso, saveContext, REFERENCES_KEY, references, true);
        // stringsEquals against null decides whether each string array counts as absent and is
        // skipped.
        if (!stringsEquals(referencedByDiagramIds, null))
            r_saveSetProperty(jso, REFERENCED_BY_DIAGRAM_IDS_KEY, referencedByDiagramIds);
        if (!stringsEquals(referencedByModelAddresses, null))
            r_saveSetProperty(jso, REFERENCED_BY_MODEL_ADDRESSES_KEY, referencedByModelAddresses);

        return jso;
    }
    
    /**
     * r_postLoad relies on the fields this method sets, so the two must run in that order for the
     * collections to receive r_dataLoaded.
     */
    @Override
    protected void r_load(JsonObject json, LoadContext context)
    throws IOException, ModelLoadException
    {
        // Superclass keys load first. Each scalar read passes the current field value as the
        // fallback argument.
        super.r_load(json, context);
        description = r_loadGetPropertyAsString(json, DESCRIPTION_KEY, 
                                                description);
        status = r_loadGetPropertyAsInt(json, STATUS_KEY, 
                                                status);
        
        // Collections are rebuilt from the id array and assigned straight to the field rather than
        // through setMembers and its siblings. Loading therefore fires no change event, calls no
        // modified and touches no referenced-by links.
        MetaModelId[] members_ = r_loadGetPropertyAsMetaModelElementArray(json,
                                                                          context,
                                                                          MEMBERS_KEY,
                                                                          null,
                                                                          false);
        
        if (members_ == null)
        {
            this.members = null;
        }
        else
        {
            // IconSet and UserStoryTagCollection are built with an extra true argument that the
            // three composite collections below do not take. Each built collection is told its
            // owner and key at construction.
            this.members = new IconSet(context, members_, true, this, MEMBERS_KEY);
        }
        MetaModelId[] userStoryTags_ = r_loadGetPropertyAsMetaModelElementArray(json,
                                                                                context,
                                                                                USER_STORY_TAGS_KEY,
                                                                                null,
                                                                                false);
        
        if (userStoryTags_ == null)
        {
            this.userStoryTags = null;
        }
        else
        {
            this.userStoryTags = new UserStoryTagCollection(context, userStoryTags_, true, this, USER_STORY_TAGS_KEY);
        }
        MetaModelId conversation_ = r_loadGetPropertyAsMetaModelElement(json,
                                                                        context,
                                                                        CONVERSATION_KEY,
                                                                        conversation,
                                                                        true);
        
        // Unlike the collections, a missing conversation does not clear the field. The loaded id
        // is assigned only when it is not the same as null, and the current conversation is also
        // the fallback passed in.
        if (!MetaModelIds.isSame(conversation_, null))
            conversation = conversation_;

        // Confirmations, scenarios and references are read with the composite flag true and
        // wrapped without the extra boolean the two plain collections take.
        MetaModelId[] confirmations_ = r_loadGetPropertyAsMetaModelElementArray(json,
                                                                                context,
                                                                                CONFIRMATIONS_KEY,
                                                                                null,
                                                                                true);
        
        if (confirmations_ == null)
        {
            this.confirmations = null;
        }
        else
        {
            this.confirmations = new ConfirmationCollection(context, confirmations_, this, CONFIRMATIONS_KEY);
        }
        MetaModelId[] scenarios_ = r_loadGetPropertyAsMetaModelElementArray(json,
                                                                            context,
                                                                            SCENARIOS_KEY,
                                                                            null,
                                                                            true);
        
        if (scenarios_ == null)
        {
            this.scenarios = null;
        }
        else
        {
            this.scenarios = new ElementRelationList(context, scenarios_, this, SCENARIOS_KEY);
        }
        taskPoolId = r_loadGetPropertyAsInt(json, TASK_POOL_ID_KEY, 
                                                taskPoolId);
        taskPoolName = r_loadGetPropertyAsString(json, TASK_POOL_NAME_KEY, 
                                                taskPoolName);
        MetaModelId[] references_ = r_loadGetPropertyAsMetaModelElementArray(json,
                                                                             context,
                                                                             REFERENCES_KEY,
                                                                             null,
                                                                             true);
        
        if (references_ == null)
        {
            this.references = null;
        }
        else
        {
            this.references = new ReferenceCollection(context, references_, this, REFERENCES_KEY);
        }
        // String arrays are read with the current array as the fallback, like the scalars above.
        referencedByDiagramIds = r_loadGetPropertyAsStringArray(json,
                                                                REFERENCED_BY_DIAGRAM_IDS_KEY,
                                                                referencedByDiagramIds);
        
        referencedByModelAddresses = r_loadGetPropertyAsStringArray(json,
                                                                    REFERENCED_BY_MODEL_ADDRESSES_KEY,
                                                                    referencedByModelAddresses);
    }
    
    @Override
    protected void r_postLoad(LoadContext context)
    {
        // The superclass post-load runs first. Each non-null collection then gets r_dataLoaded.
        // The conversation was stored by r_load without a setter, so it is registered here by
        // adding this element's conversation PropertyReference to the id, creating that reference
        // if it does not exist yet.
        super.r_postLoad(context);
        if (members != null)
        {
            members.r_dataLoaded();
        }
        if (userStoryTags != null)
        {
            userStoryTags.r_dataLoaded();
        }
        // At this point the conversation may still be an unresolved id; addReferencedBy is called
        // on it as stored.
        if (conversation != null)
        {
            conversation.addReferencedBy(getOrCreatePropertyReferencedBy(CONVERSATION_KEY));
        }
        if (confirmations != null)
        {
            confirmations.r_dataLoaded();
        }
        if (scenarios != null)
        {
            scenarios.r_dataLoaded();
        }
        if (references != null)
        {
            references.r_dataLoaded();
        }
    }
    
    /**
     * Builds a new descriptor on every call rather than caching one. The type-name arrays name the
     * element types each reference property holds, and the three composite collections also carry
     * their current undelete info. Status is the only descriptor built with false as its fourth
     * argument. An unknown name falls through to the superclass.
     */
    @Override
    public ModelProperty getModelPropertyByName(String propertyName)
    {
        if (DESCRIPTION_KEY.equals(propertyName))
            return new StringModelProperty(this, DESCRIPTION_KEY, "Description",
                                           true, null);
        if (STATUS_KEY.equals(propertyName))
            return new IntProperty(this, STATUS_KEY, "Status",
                                           false, 0);
        if (MEMBERS_KEY.equals(propertyName))
            return new CollectionProperty(this, MEMBERS_KEY, "Members", true,
                                          new String[]{"TasifierMember"});
        if (USER_STORY_TAGS_KEY.equals(propertyName))
            return new CollectionProperty(this, USER_STORY_TAGS_KEY, "User Story Tags", true,
                                          new String[]{"UserStoryTag"});
        // The conversation is described as a composite element property holding
        // UserStoryConversation elements, with false as the final argument.
        if (CONVERSATION_KEY.equals(propertyName))
            return new CompositeElementProperty(this, CONVERSATION_KEY, "Conversation",
                                                              true, new String[]{"UserStoryConversation"},
                                                              false);
        if (CONFIRMATIONS_KEY.equals(propertyName))
            return new CollectionModelProperty(this, CONFIRMATIONS_KEY, "Confirmations", true,
                                               new String[]{"UserStoryConfirmation"},
                                               confirmationsUndeleteInfo);
        if (SCENARIOS_KEY.equals(propertyName))
            return new CollectionModelProperty(this, SCENARIOS_KEY, "Scenarios", true,
                                               new String[]{"StepContainer"},
                                               scenariosUndeleteInfo);
        if (TASK_POOL_ID_KEY.equals(propertyName))
            return new IntProperty(this, TASK_POOL_ID_KEY, "Task Pool Id",
                                           true, 0);
        if (TASK_POOL_NAME_KEY.equals(propertyName))
            return new StringModelProperty(this, TASK_POOL_NAME_KEY, "Task Pool Name",
                                           true, null);
        if (REFERENCES_KEY.equals(propertyName))
            return new CollectionModelProperty(this, REFERENCES_KEY, "References", true,
                                               new String[]{"Reference"},
                                               referencesUndeleteInfo);
        if (REFERENCED_BY_DIAGRAM_IDS_KEY.equals(propertyName))
            return new StringArrayProperty(this, REFERENCED_BY_DIAGRAM_IDS_KEY, "Referenced By Diagram Ids",
                                 true, null);
        if (REFERENCED_BY_MODEL_ADDRESSES_KEY.equals(propertyName))
            return new StringArrayProperty(this, REFERENCED_BY_MODEL_ADDRESSES_KEY, 
                                 "Referenced By Model Addresses", true, null);
        return super.getModelPropertyByName(propertyName);
    }
    
    /**
     * Returns the cached PropertyReference for a reference-carrying property, creating it on first
     * request. Members and user story tags use the plain collection factory, the conversation uses
     * the composite element factory, and confirmations, scenarios and references use the composite
     * collection factory. Scalar and string-array keys go to the superclass.
     */
    @Override
    public PropertyReference getOrCreatePropertyReferencedBy(String propertyName)
    {
        if (MEMBERS_KEY.equals(propertyName))
        {
            if (membersReferencedBy == null)
            {
                membersReferencedBy = CollectionReferencedByFactory.INSTANCE.create(this, MEMBERS_KEY);
            }
            return membersReferencedBy;
        }
        if (USER_STORY_TAGS_KEY.equals(propertyName))
        {
            if (userStoryTagsReferencedBy == null)
            {
                userStoryTagsReferencedBy = CollectionReferencedByFactory.INSTANCE.create(this, USER_STORY_TAGS_KEY);
            }
            return userStoryTagsReferencedBy;
        }
        if (CONVERSATION_KEY.equals(propertyName))
        {
            if (conversationReferencedBy == null)
            {
                conversationReferencedBy = CompositeElementReferencedByFactory.INSTANCE.create(this, CONVERSATION_KEY);
            }
            return conversationReferencedBy;
        }
        if (CONFIRMATIONS_KEY.equals(propertyName))
        {
            if (confirmationsReferencedBy == null)
            {
                confirmationsReferencedBy = CompositeCollectionReferencedByFactory.INSTANCE.create(this, CONFIRMATIONS_KEY);
            }
            return confirmationsReferencedBy;
        }
        if (SCENARIOS_KEY.equals(propertyName))
        {
            if (scenariosReferencedBy == null)
            {
                scenariosReferencedBy = CompositeCollectionReferencedByFactory.INSTANCE.create(this, SCENARIOS_KEY);
            }
            return scenariosReferencedBy;
        }
        if (REFERENCES_KEY.equals(propertyName))
        {
            if (referencesReferencedBy == null)
            {
                referencesReferencedBy = CompositeCollectionReferencedByFactory.INSTANCE.create(this, REFERENCES_KEY);
            }
            return referencesReferencedBy;
        }
        return super.getOrCreatePropertyReferencedBy(propertyName);
    }
    
    /**
     * Only description and task pool name can be set as strings here. Status and task pool id must
     * be set through setModelPropertyAsInt, even though getModelPropertyAsString renders them.
     */
    @Override
    public boolean setModelPropertyAsString(String propertyName, String value)
    {
        if (DESCRIPTION_KEY.equals(propertyName))
        {
            setDescription(value);
            return true;
        }
        if (TASK_POOL_NAME_KEY.equals(propertyName))
        {
            setTaskPoolName(value);
            return true;
        }
        return super.setModelPropertyAsString(propertyName, value);
    }
    
    @Override
    public String getModelPropertyAsString(String propertyName)
    {
        if (DESCRIPTION_KEY.equals(propertyName))
            return getDescription();
        // Int values are rendered with String.valueOf; for example, a status of 2 becomes "2" and
        // a task pool id of 0 becomes "0".
        if (STATUS_KEY.equals(propertyName))
            return String.valueOf(getStatus());
        if (TASK_POOL_ID_KEY.equals(propertyName))
            return String.valueOf(getTaskPoolId());
        if (TASK_POOL_NAME_KEY.equals(propertyName))
            return getTaskPoolName();
        return super.getModelPropertyAsString(propertyName);
    }
    
    /**
     * Both int keys go through their firing setters, so setting an unchanged value is a silent
     * no-op.
     */
    @Override
    public boolean setModelPropertyAsInt(String propertyName, int value)
    {
        if (STATUS_KEY.equals(propertyName))
        {
            setStatus(value);
            return true;
        }
        if (TASK_POOL_ID_KEY.equals(propertyName))
        {
            setTaskPoolId(value);
            return true;
        }
        return super.setModelPropertyAsInt(propertyName, value);
    }
    
    @Override
    public int getModelPropertyAsInt(String propertyName)
    {
        if (STATUS_KEY.equals(propertyName))
            return getStatus();
        if (TASK_POOL_ID_KEY.equals(propertyName))
            return getTaskPoolId();
        return super.getModelPropertyAsInt(propertyName);
    }
    
    /**
     * The incoming ElementCollection is wrapped in the property's own collection type, and the
     * wrapper is passed to the firing setter. A null value clears the property and drops its
     * PropertyReference.
     */
    @Override
    public boolean setModelPropertyAsMetaModelElementCollection(String propertyName, ElementCollection value)
    {
        if (MEMBERS_KEY.equals(propertyName))
        {
            setMembers((value == null) ? null : new IconSet(value));
            return true;
        }
        if (USER_STORY_TAGS_KEY.equals(propertyName))
        {
            setUserStoryTags((value == null) ? null : new UserStoryTagCollection(value));
            return true;
        }
        if (CONFIRMATIONS_KEY.equals(propertyName))
        {
            setConfirmations((value == null) ? null : new ConfirmationCollection(value));
            return true;
        }
        if (SCENARIOS_KEY.equals(propertyName))
        {
            setScenarios((value == null) ? null : new ElementRelationList(value));
            return true;
        }
        if (REFERENCES_KEY.equals(propertyName))
        {
            setReferences((value == null) ? null : new ReferenceCollection(value));
            return true;
        }
        return super.setModelPropertyAsMetaModelElementCollection(propertyName, value);
    }
    
    /**
     * The lazy flag becomes the clone argument of getOrCreateX. True creates and stores an empty
     * collection without firing when none exists; false may return null.
     */
    @Override
    public ElementCollection getModelPropertyAsMetaModelElementCollection(String propertyName, boolean lazy)
    {
        if (MEMBERS_KEY.equals(propertyName))
        {
            return getOrCreateMembers(lazy);
        }
        if (USER_STORY_TAGS_KEY.equals(propertyName))
        {
            return getOrCreateUserStoryTags(lazy);
        }
        if (CONFIRMATIONS_KEY.equals(propertyName))
        {
            return getOrCreateConfirmations(lazy);
        }
        if (SCENARIOS_KEY.equals(propertyName))
        {
            return getOrCreateScenarios(lazy);
        }
        if (REFERENCES_KEY.equals(propertyName))
        {
            return getOrCreateReferences(lazy);
        }
        return super.getModelPropertyAsMetaModelElementCollection(propertyName, lazy);
    }
    
    /**
     * The cast throws ClassCastException for any element that is not a Conversation. A
     * null value clears the conversation.
     */
    @Override
    public boolean setModelPropertyAsMetaModelElement(String propertyName, ModelElement2 value)
    {
        if (CONVERSATION_KEY.equals(propertyName))
        {
            setConversation((Conversation) value);
            return true;
        }
        return super.setModelPropertyAsMetaModelElement(propertyName, value);
    }
    
    /**
     * Returns getConversation(), so reading through this API also resolves and stores the
     * conversation element.
     */
    @Override
    public ModelElement2 getModelPropertyAsMetaModelElement(String propertyName)
    {
        if (CONVERSATION_KEY.equals(propertyName))
            return getConversation();
        return super.getModelPropertyAsMetaModelElement(propertyName);
    }
    
    /**
     * Same handling as setModelPropertyAsMetaModelElement; the conversation is reachable through
     * both the plain and the composite element API.
     */
    @Override
    public boolean setModelPropertyAsCompositeMetaModelElement(String propertyName, ModelElement2 value)
    {
        if (CONVERSATION_KEY.equals(propertyName))
        {
            setConversation((Conversation) value);
            return true;
        }
        return super.setModelPropertyAsCompositeMetaModelElement(propertyName, value);
    }
    
    @Override
    public ModelElement2 getModelPropertyAsCompositeMetaModelElement(String propertyName)
    {
        if (CONVERSATION_KEY.equals(propertyName))
            return getConversation();
        return super.getModelPropertyAsCompositeMetaModelElement(propertyName);
    }
    
    /**
     * Returns true as soon as any element of references, scenarios or confirmations, or the
     * conversation, reports a changed ticket. The checks run in that order, and the method
     * otherwise defers to the superclass. Members and user story tags are not checked here.
     */
    @Override
    protected boolean isCompositeModelPropertyTicketChanged()
    {
        if (references != null)
        {
            for (Iterator i = references.metaModelElementIterator(); i.hasNext(); )
            {
                // Each element is cast to TicketedElement, so a collection holding any other
                // element type would throw ClassCastException here.
                TicketedElement object_ = (TicketedElement) i.next();
                
                if (object_.isTicketChanged())
                {
                    return true;
                }
            }
        }
        if (scenarios != null)
        {
            for (Iterator i = scenarios.metaModelElementIterator(); i.hasNext(); )
            {
                TicketedElement object_ = (TicketedElement) i.next();
                
                if (object_.isTicketChanged())
                {
                    return true;
                }
            }
        }
        if (confirmations != null)
        {
            for (Iterator i = confirmations.metaModelElementIterator(); i.hasNext(); )
            {
                TicketedElement object_ = (TicketedElement) i.next();
                
                if (object_.isTicketChanged())
                {
                    return true;
                }
            }
        }
        // Placeholder ids are not resolved just to check the ticket state
        if ((conversation != null) && !(conversation instanceof PlaceholderMetaModelId))
        {
            // getMetaModelElement resolves the id, but unlike getConversation it does not store
            // the resolved element back into the field.
            if (conversation.getMetaModelElement().isTicketChanged())
            {
                return true;
            }
        }
        return super.isCompositeModelPropertyTicketChanged();
    }
    
    /**
     * Accepts only the three composite collections. Members and user story tags can be set only
     * through setModelPropertyAsMetaModelElementCollection.
     */
    @Override
    public boolean setModelPropertyAsCompositeMetaModelElementCollection(String propertyName, ElementCollection value)
    {
        if (CONFIRMATIONS_KEY.equals(propertyName))
        {
            setConfirmations((value == null) ? null : new ConfirmationCollection(value));
            return true;
        }
        if (SCENARIOS_KEY.equals(propertyName))
        {
            setScenarios((value == null) ? null : new ElementRelationList(value));
            return true;
        }
        if (REFERENCES_KEY.equals(propertyName))
        {
            setReferences((value == null) ? null : new ReferenceCollection(value));
            return true;
        }
        return super.setModelPropertyAsCompositeMetaModelElementCollection(propertyName, value);
    }
    
    /**
     * The lazy flag has the same meaning as in getModelPropertyAsMetaModelElementCollection; only
     * the composite collections are answered here.
     */
    @Override
    public ElementCollection getModelPropertyAsCompositeMetaModelElementCollection(String propertyName, boolean lazy)
    {
        if (CONFIRMATIONS_KEY.equals(propertyName))
        {
            return getOrCreateConfirmations(lazy);
        }
        if (SCENARIOS_KEY.equals(propertyName))
        {
            return getOrCreateScenarios(lazy);
        }
        if (REFERENCES_KEY.equals(propertyName))
        {
            return getOrCreateReferences(lazy);
        }
        return super.getModelPropertyAsCompositeMetaModelElementCollection(propertyName, lazy);
    }
    
    /**
     * Stores the undelete info that getModelPropertyByName later passes to the matching
     * CollectionModelProperty. Returning early keeps the superclass from also handling these
     * names.
     */
    @Override
    public void setCompositeModelPropertyUndeleteInfo(String propertyName, UndeleteInfo undeleteInfo)
    {
        if (CONFIRMATIONS_KEY.equals(propertyName))
        {
            this.confirmationsUndeleteInfo = undeleteInfo;
            return;
        }
        if (SCENARIOS_KEY.equals(propertyName))
        {
            this.scenariosUndeleteInfo = undeleteInfo;
            return;
        }
        if (REFERENCES_KEY.equals(propertyName))
        {
            this.referencesUndeleteInfo = undeleteInfo;
            return;
        }
        super.setCompositeModelPropertyUndeleteInfo(propertyName, undeleteInfo);
    }
    
    /**
     * Both keys go to setters whose change test is described at setReferencedByDiagramIds.
     */
    @Override
    public boolean setModelPropertyAsStringArray(String propertyName, String[] value)
    {
        if (REFERENCED_BY_DIAGRAM_IDS_KEY.equals(propertyName))
        {
            setReferencedByDiagramIds(value);
            return true;
        }
        if (REFERENCED_BY_MODEL_ADDRESSES_KEY.equals(propertyName))
        {
            setReferencedByModelAddresses(value);
            return true;
        }
        return super.setModelPropertyAsStringArray(propertyName, value);
    }
    
    @Override
    public String[] getModelPropertyAsStringArray(String propertyName)
    {
        if (REFERENCED_BY_DIAGRAM_IDS_KEY.equals(propertyName))
            return getReferencedByDiagramIds();
        if (REFERENCED_BY_MODEL_ADDRESSES_KEY.equals(propertyName))
            return getReferencedByModelAddresses();
        return super.getModelPropertyAsStringArray(propertyName);
    }
    
    /**
     * Acts only when the value differs. The identity test covers the same reference and the
     * both-null case, and equals covers the rest. For example, "a" to an equal "a" is skipped,
     * while null to "a" and "a" to null both fire. The old value is captured before assignment so
     * the event carries both values.
     */
    public void setDescription(String value)
    {
        if ((this.description != value) && ((this.description == null) || !this.description.equals(value)))
        {
            String oldValue = this.description;
            this.description = value;
            modified();
            r_firePropertyChange(DESCRIPTION_KEY, oldValue, value);
            r_updateTicketFromProject();
        }
    }
    
    public String getDescription()
    {
        return description;
    }
    
    /**
     * Any int is accepted with no range check against the status codes. modified, the event and
     * the ticket update run only when the value actually changes.
     */
    public void setStatus(int value)
    {
        if (this.status != value)
        {
            int oldValue = this.status;
            this.status = value;
            modified();
            r_firePropertyChange(STATUS_KEY, oldValue, value);
            r_updateTicketFromProject();
        }
    }
    
    public int getStatus()
    {
        return status;
    }
    
    /**
     * Always fires. The two-argument form with fire false is used only when a collection is
     * created lazily.
     */
    public void setMembers(IconSet value)
    {
        setMembers(value, true);
    }
    
    /**
     * Never returns null, because it passes clone true and an empty IconSet is created and stored
     * if none exists.
     */
    public IconSet getMembers()
    {
        return getOrCreateMembers(true);
    }
    
    /**
     * Swaps the collection and moves the back-references. Every non-null id in the old set loses
     * this property's PropertyReference and the old set is detached; every non-null id in the new
     * set gains it and the new set is attached under the members key. There is no equality check,
     * so passing the same set again still fires when fire is true.
     */
    public void setMembers(IconSet value, boolean fire)
    {
        IconSet oldValue = this.members;
        this.members = value;
        if (oldValue != null)
        {
            // Removal happens only if a reference was ever created. For example, replacing ids A,B
            // with B,C removes the reference from A and B, then adds it to B and C, so B ends up
            // registered once more.
            if (this.membersReferencedBy != null)
            {
                MetaModelId[] refs = oldValue.toMetaModelIDArray();
                if (refs != null)
                {
                    for (MetaModelId ref : refs)
                    {
                        if (ref != null)
                        {
                            ref.removeReferencedBy(this.membersReferencedBy);
                        }
                    }
                }
            }
            oldValue.r_clearPropertyReference();
        }
        if (value != null)
        {
            MetaModelId[] refs = value.toMetaModelIDArray();
            // The reference is created only when the new set holds at least one id. For an empty
            // set it can stay null, and the loop below then has nothing to add.
            if ((refs != null) && (refs.length > 0) && (this.membersReferencedBy == null))
            {
                this.membersReferencedBy = getOrCreatePropertyReferencedBy(MEMBERS_KEY);
            }
            if (refs != null)
            {
                for (MetaModelId ref : refs)
                {
                    if (ref != null)
                    {
                        ref.addReferencedBy(this.membersReferencedBy);
                    }
                }
            }
            // r_setPropertyReference ties the set to this owner and key; it is the counterpart of
            // r_clearPropertyReference on the old set above.
            value.r_setPropertyReference(this, MEMBERS_KEY);
        }
        else
        {
            // Clearing the cached reference on null means the next non-empty set gets a new one
            // from getOrCreatePropertyReferencedBy.
            this.membersReferencedBy = null;
        }
        // With fire false, modified, the change event and the ticket update are all skipped; only
        // the reference bookkeeping above runs.
        if (fire)
        {
            modified();
            r_firePropertyChange(MEMBERS_KEY, oldValue, value);
            r_updateTicketFromProject();
        }
    }
    
    /**
     * With clone false this is a plain read that may return null. With clone true a missing set is
     * created through setMembers with fire false, so lazy creation marks nothing modified.
     */
    public IconSet getOrCreateMembers(boolean clone)
    {
        if (clone && (members == null))
        {
            setMembers(new IconSet(), false);
        }
        return members;
    }
    
    public void setUserStoryTags(UserStoryTagCollection value)
    {
        setUserStoryTags(value, true);
    }
    
    public UserStoryTagCollection getUserStoryTags()
    {
        return getOrCreateUserStoryTags(true);
    }
    
    /**
     * Same reference bookkeeping as setMembers(IconSet, boolean), applied to the user story tags
     * property and its own PropertyReference.
     */
    public void setUserStoryTags(UserStoryTagCollection value, boolean fire)
    {
        UserStoryTagCollection oldValue = this.userStoryTags;
        this.userStoryTags = value;
        if (oldValue != null)
        {
            if (this.userStoryTagsReferencedBy != null)
            {
                MetaModelId[] refs = oldValue.toMetaModelIDArray();
                if (refs != null)
                {
                    for (MetaModelId ref : refs)
                    {
                        if (ref != null)
                        {
                            ref.removeReferencedBy(this.userStoryTagsReferencedBy);
                        }
                    }
                }
            }
            oldValue.r_clearPropertyReference();
        }
        if (value != null)
        {
            MetaModelId[] refs = value.toMetaModelIDArray();
            if ((refs != null) && (refs.length > 0) && (this.userStoryTagsReferencedBy == null))
            {
                this.userStoryTagsReferencedBy = getOrCreatePropertyReferencedBy(USER_STORY_TAGS_KEY);
            }
            if (refs != null)
            {
                for (MetaModelId ref : refs)
                {
                    if (ref != null)
                    {
                        ref.addReferencedBy(this.userStoryTagsReferencedBy);
                    }
                }
            }
            value.r_setPropertyReference(this, USER_STORY_TAGS_KEY);
        }
        else
        {
            this.userStoryTagsReferencedBy = null;
        }
        if (fire)
        {
            modified();
            r_firePropertyChange(USER_STORY_TAGS_KEY, oldValue, value);
            r_updateTicketFromProject();
        }
    }
    
    /**
     * Same lazy creation as getOrCreateMembers; clone true guarantees a non-null result.
     */
    public UserStoryTagCollection getOrCreateUserStoryTags(boolean clone)
    {
        if (clone && (userStoryTags == null))
        {
            setUserStoryTags(new UserStoryTagCollection(), false);
        }
        return userStoryTags;
    }
    
    /**
     * Acts only when MetaModelIds.isSame reports a change, and it always fires. The event and the
     * ticket update happen before the reference swap. The PropertyReference is created straight
     * from the composite element factory rather than through getOrCreatePropertyReferencedBy, and
     * it is dropped when the conversation is cleared.
     */
    public void setConversation(Conversation value)
    {
        if (!MetaModelIds.isSame(this.conversation, value))
        {
            // The old value is resolved through getMetaModelElement, so the event and the removal
            // below act on the element rather than on a stored id.
            MetaModelId oldValue = (this.conversation == null) ? null : this.conversation.getMetaModelElement();
            this.conversation = value;
            modified();
            r_firePropertyChange(CONVERSATION_KEY, oldValue, value);
            r_updateTicketFromProject();
            if (oldValue != null)
            {
                oldValue.removeReferencedBy(this.conversationReferencedBy);
            }
            if (value != null)
            {
                if (this.conversationReferencedBy == null)
                {
                    this.conversationReferencedBy = CompositeElementReferencedByFactory.INSTANCE.create(this, CONVERSATION_KEY);
                }
                value.addReferencedBy(this.conversationReferencedBy);
            }
            else
            {
                this.conversationReferencedBy = null;
            }
        }
    }
    
    /**
     * Returns null when no conversation is set. Otherwise the final cast relies on the resolved
     * element being a Conversation.
     */
    public Conversation getConversation()
    {
        // The stored id is replaced by the resolved element on first access
        if ((this.conversation != null) && !(this.conversation instanceof Conversation))
        {
            this.conversation = this.conversation.getMetaModelElement();
        }
        return (Conversation) this.conversation;
    }
    
    /**
     * Returns the field exactly as stored, which may be an unresolved id, cast to MetaModelHandle
     * and without triggering resolution.
     */
    public MetaModelHandle getConversationElement()
    {
        return (MetaModelHandle) this.conversation;
    }
    
    public void setConfirmations(ConfirmationCollection value)
    {
        setConfirmations(value, true);
    }
    
    public ConfirmationCollection getConfirmations()
    {
        return getOrCreateConfirmations(true);
    }
    
    /**
     * Same reference bookkeeping as setMembers(IconSet, boolean), applied to confirmations; the
     * PropertyReference here comes from the composite collection factory.
     */
    public void setConfirmations(ConfirmationCollection value, boolean fire)
    {
        ConfirmationCollection oldValue = this.confirmations;
        this.confirmations = value;
        if (oldValue != null)
        {
            if (this.confirmationsReferencedBy != null)
            {
                MetaModelId[] refs = oldValue.toMetaModelIDArray();
                if (refs != null)
                {
                    for (MetaModelId ref : refs)
                    {
                        if (ref != null)
                        {
                            ref.removeReferencedBy(this.confirmationsReferencedBy);
                        }
                    }
                }
            }
            oldValue.r_clearPropertyReference();
        }
        if (value != null)
        {
            MetaModelId[] refs = value.toMetaModelIDArray();
            if ((refs != null) && (refs.length > 0) && (this.confirmationsReferencedBy == null))
            {
                this.confirmationsReferencedBy = getOrCreatePropertyReferencedBy(CONFIRMATIONS_KEY);
            }
            if (refs != null)
            {
                for (MetaModelId ref : refs)
                {
                    if (ref != null)
                    {
                        ref.addReferencedBy(this.confirmationsReferencedBy);
                    }
                }
            }
            value.r_setPropertyReference(this, CONFIRMATIONS_KEY);
        }
        else
        {
            this.confirmationsReferencedBy = null;
        }
        if (fire)
        {
            modified();
            r_firePropertyChange(CONFIRMATIONS_KEY, oldValue, value);
            r_updateTicketFromProject();
        }
    }
    
    /**
     * clone true creates and stores an empty ConfirmationCollection without firing; clone false
     * may return null.
     */
    public ConfirmationCollection getOrCreateConfirmations(boolean clone)
    {
        if (clone && (this.confirmations == null))
        {
            setConfirmations(new ConfirmationCollection(), false);
        }
        return this.confirmations;
    }
    
    public void setScenarios(ElementRelationList value)
    {
        setScenarios(value, true);
    }
    
    public ElementRelationList getScenarios()
    {
        return getOrCreateScenarios(true);
    }
    
    /**
     * Same reference bookkeeping as setMembers(IconSet, boolean), applied to scenarios with the
     * composite collection reference.
     */
    public void setScenarios(ElementRelationList value, boolean fire)
    {
        ElementRelationList oldValue = this.scenarios;
        this.scenarios = value;
        if (oldValue != null)
        {
            if (this.scenariosReferencedBy != null)
            {
                MetaModelId[] refs = oldValue.toMetaModelIDArray();
                if (refs != null)
                {
                    for (MetaModelId ref : refs)
                    {
                        if (ref != null)
                        {
                            ref.removeReferencedBy(this.scenariosReferencedBy);
                        }
                    }
                }
            }
            oldValue.r_clearPropertyReference();
        }
        if (value != null)
        {
            MetaModelId[] refs = value.toMetaModelIDArray();
            if ((refs != null) && (refs.length > 0) && (this.scenariosReferencedBy == null))
            {
                this.scenariosReferencedBy = getOrCreatePropertyReferencedBy(SCENARIOS_KEY);
            }
            if (refs != null)
            {
                for (MetaModelId ref : refs)
                {
                    if (ref != null)
                    {
                        ref.addReferencedBy(this.scenariosReferencedBy);
                    }
                }
            }
            value.r_setPropertyReference(this, SCENARIOS_KEY);
        }
        else
        {
            this.scenariosReferencedBy = null;
        }
        if (fire)
        {
            modified();
            r_firePropertyChange(SCENARIOS_KEY, oldValue, value);
            r_updateTicketFromProject();
        }
    }
    
    /**
     * clone true creates and stores an empty ElementRelationList without firing; clone false may
     * return null.
     */
    public ElementRelationList getOrCreateScenarios(boolean clone)
    {
        if (clone && (scenarios == null))
        {
            setScenarios(new ElementRelationList(), false);
        }
        return scenarios;
    }
    
    /**
     * Fires only on a real change. Setting the id back to 0 makes r_save omit the key again.
     */
    public void setTaskPoolId(int value)
    {
        if (this.taskPoolId != value)
        {
            int oldValue = this.taskPoolId;
            this.taskPoolId = value;
            modified();
            r_firePropertyChange(TASK_POOL_ID_KEY, oldValue, value);
            r_updateTicketFromProject();
        }
    }
    
    public int getTaskPoolId()
    {
        return taskPoolId;
    }
    
    /**
     * Uses the same change test as setDescription: an identity or both-null match is skipped, and
     * otherwise equals decides.
     */
    public void setTaskPoolName(String value)
    {
        if ((this.taskPoolName != value) && ((this.taskPoolName == null) || !this.taskPoolName.equals(value)))
        {
            String oldValue = this.taskPoolName;
            this.taskPoolName = value;
            modified();
            r_firePropertyChange(TASK_POOL_NAME_KEY, oldValue, value);
            r_updateTicketFromProject();
        }
    }
    
    public String getTaskPoolName()
    {
        return taskPoolName;
    }
    
    public void setReferences(ReferenceCollection value)
    {
        setReferences(value, true);
    }
    
    public ReferenceCollection getReferences()
    {
        return getOrCreateReferences(true);
    }
    
    /**
     * Same reference bookkeeping as setMembers(IconSet, boolean), applied to references.
     * isCompositeModelPropertyTicketChanged checks this collection first.
     */
    public void setReferences(ReferenceCollection value, boolean fire)
    {
        ReferenceCollection oldValue = this.references;
        this.references = value;
        if (oldValue != null)
        {
            if (this.referencesReferencedBy != null)
            {
                MetaModelId[] refs = oldValue.toMetaModelIDArray();
                if (refs != null)
                {
                    for (MetaModelId ref : refs)
                    {
                        if (ref != null)
                        {
                            ref.removeReferencedBy(this.referencesReferencedBy);
                        }
                    }
                }
            }
            oldValue.r_clearPropertyReference();
        }
        if (value != null)
        {
            MetaModelId[] refs = value.toMetaModelIDArray();
            if ((refs != null) && (refs.length > 0) && (this.referencesReferencedBy == null))
            {
                this.referencesReferencedBy = getOrCreatePropertyReferencedBy(REFERENCES_KEY);
            }
            if (refs != null)
            {
                for (MetaModelId ref : refs)
                {
                    if (ref != null)
                    {
                        ref.addReferencedBy(this.referencesReferencedBy);
                    }
                }
            }
            value.r_setPropertyReference(this, REFERENCES_KEY);
        }
        else
        {
            this.referencesReferencedBy = null;
        }
        if (fire)
        {
            modified();
            r_firePropertyChange(REFERENCES_KEY, oldValue, value);
            r_updateTicketFromProject();
        }
    }
    
    /**
     * clone true creates and stores an empty ReferenceCollection without firing; clone false may
     * return null.
     */
    public ReferenceCollection getOrCreateReferences(boolean clone)
    {
        if (clone && (references == null))
        {
            setReferences(new ReferenceCollection(), false);
        }
        return references;
    }
    
    /**
     * When the current array is null, every call fires, including setting null again. Otherwise
     * arrays inherit Object.equals, so the same array instance is skipped while a different array
     * with equal contents still fires.
     */
    public void setReferencedByDiagramIds(String[] value)
    {
        if ((this.referencedByDiagramIds == null) || !this.referencedByDiagramIds.equals(value))
        {
            String[] oldValue = this.referencedByDiagramIds;
            this.referencedByDiagramIds = value;
            modified();
            r_firePropertyChange(REFERENCED_BY_DIAGRAM_IDS_KEY, oldValue, value);
            r_updateTicketFromProject();
        }
    }
    
    public String[] getReferencedByDiagramIds()
    {
        return referencedByDiagramIds;
    }
    
    /**
     * Uses the same change test as setReferencedByDiagramIds, applied to the model address array.
     */
    public void setReferencedByModelAddresses(String[] value)
    {
        if ((this.referencedByModelAddresses == null) || !this.referencedByModelAddresses.equals(value))
        {
            String[] oldValue = this.referencedByModelAddresses;
            this.referencedByModelAddresses = value;
            modified();
            r_firePropertyChange(REFERENCED_BY_MODEL_ADDRESSES_KEY, oldValue, value);
            r_updateTicketFromProject();
        }
    }
    
    public String[] getReferencedByModelAddresses()
    {
        return referencedByModelAddresses;
    }
}
