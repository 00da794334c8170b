/*
 * Keeps a method node from MethodBase in step with its owning ModelContainer, using the same
 * check, apply, notify steps and "Quietly" variants as the field model. Here the owner element is
 * a return element (an OwnerClassifier), and the children are parameters and parameter groups. Two
 * orders of calls matter. First, children inserted before ensureInitialized only receive a
 * back-reference; ensureInitialized later links all of them together with the return element.
 * Second, resetState reports a change only when the state text has really changed.
 */
package icons;

public class MethodModel extends MethodBase implements TypedElement
{
    private ModelContainer owner;
    private String name;
    private char   modifierChar;
    private TypedElement typeRef;
    private boolean syncing;
    /**
     * Stays false until ensureInitialized or initializeQuietly; it gates the linking done by
     * insertChild and setOwnerElement.
     */
    private boolean initialized = false;

    MethodModel(String tag, ModelContainer owner, Namespace javaNamespace)
    {
        super(javaNamespace);
        setName(tag);
        this.owner = owner;
        // The owner must not be null: it is dereferenced here and notified by every later
        // non-quiet change.
        this.owner.register(this);
        setSyncing(false);
    }

    private void setName(String tag)
    {
        this.name = tag;
    }

    public String getName()
    {
        return this.name;
    }

    @Override
    public void setDisplayName(String displayName)
    {
        if (!ModelContainer.isEditable(this))
            return;
        
        // A null name always counts as a change, so it is forwarded and reported even when already
        // null.
        if (displayName == null || !displayName.equals(getDisplayName()))
        {
            super.setDisplayName(displayName);
            if (!isSyncing())
                getOwner().displayNameChanged(this);
        }
    }

    public void setDisplayNameQuietly(String displayName)
    {
        setSyncing(true);
        setDisplayName(displayName);
        setSyncing(false);
    }

    @Override
    public void setPosition(int position)
    {
        if (!ModelContainer.isEditable(this))
            return;

        // An int compare; an unchanged position causes neither a superclass call nor a
        // notification.
        if (position != getPosition())
        {
            super.setPosition(position);
            if (!isSyncing())
                getOwner().positionChanged(this);
        }
    }

    public void setPositionQuietly(int position)
    {
        setSyncing(true);
        setPosition(position);
        setSyncing(false);
    }

    @Override
    public void setModifiers(int modifiers)
    {
        if (!ModelContainer.isEditable(this))
            return;

        if (modifiers != getModifiers())
        {
            super.setModifiers(modifiers);
            if (!isSyncing())
                getOwner().modifiersChanged(this);
        }
    }

    public void setModifiersQuietly(int modifiers)
    {
        setSyncing(true);
        setModifiers(modifiers);
        setSyncing(false);
    }

    @Override
    public void setTypeName(String typeName)
    {
        if (!ModelContainer.isEditable(this))
            return;

        if (typeName != getTypeName())
        {
            super.setTypeName(typeName);
            if (!isSyncing())
                getOwner().typeNameChanged(this);
        }
    }

    public void setTypeNameQuietly(String typeName)
    {
        setSyncing(true);
        setTypeName(typeName);
        setSyncing(false);
    }

    @Override
    public void setVisibility(char visibility)
    {
        if (!ModelContainer.isEditable(this))
            return;

        if (visibility != getVisibility())
        {
            super.setVisibility(visibility);
            if (!isSyncing())
                getOwner().visibilityChanged(this);
        }
    }

    public void setVisibilityQuietly(char visibility)
    {
        setSyncing(true);
        setVisibility(visibility);
        setSyncing(false);
    }

    @Override
    public void setLabel(String value)
    {
        if (!ModelContainer.isEditable(this))
            return;

        // Labels, aliases, hints, comments and documentation all share this rule: null always
        // passes, and otherwise only an unequal string is applied and reported.
        if (value == null || !value.equals(getLabel()))
        {
            super.setLabel(value);
            if (!isSyncing())
                getOwner().labelChanged(this);
        }
    }

    public void setLabelQuietly(String value)
    {
        setSyncing(true);
        setLabel(value);
        setSyncing(false);
    }

    @Override
    public void setAlias(String value)
    {
        if (!ModelContainer.isEditable(this))
            return;

        if (value == null || !value.equals(getAlias()))
        {
            super.setAlias(value);
            if (!isSyncing())
                getOwner().aliasChanged(this);
        }
    }

    public void setAliasQuietly(String value)
    {
        setSyncing(true);
        setAlias(value);
        setSyncing(false);
    }

    @Override
    public void setHint(String value)
    {
        if (!ModelContainer.isEditable(this))
            return;

        if (value == null || !value.equals(getHint()))
        {
            super.setHint(value);
            if (!isSyncing())
                getOwner().hintChanged(this);
        }
    }

    public void setHintQuietly(String value)
    {
        setSyncing(true);
        setHint(value);
        setSyncing(false);
    }

    @Override
    public void setDefaultValue(String value)
    {
        if (!ModelContainer.isEditable(this))
            return;

        if (value == null || !value.equals(getDefaultValue()))
        {
            // A null default value always reaches the superclass and, unless syncing, the owner.
            super.setDefaultValue(value);
            getOwner();
            if (!isSyncing())
                getOwner().defaultValueChanged(this);
        }
    }

    public void setDefaultValueQuietly(String value)
    {
        setSyncing(true);
        setDefaultValue(value);
        setSyncing(false);
    }

    @Override
    public void setComment(String value)
    {
        if (!ModelContainer.isEditable(this))
            return;

        if (value == null || !value.equals(getComment()))
        {
            super.setComment(value);
            if (!isSyncing())
                getOwner().commentChanged(this);
        }
    }

    public void setCommentQuietly(String value)
    {
        setSyncing(true);
        setComment(value);
        setSyncing(false);
    }

    @Override
    public void setDocumentation(String value)
    {
        if (!ModelContainer.isEditable(this))
            return;

        if (value == null || !value.equals(getDocumentation()))
        {
            super.setDocumentation(value);
            if (!isSyncing())
                getOwner().documentationChanged(this);
        }
    }

    public void setDocumentationQuietly(String value)
    {
        setSyncing(true);
        setDocumentation(value);
        setSyncing(false);
    }

    @Override
    public void refreshContent()
    {
        if (!ModelContainer.isEditable(this))
            return;

        // No change test: every call on an editable method refreshes and, unless syncing, reports.
        super.refreshContent();
        if (!isSyncing())
            getOwner().contentRefreshed(this);
    }

    public void refreshContentQuietly()
    {
        setSyncing(true);
        refreshContent();
        setSyncing(false);
    }

    @Override
    public void resetState()
    {
        if (!ModelContainer.isEditable(this))
            return;

        // The state text is captured before the reset so the owner is told only when it differs
        // afterwards; the text read after the reset is dereferenced, so it must not be null.
        String oldContent = getStateText();
        super.resetState();
        if (!isSyncing() && !getStateText().equals(oldContent))
            getOwner().stateReset(this);
    }

    public void resetStateQuietly()
    {
        setSyncing(true);
        resetState();
        setSyncing(false);
    }

    @Override
    public void attachTo(ModelNode parent)
    {
        if (!ModelContainer.isEditable(this))
            return;

        // The parent is always reported unless syncing; the old parent is not compared.
        super.attachTo(parent);
        if (!isSyncing())
        {
            getOwner().parentChanged(this);
        }
    }

    public void attachToQuietly(TypedElement parent)
    {
        setSyncing(true);
        attachTo((ModelNode)parent);
        setSyncing(false);
    }

    public TypedElement getParent()
    {
        return (TypedElement)getParentNode();
    }

    public void setTypeRef(TypedElement ref)
    {
        this.typeRef = ref;
    }

    public TypedElement getTypeRef()
    {
        return this.typeRef;
    }

    public void setModifierChar(char modifierChar)
    {
        this.modifierChar = modifierChar;
    }

    public char getModifierChar()
    {
        return this.modifierChar;
    }

    @Override
    public void setOwnerElement(OwnerClassifier ocls)
    {
        if (!ModelContainer.isEditable(this))
            return;
        
        // The trace line includes this method's toString output and the new return element.
        Trace.debug(this + ", setReturnType: " + ocls);
        ModelItem oclsItem = (ModelItem)ocls;
        ModelContainer owner = getOwner();
        if (owner != null)
        {
            ReturnElement oldOcls = (ReturnElement)getOwnerElement();
            // While syncing, the old return element is replaced without detach or change notices.
            if (oldOcls != null && !isSyncing())
            {
                owner.itemDetached(oldOcls);
                owner.itemChanged(oldOcls);
            }
        }
        super.setOwnerElement(ocls);
        // The new return element is back-referenced and linked only after initialization, and only
        // when it is not syncing itself.
        if (this.initialized && owner != null && ocls != null)
        {
            oclsItem.setTypeRef(this);
            if (!oclsItem.isSyncing())
                owner.linkItem(oclsItem);
        }
    }

    public void setOwnerElementQuietly(OwnerClassifier ocls)
    {
        setSyncing(true);
        // Goes through setOwnerElement, so the editability check and, after initialization, the
        // linking of a non-syncing return element still happen; only the detach notices are
        // suppressed.
        setOwnerElement(ocls);
        setSyncing(false);
    }

    @Override
    public boolean insertChild(int index, ModelNode element)
    {
        if (!ModelContainer.isEditable(this))
            return false;

        boolean result = super.insertChild(index, element);
        if (result && element != null)
        {
            TypedElement child = (TypedElement)element;
            child.setTypeRef(this);
            // Before initialization a child only gets its back-reference; ensureInitialized links
            // it later along with the rest.
            if (this.initialized)
            {
                if (!child.isSyncing())
                    getOwner().linkItem(child);
            }
        }
        return result;
    }
    
    @Override
    public boolean addChild(ModelNode element, boolean sync)
    {
        // Both this method and the added element must be editable; the element is cast to
        // ModelItem for that check.
        if (!ModelContainer.isEditable(this) || !ModelContainer.isEditable((ModelItem)element))
            return false;
        
        boolean result = super.addChild(element, sync);
        if (result && element != null)
        {
            TypedElement child = (TypedElement)element;
            if (!child.isSyncing())
                getOwner().linkItem(child);
        }
        return result;
    }
    
    @Override
    public boolean moveChildTo(ModelNode child, int newPos)
    {
        TypedElement tech = (TypedElement)child;
        
        // The child's editability is checked before this method's; either failing returns false
        // without moving anything.
        if (!ModelContainer.isEditable(tech))
            return false;
        
        if (!ModelContainer.isEditable(this))
            return false;
        
        boolean result = super.moveChildTo(child, newPos);
        if (result && !tech.isSyncing())
            getOwner().childMoved(tech);
        return result;
    }

    public void linkElement(ModelItem element)
    {
        // * must link a given element to this one
        setSyncing(true);
        element.setSyncing(true);

        if (element instanceof ReturnElement)
            setOwnerElement((ReturnElement)element);

        // This chain is separate from the return-element test: parameters and groups go to their
        // stored index, and any other ModelNode is appended at the end.
        if (element instanceof ParameterElement)
            addChildAt(((ParameterElement)element).getIndex(), (ModelNode)element);
        else if (element instanceof ParameterGroup)
            addChildAt(((ParameterGroup)element).getIndex(), (ModelNode)element);
        else if (element instanceof ModelNode)
            appendChild((ModelNode)element);

        element.setSyncing(false);
        setSyncing(false);
    }

    public void unlinkElement(ModelItem element)
    {
        // * must unlink a given element from this one
        setSyncing(true);
        element.setSyncing(true);

        if (element instanceof ReturnElement)
        {
            // Only the currently attached return element is cleared; another ReturnElement
            // instance is ignored.
            if (element == getOwnerElement())
                setOwnerElement(null);
        }
        else if (element instanceof ModelNode)
            detachChild((ModelNode)element);
        
        element.setSyncing(false);
        setSyncing(false);
    }

    public ModelItem[] getChildElements()
    {
        // The return element is kept apart from the children list, so append it
        ModelNode[] children = super.getChildren();
        OwnerClassifier owner = super.getOwnerElement();
        
        // Null when there are neither parameters nor a return element; otherwise the return
        // element, if present, is placed last.
        if (children == null && owner == null)
            return null;
        
        final int attrCount = children == null ? 0 : children.length;
        
        // Example: three parameters and a return element give four slots, with the return element
        // at index 3.
        ModelItem[] items = new ModelItem[attrCount + (owner == null ? 0 : 1)];
        
        int index = 0;
        if (children != null)
        {
            for (int i = 0, count = children.length; i < count; i++)
                items[i] = (ModelItem)children[i];
            index += attrCount;
        }
        if (owner != null)
            items[index++] = (ModelItem)owner;

        return items;
    }
    
    @Override
    public void setExpanded(boolean expand)
    {
        super.setExpanded(expand);
        if (!isSyncing())
            getOwner().itemChanged(this);
    }

    public void reinitialize()
    {
        setSyncing(true);
        // The reload runs with notifications suppressed.
        reload();
        setSyncing(false);
    }

    @Override
    public boolean addAssociate(ModelNode associate)
    {
        // associateAdded is sent even when the superclass rejects the associate.
        boolean result = super.addAssociate(associate);
        if (!isSyncing())
            getOwner().associateAdded((TypedElement)associate);
        return result;
    }

    public void addAssociateQuietly(TypedElement associate)
    {
        setSyncing(true);
        addAssociate((ModelNode)associate);
        setSyncing(false);
    }

    @Override
    public boolean removeAssociate(ModelNode associate)
    {
        // associateRemoved is sent whatever the superclass returns.
        boolean result = super.removeAssociate(associate);
        if (!isSyncing())
            getOwner().associateRemoved((TypedElement)associate);
        return result;
    }

    public void removeAssociateQuietly(TypedElement associate)
    {
        setSyncing(true);
        removeAssociate((ModelNode)associate);
        setSyncing(false);
    }
    
    public TypedElement findChildByName(String name)
    {
        ModelNode[] children = getChildNodes();
        if (children != null)
        {
            for (int i = 0, count = children.length; i < count; i++)
            {
                TypedElement el = (TypedElement)children[i];
                // The first child with an exactly equal name is returned; null when nothing
                // matches or there are no children.
                if (el.getName().equals(name))
                    return el;
            }
            return null;
        }
        return null;
    }
    
    public void validateChildren()
    {
        hasChildren();
    }

    @Override
    public void setAccessChar(char accessChar)
    {
        if (!ModelContainer.isEditable(this))
            return;

        // No change test: every editable call is applied and reported unless syncing.
        super.setAccessChar(accessChar);
        if (!isSyncing())
            getOwner().accessCharChanged(this);
    }

    public void setAccessCharQuietly(char accessChar)
    {
        DebugLog.trace("VSCodeMethod.r_setSyncState()");
        setSyncing(true);
        setAccessChar(accessChar);
        setSyncing(false);
    }

    @Override
    public void init()
    {
    }
    
    public void setSyncing(boolean syncing)
    {
        this.syncing = syncing;
    }

    public boolean isSyncing()
    {
        return this.syncing;
    }

    @Override
    public String toString()
    {
        // Unlike the field form there is no value part: "(M) run, 2 - " followed by the
        // description.
        StringBuffer sb = new StringBuffer(50);
        sb.append("(M) ");
        sb.append(getDisplayName());
        sb.append(", ");
        sb.append(getPosition());
        sb.append(" - ");
        sb.append(getDescription());
        return sb.toString();    
    }
    
    public ModelContainer getOwner()
    {
        return this.owner;
    }

    public void ensureInitialized()
    {
        if (!this.initialized)
        {
            // The flag is set before linking, so a reentrant call during linkItem does nothing
            // further.
            this.initialized = true;

            // Every parameter and the return element are back-referenced and linked in child
            // order, not under syncing and whatever each item's own flag says.
            ModelItem[] items = getChildElements();
            if (items != null)
            {
                ModelContainer owner = getOwner();
                int itemsCount = items.length;
                for (int i = 0; i < itemsCount; i++)
                {
                    ModelItem element = items[i];
                    if (element != null)
                    {
                        element.setTypeRef(this);
                        owner.linkItem(element);
                    }
                }
            }
        }
    }

    public void initializeQuietly()
    {
        // Unlike the field version this only runs once; it marks the method initialized without
        // linking its items, so a later ensureInitialized does nothing.
        if (!this.initialized)
        {
            this.initialized = true;
            resetStateQuietly();
            refreshContentQuietly();        
        }
    }
}
