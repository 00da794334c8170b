/*
 * Keeps a field node from FieldBase in step with its owning ModelContainer: each edit is applied
 * through the superclass and then reported to the container, unless the element is syncing. Every
 * property setter follows the same steps: check ModelContainer.isEditable, skip an unchanged
 * value, call super, then notify the owner if the syncing flag is down. Each matching "Quietly"
 * variant raises that flag around the same call, so the value changes without a notification. The
 * owner element, an attribute, is kept apart from the child list and is linked to the container
 * only after ensureInitialized has run. A multiplicity taken from a connection end can replace the
 * shown type name.
 */
package icons;

public class FieldModel extends FieldBase implements TypedElement
{
    /**
     * Container this field registers with at construction; every non-quiet change, link and detach
     * is reported to it.
     */
    private ModelContainer owner;
    private String name;
    private char   modifierChar;
    private TypedElement typeRef;
    /**
     * When true, setters and structural changes skip their owner notifications; linkElement,
     * unlinkElement and the quiet variants raise it and lower it again afterwards.
     */
    private boolean syncing;
    /**
     * Gates linking in setOwnerElement: before it is set, a new owner element is stored but
     * neither back-referenced nor linked.
     */
    private boolean initialized;
    /**
     * Multiplicity last taken from a constrained connection end; it stays non-null while that
     * constraint applies and is cleared in applyMultiplicityValue once the constraint is gone.
     */
    private String multiplicity = null;

    FieldModel(String tag, ModelContainer owner, Namespace javaNamespace)
    {
        super(javaNamespace);
        this.initialized = false;
        setName(tag);
        this.owner = owner;
        // The owner is dereferenced here, so it must not be null; every later non-quiet setter
        // also notifies it.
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
        
        // A null name always passes this test, so setting null is forwarded and notified even when
        // the name is already null.
        if (displayName == null || !displayName.equals(getDisplayName()))
        {
            super.setDisplayName(displayName);
            if (!isSyncing())
                getOwner().displayNameChanged(this);
        }
    }

    public void setDisplayNameQuietly(String displayName)
    {
        // Raising the flag makes setDisplayName apply the value but skip displayNameChanged; the
        // editability check and equality test still run.
        setSyncing(true);
        setDisplayName(displayName);
        setSyncing(false);
    }

    @Override
    public void setPosition(int position)
    {
        if (!ModelContainer.isEditable(this))
            return;

        // Positions are compared as ints, so setting the current position causes neither a
        // superclass call nor a notification.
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

        // Modifiers are compared as a whole int, so only a change in some bit reaches the
        // superclass and the owner.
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
    public void setValue(Object value)
    {
        if (!ModelContainer.isEditable(this))
            return;

        // As with the other string-like setters, a null value always counts as a change and is
        // always reported.
        if (value == null || !value.equals(getValue()))
        {
            super.setValue(value);
            if (!isSyncing())
                getOwner().valueChanged(this);
        }
    }

    /**
     * Takes a String, although setValue accepts any Object.
     */
    public void setValueQuietly(String value)
    {
        setSyncing(true);
        setValue(value);
        setSyncing(false);
    }

    @Override
    public void setStaticFlag(boolean isStatic)
    {
        if (!ModelContainer.isEditable(this))
            return;

        // Only a real flip of the flag is applied and reported as staticChanged.
        if (isStatic != isStatic())
        {
            super.setStaticFlag(isStatic);
            if (!isSyncing())
                getOwner().staticChanged(this);
        }
    }

    public void setStaticFlagQuietly(boolean isStatic)
    {
        setSyncing(true);
        setStaticFlag(isStatic);
        setSyncing(false);
    }

    @Override
    public void setAbstract(boolean isAbstract)
    {
        if (!ModelContainer.isEditable(this))
            return;

        if (isAbstract != isAbstract())
        {
            super.setAbstract(isAbstract);
            if (!isSyncing())
                getOwner().abstractChanged(this);
        }
    }

    public void setAbstractQuietly(boolean isAbstract)
    {
        setSyncing(true);
        setAbstract(isAbstract);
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
    public void setDefaultValue(String value)
    {
        if (!ModelContainer.isEditable(this))
            return;

        // A null default value always counts as a change and is reported to the owner.
        if (value == null || !value.equals(getDefaultValue()))
        {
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
        // The trace runs before the editability check, so rejected edits are logged as well.
        Trace.debug("field.setComment : " + value);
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
    public void refreshContent()
    {
        if (!ModelContainer.isEditable(this))
            return;

        // No change test here: every call on an editable field refreshes and, unless syncing,
        // reports contentRefreshed.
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

        // Like refreshContent, every editable call resets and reports, even if the state ends up
        // as it was.
        super.resetState();
        if (!isSyncing())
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

        // The new parent is always reported as parentChanged unless syncing; no comparison with
        // the old parent is made.
        super.attachTo(parent);
        if (!isSyncing())
        {
            getOwner().parentChanged(this);
        }
    }

    public void attachToQuietly(TypedElement parent)
    {
        setSyncing(true);
        // The parent must also be a ModelNode, or this cast throws ClassCastException.
        attachTo((ModelNode)parent);
        setSyncing(false);
    }

    public TypedElement getParent()
    {
        // The parent node must implement TypedElement for this cast to succeed; a null parent is
        // returned as null.
        return (TypedElement)getParentNode();
    }

    public void setTypeRef(TypedElement ref)
    {
        // Back-reference set by the parent element (through insertChild, setOwnerElement or
        // ensureInitialized) to point at it.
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
    public void setOwnerElement(OwnerElement attr)
    {
        if (!ModelContainer.isEditable(this))
            return;
        
        // The new attribute must be a ModelItem; the cast is done before the null check, and a
        // null value casts to null.
        ModelItem attrItem = (ModelItem)attr;
        ModelContainer owner = getOwner();
        if (owner != null)
        {
            Attribute oldAttr = (Attribute)getOwnerElement();
            // While syncing, the old attribute is replaced without detach or change notices, so a
            // link driven from linkElement does not call back into the container.
            if (oldAttr != null && !isSyncing())
            {
                owner.itemDetached(oldAttr);
                owner.itemChanged(oldAttr);
            }
        }
        super.setOwnerElement(attr);
        // Only after initialization is a new attribute pointed back here and linked; linking is
        // skipped when the attribute itself is syncing, which is the case inside linkElement.
        if (this.initialized && owner != null && attr != null)
        {
            attrItem.setTypeRef(this);
            if (!attrItem.isSyncing())
                owner.linkItem(attrItem);
        }
    }

    public void setOwnerElementQuietly(OwnerElement attr)
    {
        setSyncing(true);
        // Goes straight to the superclass, so unlike setOwnerElement it skips the editability
        // check, the detach notices, the back-reference and the linking.
        super.setOwnerElement(attr);
        setSyncing(false);
    }

    @Override
    public boolean insertChild(int index, ModelNode element)
    {
        if (!ModelContainer.isEditable(this))
            return false;

        // The child is back-referenced and linked only when the superclass reports the insert
        // succeeded; unlike setOwnerElement this does not wait for initialization.
        boolean result = super.insertChild(index, element);
        if (result && element != null)
        {
            TypedElement child = (TypedElement)element;
            child.setTypeRef(this);
            if (!child.isSyncing())
                getOwner().linkItem(child);
        }
        return result;
    }
    
    @Override
    public boolean addChild(ModelNode element, boolean sync)
    {
        // Both this field and the added element must be editable; the element is cast to ModelItem
        // for that check before any null test.
        if (!ModelContainer.isEditable(this) || !ModelContainer.isEditable((ModelItem)element))
            return false;
        
        boolean result = super.addChild(element, sync);
        if (result && element != null)
        {
            TypedElement child = (TypedElement)element;
            // Unlike insertChild, no back-reference is set here; the child is only linked, and
            // only if it is not syncing.
            if (!child.isSyncing())
                getOwner().linkItem(child);
        }
        return result;
    }
    
    @Override
    public boolean moveChildTo(ModelNode child, int newPos)
    {
    	TypedElement tech = (TypedElement)child;
    	
        // The moved child is checked first, then this field; either one not being editable leaves
        // the order unchanged and returns false.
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

        // An Attribute becomes the owner element; an ElementGroup is inserted at its own stored
        // index; any other element is ignored.
        if (element instanceof Attribute)
            setOwnerElement((Attribute)element);
        else if (element instanceof ElementGroup)
            addChildAt(((ElementGroup)element).getIndex(), (ModelNode)element);

        element.setSyncing(false);
        setSyncing(false);
    }

    public void unlinkElement(ModelItem element)
    {
        // * must unlink a given element from this one
        setSyncing(true);
        element.setSyncing(true);

        if (element instanceof Attribute)
        {
            // The owner element is cleared only if this exact instance is attached, so unlinking a
            // different attribute has no effect.
            if (element == getOwnerElement())
                setOwnerElement(null);
        }
        else if (element instanceof ModelNode)
            detachChild((ModelNode)element);

        element.setSyncing(false);
        setSyncing(false);
    }

    @Override
    public boolean hasChildren()
    {
        return super.hasChildren();
    }

    public ModelItem[] getChildElements()
    {
        // The owner element is kept apart from the children list, so append it
        ModelNode[] children = super.getChildren();
        OwnerElement owner = super.getOwnerElement();
        
        // Null rather than an empty array when there are neither children nor an owner element; an
        // empty child array with no owner gives a zero-length array.
        if (children == null && owner == null)
            return null;
        
        final int attrCount = children == null ? 0 : children.length;
        
        // Example: two children plus an owner element give an array of three, with the children at
        // 0 and 1 and the owner element last at 2.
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
        // The reload runs with the flag raised, so any setters it calls apply their values without
        // notifying the owner.
        setSyncing(true);
        reload();
        setSyncing(false);
    }

    @Override
    public boolean addAssociate(ModelNode associate)
    {
        // The owner hears of the associate whether or not the superclass accepted it; the
        // associate must be a TypedElement for that cast.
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
        // As with addAssociate, associateRemoved is sent even when the superclass reports nothing
        // was removed.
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
                TypedElement element = (TypedElement)children[i];
                // The first child whose name equals the argument exactly wins; null is returned
                // when there is no match or there are no children.
                if (element.getName().equals(name))
                    return element;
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

        // No change test: every call on an editable field is applied and reported unless syncing.
        super.setAccessChar(accessChar);
        if (!isSyncing())
            getOwner().accessCharChanged(this);
    }

    public void setAccessCharQuietly(char accessChar)
    {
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
        // Example: a field shown as "count" at position 3 with value 0 prints as "(F) count, 3, 0
        // - " followed by its description.
        StringBuffer sb = new StringBuffer(50);
        sb.append("(F) ");
        sb.append(getDisplayName());
        sb.append(", ");
        sb.append(getPosition());
        sb.append(", ");
        sb.append(getValue());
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
        // Runs only once; afterwards setOwnerElement links new attributes itself because the flag
        // is set.
        if (!this.initialized)
        {
            this.initialized = true;
            // An owner element attached before initialization is back-referenced and linked here;
            // this call is not made under syncing and uses the owner without a null check.
            ModelItem attr = (ModelItem)getOwnerElement();
            ModelContainer owner = getOwner();
            if (attr != null)
            {
                attr.setTypeRef(this);
                owner.linkItem(attr);
            }
        }
    }

    public void initializeQuietly()
    {
        // Marks the field initialized without linking the current owner element, so a later
        // ensureInitialized does nothing.
        this.initialized = true;
        resetStateQuietly();
        refreshContentQuietly();        
    }

    @Override
    public boolean applyMultiplicity(String multiplicity)
    {
        // A normal call is never an undo, so an unchanged multiplicity is not stored again.
        return applyMultiplicityValue(multiplicity, false);
    }

    public boolean applyMultiplicityValue(String multiplicity, boolean undoing)
    {
        // A blank or whitespace-only multiplicity is treated the same as null.
        if (multiplicity != null && (multiplicity.trim().length() == 0))
            multiplicity = null;
        
        if (hasMultiplicityConstraint())
        {
            // An undo always counts as a change; otherwise values are equal when both are null or
            // equal strings. Example: stored "1..*" and new "1..*" are equal, so nothing is stored
            // and false is returned.
            boolean equality = undoing ? false
                    : (this.multiplicity != null ? this.multiplicity.equals(multiplicity) : multiplicity == null);
            if (!equality)
            {
                this.multiplicity = multiplicity;
                // In multiplicity mode 1 the type name is cleared; in any other mode it shows the
                // multiplicity.
                if (Application.getInstance().getSettings().getMultiplicityMode() == 1)
                    this.setTypeName(null);
                else
                    this.setTypeName(multiplicity);
                return true;
            }
            else
            {
                // Association multiplicity is still the same, but we
                // still have to check if our local attribute multiplicity
                // is implied; if it is, redisplay it accordingly

                OwnerElement ope = this.getOwnerElement();
                if (ope instanceof Attribute)
                {
                    // Even with an unchanged multiplicity, an implied attribute gets its type name
                    // shown again under the same mode rule.
                    if (((Attribute)ope).isImplied())
                    {
                        if (Application.getInstance().getSettings().getMultiplicityMode() == 1)
                            this.setTypeName(null);
                        else
                            this.setTypeName(multiplicity);
                    }
                }
            }
            // True is returned only when a constrained multiplicity was stored; an unchanged one
            // gives false.
            return false;
        }
        else
        {
            // Association has no (useful) multiplicity
            if (this.multiplicity != null)
            {
                // Restore local attribute multiplicity
                this.setTypeName(this.multiplicity);
                this.multiplicity = null;
            }
            return super.applyMultiplicity(multiplicity);
        }
    }

    private boolean hasMultiplicityConstraint()
    {
        OwnerElement ope = this.getOwnerElement();
        if (ope != null)
        {
            // Only an owner element whose model object is a ConnectionEnd can carry a constraint.
            ModelElement me = ope.getModelObject();
            if (me instanceof ConnectionEnd)
            {
                String m = ((ConnectionEnd)me).getMultiplicity();
                if (m != null)
                {
                    m = m.trim();    
                    // The value is trimmed first, so " 1 " counts as "1"; an empty value or
                    // "Unspecified" means no constraint.
                    if (m.length() == 0 || "Unspecified".equals(m))
                        return false;
                    // Any other value outside "0", "1" and "0..1" counts as a constraint: "0..*"
                    // gives true, "0..1" gives false.
                    if (!"0".equals(m)
                        && !"1".equals(m)
                        && !"0..1".equals(m))
                        return true;
                }
            }
        }
        return false;
    }
}
