/*
 * Models a note with three text fields and an ordered list of NotePoint children, saved and loaded
 * through the DescribedElement hooks. Loading takes two passes: r_load turns the stored ids into a
 * NotePointList, and r_postLoad then calls r_dataLoaded on that list. Every change to the list
 * goes through replaceNotePoints, which moves id back-references from the old list to the new one,
 * links the list to this note, and notifies only when asked. The list stays null until it is
 * loaded, set, or requested with creation enabled. Ticket-change checks look into each child
 * point.
 */
package icons;

import java.io.IOException;
import java.util.Iterator;

@SuppressWarnings({"serial", "rawtypes", "unused"})
public class Note extends DescribedElement {

    public static final String NOTE_DATE = "noteDate";
    public static final String LOCATION = "location";
    public static final String ATTENDEES = "attendees";
    public static final String NOTE_POINTS = "notePoints";
    // The text fields follow one rule: null means not set, and r_save omits it.
    private String noteDate;
    private String location;
    private String attendees;
    // Null until it is loaded, set, or created lazily by getOrCreateNotePoints.
    private NotePointList notePoints;
    // Shared back-reference registered on the id of each point in the list. It is created on
    // demand and reset to null whenever the list is removed.
    private PropertyReference notePointsReference;
    // Undo data supplied through setCompositeModelPropertyUndeleteInfo and placed in each
    // notePoints descriptor. It is null until supplied.
    private UndeleteInfo undeleteInfo;

    // notePointsReference and undeleteInfo keep their Java default of null.
    public Note(Project project) {
        super(project);
        noteDate = null;
        location = null;
        attendees = null;
        notePoints = null;
        setDefaultName("Note");
    }

    // The list is saved by passing the list object and the save context, unlike the string fields.
    // A null list writes no key, but an empty list is still passed on.
    protected JsonObject r_save(SaveContext saveContext) throws IOException {
        JsonObject json = super.r_save(saveContext);
        if(noteDate != null)
            r_saveSetProperty(json, "noteDate", noteDate);
        if(location != null)
            r_saveSetProperty(json, "location", location);
        if(attendees != null)
            r_saveSetProperty(json, "attendees", attendees);
        if(notePoints != null)
            r_saveSetProperty(json, saveContext, "notePoints", notePoints, true);
        return json;
    }

    protected void r_load(JsonObject json, LoadContext context) throws IOException, LoadException {
        super.r_load(json, context);
        noteDate = r_loadGetPropertyAsString(json, "noteDate", noteDate);
        location = r_loadGetPropertyAsString(json, "location", location);
        attendees = r_loadGetPropertyAsString(json, "attendees", attendees);
        // If the notePoints entry is missing, the ids are null and the list stays null rather than
        // empty. Otherwise the list is built from the ids with this note as owner.
        MetaModelId ids[] = r_loadGetPropertyAsMetaModelElementArray(json, context, "notePoints", null, true);
        if(ids == null)
            notePoints = null;
        else
            notePoints = new NotePointList(context, ids, this, "notePoints");
    }

    // Runs after r_load has finished and lets the list complete its own loading through
    // r_dataLoaded. It is skipped when the note has no list.
    protected void r_postLoad(LoadContext context) {
        super.r_postLoad(context);
        if(notePoints != null)
            notePoints.r_dataLoaded();
    }

    public ModelProperty getModelPropertyByName(String name) {
        if("noteDate".equals(name))
            return new StringModelProperty(this, "noteDate", "Note Date", true, null);
        if("location".equals(name))
            return new StringModelProperty(this, "location", "Location", true, null);
        if("attendees".equals(name))
            return new StringModelProperty(this, "attendees", "Attendees", true, null);
        // Each call returns a new descriptor with one allowed type name and the undeleteInfo held
        // at that moment. Info stored later appears only in descriptors built after it.
        if("notePoints".equals(name))
            return new CollectionModelProperty(this, "notePoints", "Note Points", true, new String[] {
                    "UseCaseNotePoint"
            }, undeleteInfo);
        else
            return super.getModelPropertyByName(name);
    }

    // The reference is created once and cached, so all point ids in the list link to the same
    // object. Other names go to the superclass.
    public PropertyReference getOrCreatePropertyReferencedBy(String name) {
        if("notePoints".equals(name)) {
            if(notePointsReference == null)
                notePointsReference = ReferenceFactory.INSTANCE.createReference(this, "notePoints");
            return notePointsReference;
        }
        else
            return super.getOrCreatePropertyReferencedBy(name);
    }

    // notePoints has no string form here, so that name falls through to the superclass along with
    // all unknown names.
    public boolean setModelPropertyAsString(String name, String value) {
        if("noteDate".equals(name)) {
            setNoteDate(value);
            return true;
        }
        if("location".equals(name)) {
            setLocation(value);
            return true;
        }
        if("attendees".equals(name)) {
            setAttendees(value);
            return true;
        }
        else
            return super.setModelPropertyAsString(name, value);
    }

    public String getModelPropertyAsString(String name) {
        if("noteDate".equals(name))
            return getNoteDate();
        if("location".equals(name))
            return getLocation();
        if("attendees".equals(name))
            return getAttendees();
        else
            return super.getModelPropertyAsString(name);
    }

    // A non-null collection is wrapped in a new NotePointList, and null removes the list. Both
    // cases go through setNotePoints, so both notify.
    public boolean setModelPropertyAsMetaModelElementCollection(String name, ElementCollection elements) {
        if("notePoints".equals(name)) {
            setNotePoints(elements != null ? new NotePointList(elements) : null);
            return true;
        }
        else
            return super.setModelPropertyAsMetaModelElementCollection(name, elements);
    }

    public ElementCollection getModelPropertyAsMetaModelElementCollection(String name, boolean createIfNull) {
        // With createIfNull false this may return null. With createIfNull true an empty list is created without
        // marking the note modified.
        if("notePoints".equals(name))
            return getOrCreateNotePoints(createIfNull);
        else
            return super.getModelPropertyAsMetaModelElementCollection(name, createIfNull);
    }

    // For notePoints the composite setter behaves the same as the plain collection setter.
    public boolean setModelPropertyAsCompositeMetaModelElementCollection(String name, ElementCollection elements) {
        if("notePoints".equals(name)) {
            setNotePoints(elements != null ? new NotePointList(elements) : null);
            return true;
        }
        else
            return super.setModelPropertyAsCompositeMetaModelElementCollection(name, elements);
    }

    // Uses the same getOrCreateNotePoints call as the plain getter, so both views return the same
    // list object.
    public ElementCollection getModelPropertyAsCompositeMetaModelElementCollection(String name, boolean createIfNull) {
        if("notePoints".equals(name))
            return getOrCreateNotePoints(createIfNull);
        else
            return super.getModelPropertyAsCompositeMetaModelElementCollection(name, createIfNull);
    }

    // Stores the info only for notePoints. getModelPropertyByName reads it when it builds the
    // collection descriptor.
    public void setCompositeModelPropertyUndeleteInfo(String name, UndeleteInfo info) {
        if("notePoints".equals(name))
            undeleteInfo = info;
        else
            super.setCompositeModelPropertyUndeleteInfo(name, info);
    }

    // Returns true as soon as any contained point reports a ticket change, stopping at the first
    // one. With no list, or no changed point, it defers to the superclass. Example: with P1
    // unchanged and P2 changed, it returns true after checking P2.
    protected boolean isCompositeModelPropertyTicketChanged() {
        if(notePoints != null) {
            Iterator iterator = notePoints.metaModelElementIterator();
            while(iterator.hasNext()) 
                if(((TicketedElement)iterator.next()).isTicketChanged())
                    return true;
        }
        return super.isCompositeModelPropertyTicketChanged();
    }

    // Both null, or equal strings, leave the note untouched. A real change marks the note
    // modified, fires "noteDate" with the old and new values, and updates the ticket.
    public void setNoteDate(String value) {
        if(noteDate != value) {
            if(noteDate == null || !noteDate.equals(value)) {
                String oldValue = noteDate;
                noteDate = value;
                modified();
                r_firePropertyChange("noteDate", oldValue, value);
                r_updateTicketFromProject();
            }
        }
    }

    public String getNoteDate() {
        return noteDate;
    }

    // Same null-safe change test and sequence as setNoteDate, under the key "location".
    public void setLocation(String value) {
        if(location != value) {
            if(location == null || !location.equals(value)) {
                String oldValue = location;
                location = value;
                modified();
                r_firePropertyChange("location", oldValue, value);
                r_updateTicketFromProject();
            }
        }
    }

    public String getLocation() {
        return location;
    }

    // Same null-safe change test and sequence as setNoteDate, under the key "attendees".
    public void setAttendees(String value) {
        if(attendees != value) {
            if(attendees == null || !attendees.equals(value)) {
                String oldValue = attendees;
                attendees = value;
                modified();
                r_firePropertyChange("attendees", oldValue, value);
                r_updateTicketFromProject();
            }
        }
    }

    public String getAttendees() {
        return attendees;
    }

    // Public replacement path that always notifies, unlike the silent lazy creation.
    public void setNotePoints(NotePointList points) {
        replaceNotePoints(points, true);
    }

    // Asks getOrCreateNotePoints to create a missing list, so it does not return null. The first
    // call on a note without points creates an empty list without marking the note modified.
    public NotePointList getNotePoints() {
        return getOrCreateNotePoints(true);
    }

    // With notify false the swap is silent: no modified(), no event, no ticket update. Lazy creation
    // in getOrCreateNotePoints relies on this.
    public void replaceNotePoints(NotePointList newPoints, boolean notify) {
        NotePointList oldPoints = notePoints;
        notePoints = newPoints;
        // Unlink the old entries from this property and link the new ones
        if(oldPoints != null) {
            // Inside this method, links are only added through a non-null reference. With no
            // reference, there is nothing to remove from the old ids.
            if(notePointsReference != null) {
                MetaModelId oldIds[] = oldPoints.toMetaModelIDArray();
                if(oldIds != null) {
                    for(MetaModelId id : oldIds) {
                        if(id != null)
                            id.removeReferencedBy(notePointsReference);
                    }
                }
            }
            // Detaches the old list from this note whether or not any links were removed.
            oldPoints.r_clearPropertyReference();
        }
        if(newPoints != null) {
            MetaModelId newIds[] = newPoints.toMetaModelIDArray();
            // The reference is only created when there is at least one id to link, so an empty
            // list leaves it null and the loop below runs zero times.
            if(newIds != null && newIds.length > 0 && notePointsReference == null)
                notePointsReference = getOrCreatePropertyReferencedBy("notePoints");
            if(newIds != null) {
                for(MetaModelId id : newIds) {
                    if(id != null)
                        id.addReferencedBy(notePointsReference);
                }
            }
            // Links the new list back to this note under the notePoints name, the counterpart of
            // the clear call on the old list.
            newPoints.r_setPropertyReference(this, "notePoints");
        } else {
            // With no list, the cached reference is dropped, and the next non-empty list gets a
            // new one. Example: replacing a two-point list with null unlinks both ids, clears the
            // old list, then nulls the reference.
            notePointsReference = null;
        }
        if(notify) {
            modified();
            // The event carries the old and new list objects themselves, not their contents.
            r_firePropertyChange("notePoints", oldPoints, newPoints);
            r_updateTicketFromProject();
        }
    }

    // With create false this only reads the field and may return null.
    public NotePointList getOrCreateNotePoints(boolean create) {
        if(create && notePoints == null)
            replaceNotePoints(new NotePointList(), false);
        return notePoints;
    }
}
