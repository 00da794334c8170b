/*
 * Adds four model properties to the described-element base: HTML documentation with a plain-text
 * companion, a voices collection of element ids, and header and example strings. Values go out to
 * JSON in r_save and come back in r_load, after which r_postLoad lets a loaded voices collection
 * finish its own setup. The generic get/set-by-name methods route each property id to a typed
 * setter or getter and pass unknown ids to the superclass. A setter that sees a real change marks
 * the element modified, fires a property change and refreshes the ticket; setVoices also moves
 * back-references from the old collection's ids to the new one's.
 */
package icons;

import java.io.IOException;
import java.util.Iterator;

public abstract class DocumentedElement
extends DescribedElement
{
    /**
     * These names are the JSON keys in r_save and r_load and the ids matched by every dispatch
     * method, so changing one changes both the saved key and the public property id.
     */
    public static final String
        DOCUMENTATION_PROPERTY =
            "documentation",
        VOICES_PROPERTY =
            "voices",
        HEADER_PROPERTY =
            "header",
        EXAMPLE_PROPERTY =
            "example";
    
    private String documentation;
    /**
     * Starts as the empty string rather than null; r_save skips it only while it still equals that
     * default, so a null value is written out.
     */
    private String documentationPlain = "";
    /**
     * Null until loaded or set; getVoices(true) replaces null with an empty collection.
     */
    private ModelElementCollection
        voices = null;
    /**
     * One reference object serves every id in voices as its back-reference; it is created lazily
     * and dropped when voices is set to null.
     */
    private icons.PropertyReference
        voicesReference;
    /**
     * Only stored here through setCompositeModelPropertyUndeleteInfo and handed to the
     * CollectionModelProperty built for voices.
     */
    private UndeleteInfo
        voicesUndeleteInfo;
    /**
     * Header and example use null for unset and are saved only when non-null.
     */
    private String header = null;
    private String example = null;
    public DocumentedElement( final ElementContext context )
    {
        super( context );
    }
    @Override
    protected JsonObject r_save( final SaveContext session )
    throws IOException
    {
        final JsonObject result = super.r_save( session );
        // Only non-null documentation is written, so on load a missing key leaves the field at its
        // current value.
        if( documentation != null )
            r_saveSetProperty( result, DOCUMENTATION_PROPERTY, documentation );
        if( documentationPlain == null || !documentationPlain.equals( "" ) )
            r_saveSetProperty( result, "documentation_plain", documentationPlain );
        if( voices != null )
            r_saveSetProperty( result, session, VOICES_PROPERTY, voices, true );
        if( header != null )
            r_saveSetProperty( result, HEADER_PROPERTY, header );
        if( example != null )
            r_saveSetProperty( result, EXAMPLE_PROPERTY, example );
        return result;
    }
    
    @Override
    protected void r_load( 
        final JsonObject jobject,
        final LoadContext context )
    throws IOException, LoadException
    {
        super.r_load( jobject, context );
        // Each load call passes the field's current value as the fallback, so a key missing from
        // the JSON keeps the value set at construction.
        documentation =
            r_loadGetPropertyAsString( jobject, DOCUMENTATION_PROPERTY, documentation );
        documentationPlain =
            r_loadGetPropertyAsString( jobject, "documentation_plain", documentationPlain );
        // The null fallback means a missing key yields null, so voices becomes null rather than an
        // empty collection.
        final MetaModelId[] voiceIds =
            r_loadGetPropertyAsMetaModelElementArray( jobject, context, VOICES_PROPERTY, null, true );
        // The collection is built directly instead of through setVoices, so loading fires no
        // change event and adds no back-references at this point.
        if( voiceIds == null )
            voices = null;
        else
            voices = new ModelElementCollection(
                context,
                voiceIds,
                this,
                VOICES_PROPERTY );
        header =
            r_loadGetPropertyAsString( jobject, HEADER_PROPERTY, header );
        example =
            r_loadGetPropertyAsString( jobject, EXAMPLE_PROPERTY, example );
    }
    @Override
    protected void r_postLoad(
        final LoadContext context )
    {
        super.r_postLoad( context );
        // Runs after r_load; only a loaded, non-null voices collection is told its data is in
        // place.
        if( voices != null )
            voices.r_dataLoaded();
    }
    
    @Override
    public ModelProperty getModelPropertyByName(
        final String id )
    {
        // A fresh property descriptor is built on each call; only voices carries the stored
        // undelete info.
        if( DOCUMENTATION_PROPERTY.equals( id ) )
            return new DocumentationModelProperty( this, DOCUMENTATION_PROPERTY, "Documentation", true, null );
        else
        if( VOICES_PROPERTY.equals( id ) )
            return new CollectionModelProperty( this, VOICES_PROPERTY, "Voices", true, new String[]{ "Voice" }, voicesUndeleteInfo );
        else
        if( HEADER_PROPERTY.equals( id ) )
            return new StringModelProperty( this, HEADER_PROPERTY, "Header", true, null );
        else
        if( EXAMPLE_PROPERTY.equals( id ) )
            return new StringModelProperty( this, EXAMPLE_PROPERTY, "Example", true, null );
        else
            return super.getModelPropertyByName( id );

    }
    
    @Override
    public icons.PropertyReference
    getOrCreatePropertyReferencedBy(
        final String propertyName )
    {
        // Only voices has its own reference here; it is made once, cached in the field and
        // returned on later calls.
        if( VOICES_PROPERTY.equals( propertyName ) )
        {
            if( voicesReference == null )
                voicesReference = VoicesReferenceSource.INSTANCE.create( this, VOICES_PROPERTY );
            return voicesReference;
        }
        else
            return super.getOrCreatePropertyReferencedBy( propertyName );
    }

    @Override
    public boolean setModelPropertyAsHTMLString(
        final String id,
        final String value )
    {
        // HTML writes for the documentation id go to the HTML field, while plain string writes for
        // the same id go to documentationPlain.
        if( DOCUMENTATION_PROPERTY.equals( id ) )
        {
            setDocumentation( value );
            return true;
        }
        return super.setModelPropertyAsHTMLString(
            id, value );
    }
    
    @Override
    public String getModelPropertyAsHTMLString(
        final String id,
        final boolean verify )
    {
        // With verify true and no HTML stored, the plain text comes back converted to HTML.
        if( DOCUMENTATION_PROPERTY.equals( id ) )
            return getDocumentation( verify );
        else
            return super.getModelPropertyAsHTMLString(
                id, verify );
    }
    
    @Override
    public boolean setModelPropertyAsString(
        final String id,
        final String value )
    {
        // A plain string write to documentation sets documentationPlain and leaves the HTML field
        // untouched.
        if( DOCUMENTATION_PROPERTY.equals( id ) )
        {
            setDocumentationPlain( value );
            return true;
        }
        else
        if( HEADER_PROPERTY.equals( id ) )
        {
            setHeader( value );
            return true;
        }
        else
        if( EXAMPLE_PROPERTY.equals( id ) )
        {
            setExample( value );
            return true;
        }
        else
            return super.setModelPropertyAsString(
                id, value );
    }
    
    @Override
    public String getModelPropertyAsString(
        final String id )
    {
        // Reads the plain field even when HTML documentation is set.
        if( DOCUMENTATION_PROPERTY.equals( id ) )
            return getDocumentationPlain();
        else
        if( HEADER_PROPERTY.equals( id ) )
            return getHeader();
        else
        if( EXAMPLE_PROPERTY.equals( id ) )
            return getExample();
        else
            return super.getModelPropertyAsString( id );
    }
    
    @Override
    public boolean setModelPropertyAsMetaModelElementCollection(
        final String id,
        final ElementCollection value )
    {
        if( VOICES_PROPERTY.equals( id ) )
        {
            // Stores a new ModelElementCollection built from the given value rather than the given
            // instance; null clears voices.
            setVoices( value == null ? null : new ModelElementCollection( value ) );
            return true;
        }
        else
            return super.setModelPropertyAsMetaModelElementCollection(
                id, value );
    }
    
    @Override
    public ElementCollection getModelPropertyAsMetaModelElementCollection(
        final String id,
        final boolean verify )
    {
        // The verify flag is passed on as getVoices' create flag, so a verifying read creates an
        // empty collection when none exists.
        if( VOICES_PROPERTY.equals( id ) )
            return getVoices( verify );
        else
            return super.getModelPropertyAsMetaModelElementCollection(
                id, verify );
    }
    
    @Override
    public boolean setModelPropertyAsCompositeMetaModelElementCollection(
        final String id,
        final ElementCollection value )
    {
        if( VOICES_PROPERTY.equals( id ) )
        {
            // Same handling as the non-composite setter above.
            setVoices( value == null ? null : new ModelElementCollection( value ) );
            return true;
        }
        else
            return super.setModelPropertyAsCompositeMetaModelElementCollection(
                id, value );
    }
    
    @Override
    public ElementCollection getModelPropertyAsCompositeMetaModelElementCollection(
        final String id,
        final boolean verify )
    {
        if( VOICES_PROPERTY.equals( id ) )
            return getVoices( verify );
        else
            return super.getModelPropertyAsCompositeMetaModelElementCollection(
                id, verify );
    }
    
    @Override
    public void setCompositeModelPropertyUndeleteInfo(
        final String id,
        final UndeleteInfo undeleteInfo )
    {
        if( VOICES_PROPERTY.equals( id ) )
        {
            // Kept only so getModelPropertyByName can pass it to the voices property descriptor.
            voicesUndeleteInfo = undeleteInfo;
        }
        else
            super.setCompositeModelPropertyUndeleteInfo(
                id, undeleteInfo );
    }

    @Override
    protected boolean isCompositeModelPropertyTicketChanged()
    {
        // Reports a change if any voice element's ticket changed, stopping at the first one found,
        // or if the superclass reports one.
        boolean changed = false;

        if( voices != null )
        {
            final Iterator iterator = voices.metaModelElementIterator();

            while( iterator.hasNext() )
            {
                // Every element in voices must be a TicketedElement, or this cast throws.
                final TicketedElement element = (TicketedElement)iterator.next();

                if( element.isTicketChanged() )
                {
                    changed = true;
                    break;
                }
            }
        }
    
        return changed || super.isCompositeModelPropertyTicketChanged();
    }
    

    /**
     * @see DocumentedElement#getDocumentation
     */
    public void setDocumentation(
        final String value )
    {
        // The identity test covers both values being null; otherwise equals decides. Example: old
        // null, new "a" is a change; old "a", new "a" is not.
        if( ( documentation != value && ( documentation == null || !documentation.equals( value ) ) ) )
        {
            final String oldValue = documentation;
            documentation = value;
            modified();
            r_firePropertyChange( DOCUMENTATION_PROPERTY, oldValue, value );
            r_updateTicketFromProject();
            // Passing false then true means old and new always differ, so listeners on
            // htmlDocumentation are notified on every change.
            r_firePropertyChange( "htmlDocumentation", false, true );
        }
    }
    
    /**
     * @see DocumentedElement#setDocumentation
     */
    public String getDocumentation()
    {
        return getDocumentation( true );
    }
    
    /**
     * Falls back to the plain documentation, converted to HTML when requested.
     * @see DocumentedElement#setDocumentation
     */
    public String getDocumentation(
        final boolean verify )
    {
        // HTML documentation wins when present; otherwise the plain text is returned, converted by
        // TextUtils.toHtml only when verify is true.
        if( documentation != null )
            return documentation;
        else
            return verify ? TextUtils.toHtml(documentationPlain) : documentationPlain;
    }
    public void setDocumentationPlain(
        final String value )
    {
        // Same change test as setDocumentation; the event still uses the documentation property
        // name, followed by the htmlDocumentation event.
        if( ( documentationPlain != value && ( documentationPlain == null || !documentationPlain.equals( value ) ) ) )
        {
            final String oldValue = documentationPlain;
            documentationPlain = value;
            modified();
            r_firePropertyChange( DOCUMENTATION_PROPERTY, oldValue, value );
            r_updateTicketFromProject();
            r_firePropertyChange( "htmlDocumentation", false, true );
        }
    }
    
    /**
     * @see DocumentedElement#setDocumentationPlain
     */
    public String getDocumentationPlain()
    {
        return documentationPlain;
    }
    
    /**
     * @see DocumentedElement#getVoices
     */
    public void setVoices( 
        final ModelElementCollection value )
    {
        // Delegates with notify set to true.
        setVoices( value, true );
    }
    
    /**
     * @see DocumentedElement#setVoices
     */
    public ModelElementCollection getVoices()
    {
        return getVoices( true );
    }
    
    /**
     * @see DocumentedElement#getVoices
     */
    public void setVoices( 
        final ModelElementCollection value,
        final boolean notify )
    {
        // Order matters: the old ids lose their back-references and the old collection is detached
        // before the new ids are registered.
        final ModelElementCollection oldValue =
            voices;

        voices = value;
        if( oldValue != null )
        {
            // If no reference exists, the old ids were never registered, so there is nothing to
            // remove.
            if( voicesReference != null )
            {
                final MetaModelId[] ids =
                    oldValue.toMetaModelIDArray();

                if( ids != null )
                {
                    for( final MetaModelId id: ids )
                    {
                        if( id != null )
                            id.removeReferencedBy( voicesReference );
                    }
                }
            }
            // The old collection is detached from this element even when it had no reference.
            oldValue.r_clearPropertyReference();
        }
        if( value != null )
        {
            final MetaModelId[] ids =
                value.toMetaModelIDArray();

            // A reference is created only when the new collection holds at least one id; an empty
            // collection leaves the current reference as it is.
            if( ids != null && ids.length > 0 && voicesReference == null )
                voicesReference = getOrCreatePropertyReferencedBy( VOICES_PROPERTY );
            if( ids != null )
            {
                for( final MetaModelId id: ids )
                {
                    if( id != null )
                        id.addReferencedBy( voicesReference );
                }
            }
            // Tells the new collection which element and property own it.
            value.r_setPropertyReference(
                this, VOICES_PROPERTY );
        }
        else
        {
            // Clearing voices drops the reference, so the next non-empty set creates one through
            // getOrCreatePropertyReferencedBy.
            voicesReference = null;
        }
        // Passing notify false, as getVoices does for lazy creation, skips the modified mark, the
        // change event and the ticket update.
        if( notify )
        {
            modified();
            r_firePropertyChange( VOICES_PROPERTY, oldValue, value );
            r_updateTicketFromProject();
        }
    }
    
    /**
     * @see DocumentedElement#setVoices
     */
    public ModelElementCollection getVoices(
        final boolean create )
    {
        // With create true a read never returns null; the empty collection is installed without
        // notification.
        if( create && voices == null )
            setVoices( new ModelElementCollection(), false );
        return voices;
    }
    
    /**
     * @see DocumentedElement#getHeader
     */
    public void setHeader( 
        final String value )
    {
        // Same change test as setDocumentation, but without the extra htmlDocumentation event.
        if( ( header != value && ( header == null || !header.equals( value ) ) ) )
        {
            final String oldValue = header;
            header = value;
            modified();
            r_firePropertyChange( HEADER_PROPERTY, oldValue, value );
            r_updateTicketFromProject();
        }
    }
    
    /**
     * @see DocumentedElement#setHeader
     */
    public String getHeader()
    {
        return header;
    }
    
    /**
     * @see DocumentedElement#getExample
     */
    public void setExample( 
        final String value )
    {
        // Same change test and notification as setHeader.
        if( ( example != value && ( example == null || !example.equals( value ) ) ) )
        {
            final String oldValue = example;
            example = value;
            modified();
            r_firePropertyChange( EXAMPLE_PROPERTY, oldValue, value );
            r_updateTicketFromProject();
        }
    }
    
    /**
     * @see DocumentedElement#setExample
     */
    public String getExample()
    {
        return example;
    }
    
}
