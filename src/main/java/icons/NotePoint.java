/*
 * Models one point of a note: two text fields plus an optional nested list of further NotePoint
 * children, so points can form a tree. Persistence works as in Note. r_load builds the child list
 * from stored ids, r_postLoad calls r_dataLoaded on it, and null fields or a null list write
 * nothing on save. replaceNotePoints is the one place where the child list is swapped. It moves id
 * back-references from the old list to the new one and notifies only when fireEvent is true.
 * Ticket-change checks look at each direct child.
 */
package icons;

import java.io.IOException;
import java.util.Iterator;

@SuppressWarnings({"serial", "rawtypes", "unused"})
public class NotePoint extends DescribedElement {

    public static final String NOTE_POINTS = "notePoints";
    public static final String TRANSIT_FROM = "transitFrom";
    public static final String TRANSIT_TO = "transitTo";
    // Child list of nested points. It stays null until it is loaded, set, or created by
    // getOrCreateNotePoints.
    private NotePointList notePoints;
    // Back-reference shared by the ids of all child points. It is created on demand and reset to
    // null when the list is removed.
    private PropertyReference notePointsReference;
    // Undo data handed in for notePoints and passed into each collection descriptor. It is null
    // until set.
    private UndeleteInfo undeleteInfo;
    private String transitFrom;
    private String transitTo;

    // The reference and undo fields keep their Java default of null.
    public NotePoint(Project project) {
        super(project);
        notePoints = null;
        transitFrom = null;
        transitTo = null;
        setDefaultName("Point");
    }

    // The child list is written before the text fields, through the overload that takes the save
    // context. An empty list is still written, but a null one is not.
    protected JsonObject r_save(SaveContext saveContext) throws IOException {
        JsonObject json = super.r_save(saveContext);
        if(notePoints != null)
            r_saveSetProperty(json, saveContext, "notePoints", notePoints, true);
        if(transitFrom != null)
            r_saveSetProperty(json, "transitFrom", transitFrom);
        if(transitTo != null)
            r_saveSetProperty(json, "transitTo", transitTo);
        return json;
    }

    protected void r_load(JsonObject json, LoadContext loadContext) throws IOException, LoadException {
        super.r_load(json, loadContext);
        // The list is rebuilt before the text fields are read. A missing entry leaves the list
        // null, not empty.
        MetaModelId ids[] = r_loadGetPropertyAsMetaModelElementArray(json, loadContext, "notePoints", null, true);
        if(ids == null)
            notePoints = null;
        else
            notePoints = new NotePointList(loadContext, ids, this, "notePoints");
        transitFrom = r_loadGetPropertyAsString(json, "transitFrom", transitFrom);
        transitTo = r_loadGetPropertyAsString(json, "transitTo", transitTo);
    }

    // Lets the child list finish after all loading is done. It is skipped when there are no
    // children.
    protected void r_postLoad(LoadContext loadContext) {
        super.r_postLoad(loadContext);
        if(notePoints != null)
            notePoints.r_dataLoaded();
    }

    // Returns a new descriptor on each call. The collection descriptor carries whatever
    // undeleteInfo is stored at that moment.
    public ModelProperty getModelPropertyByName(String name) {
        if("notePoints".equals(name))
            return new CollectionModelProperty(this, "notePoints", "Note Points", true, new String[] {
                    "UseCaseNotePoint"
            }, undeleteInfo);
        if("transitFrom".equals(name))
            return new StringModelProperty(this, "transitFrom", "Transit From", true, null);
        if("transitTo".equals(name))
            return new StringModelProperty(this, "transitTo", "Transit To", true, null);
        else
            return super.getModelPropertyByName(name);
    }

    // Creates the reference once and caches it, so every child id links to the same object.
    public PropertyReference getOrCreatePropertyReferencedBy(String name) {
        if("notePoints".equals(name)) {
            if(notePointsReference == null)
                notePointsReference = ReferenceFactory.INSTANCE.createReference(this, "notePoints");
            return notePointsReference;
        }
        else
            return super.getOrCreatePropertyReferencedBy(name);
    }

    // A non-null collection is wrapped in a new NotePointList, and null clears the children. Both
    // cases notify through setNotePoints.
    public boolean setModelPropertyAsMetaModelElementCollection(String name, ElementCollection collection) {
        if("notePoints".equals(name)) {
            setNotePoints(collection != null ? new NotePointList(collection) : null);
            return true;
        }
        else
            return super.setModelPropertyAsMetaModelElementCollection(name, collection);
    }

    public ElementCollection getModelPropertyAsMetaModelElementCollection(String name, boolean createIfNull) {
        // createIfNull false may give null. createIfNull true silently creates an empty list.
        if("notePoints".equals(name))
            return getOrCreateNotePoints(createIfNull);
        else
            return super.getModelPropertyAsMetaModelElementCollection(name, createIfNull);
    }

    // For notePoints the composite setter is identical to the plain collection setter.
    public boolean setModelPropertyAsCompositeMetaModelElementCollection(String name, ElementCollection collection) {
        if("notePoints".equals(name)) {
            setNotePoints(collection != null ? new NotePointList(collection) : null);
            return true;
        }
        else
            return super.setModelPropertyAsCompositeMetaModelElementCollection(name, collection);
    }

    // Returns the same list object as the plain collection getter.
    public ElementCollection getModelPropertyAsCompositeMetaModelElementCollection(String name, boolean createIfNull) {
        if("notePoints".equals(name))
            return getOrCreateNotePoints(createIfNull);
        else
            return super.getModelPropertyAsCompositeMetaModelElementCollection(name, createIfNull);
    }

    // Only the notePoints name is stored here. Everything else goes to the superclass.
    public void setCompositeModelPropertyUndeleteInfo(String name, UndeleteInfo info) {
        if("notePoints".equals(name))
            undeleteInfo = info;
        else
            super.setCompositeModelPropertyUndeleteInfo(name, info);
    }

    // Stops at the first direct child that reports a ticket change. Otherwise the answer comes
    // from the superclass. Example: with children A (changed) and B, B is never checked.
    protected boolean isCompositeModelPropertyTicketChanged() {
        if(notePoints != null) {
            Iterator iterator = notePoints.metaModelElementIterator();
            while(iterator.hasNext()) 
                if(((TicketedElement)iterator.next()).isTicketChanged())
                    return true;
        }
        return super.isCompositeModelPropertyTicketChanged();
    }

    // Only the two text keys are handled here. notePoints and unknown names go to the superclass.
    public boolean setModelPropertyAsString(String name, String value) {
        if("transitFrom".equals(name)) {
            setTransitFrom(value);
            return true;
        }
        if("transitTo".equals(name)) {
            setTransitTo(value);
            return true;
        }
        else
            return super.setModelPropertyAsString(name, value);
    }

    public String getModelPropertyAsString(String name) {
        if("transitFrom".equals(name))
            return getTransitFrom();
        if("transitTo".equals(name))
            return getTransitTo();
        else
            return super.getModelPropertyAsString(name);
    }

    // Public replacement that always notifies.
    public void setNotePoints(NotePointList list) {
        replaceNotePoints(list, true);
    }

    // Returns a non-null list by creating an empty one silently when none exists.
    public NotePointList getNotePoints() {
        return getOrCreateNotePoints(true);
    }

    // fireEvent false skips modified(), the event and the ticket update, so lazily creating an empty
    // list does not mark the point modified.
    public void replaceNotePoints(NotePointList list, boolean fireEvent) {
        NotePointList oldValue = notePoints;
        notePoints = list;
        // Unlink the old entries from this property and link the new ones
        if(oldValue != null) {
            // Links are only added through a non-null reference, so with none there is nothing to
            // unlink.
            if(notePointsReference != null) {
                MetaModelId ids[] = oldValue.toMetaModelIDArray();
                if(ids != null) {
                    for(MetaModelId id : ids) {
                        if(id != null)
                            id.removeReferencedBy(notePointsReference);
                    }
                }
            }
            // Detaches the old list from this point whether or not any ids were unlinked.
            oldValue.r_clearPropertyReference();
        }
        if(list != null) {
            MetaModelId ids[] = list.toMetaModelIDArray();
            // The reference is created only when the new list has at least one id, so an empty
            // list leaves it null and the loop adds nothing.
            if(ids != null && ids.length > 0 && notePointsReference == null)
                notePointsReference = getOrCreatePropertyReferencedBy("notePoints");
            if(ids != null) {
                for(MetaModelId id : ids) {
                    if(id != null)
                        id.addReferencedBy(notePointsReference);
                }
            }
            // Links the new list back to this point under the notePoints name.
            list.r_setPropertyReference(this, "notePoints");
        } else {
            // Dropping the reference means the next non-empty list gets a newly created one.
            // Example: replacing three children with null unlinks all three ids, clears the old
            // list, then nulls the reference.
            notePointsReference = null;
        }
        if(fireEvent) {
            modified();
            // The old and new list objects are sent as the event values.
            r_firePropertyChange("notePoints", oldValue, list);
            r_updateTicketFromProject();
        }
    }

    // With createIfNull false this only reads the field and may return null.
    public NotePointList getOrCreateNotePoints(boolean createIfNull) {
        if(createIfNull && notePoints == null)
            replaceNotePoints(new NotePointList(), false);
        return notePoints;
    }

    // Both null, or equal strings, are a no-op. A real change stores the value, marks the point
    // modified, fires "transitFrom" and updates the ticket.
    public void setTransitFrom(String value) {
        if(transitFrom != value) {
            if(transitFrom == null || !transitFrom.equals(value)) {
                String oldValue = transitFrom;
                transitFrom = value;
                modified();
                r_firePropertyChange("transitFrom", oldValue, value);
                r_updateTicketFromProject();
            }
        }
    }

    public String getTransitFrom() {
        return transitFrom;
    }

    // Same null-safe change test and sequence as setTransitFrom, under the key "transitTo".
    public void setTransitTo(String value) {
        if(transitTo != value) {
            if(transitTo == null || !transitTo.equals(value)) {
                String oldValue = transitTo;
                transitTo = value;
                modified();
                r_firePropertyChange("transitTo", oldValue, value);
                r_updateTicketFromProject();
            }
        }
    }

    public String getTransitTo() {
        return transitTo;
    }
}
