package icons;

import java.io.IOException;
import java.util.Iterator;

/**
 * A point inside a note. It can own its own nested notePoints list, so points form a tree, and it
 * carries transitFrom and transitTo text.
 */
@SuppressWarnings({"serial", "rawtypes", "unused"})
public class NotePoint extends DescribedElement {

    public static final String NOTE_POINTS = "notePoints";
    public static final String TRANSIT_FROM = "transitFrom";
    public static final String TRANSIT_TO = "transitTo";
    private NotePointList notePoints;
    private PropertyReference notePointsReference;
    private UndeleteInfo undeleteInfo;
    private String transitFrom;
    private String transitTo;

    public NotePoint(Project project) {
        super(project);
        notePoints = null;
        transitFrom = null;
        transitTo = null;
        setDefaultName("Point");
    }

    // Only non-null properties are written. Absent keys leave fields at their current value on
    // load.
    protected JsonObject r_save(SaveContext saveContext) throws IOException {
        JsonObject jsonobject = super.r_save(saveContext);
        if(notePoints != null)
            r_saveSetProperty(jsonobject, saveContext, "notePoints", notePoints, true);
        if(transitFrom != null)
            r_saveSetProperty(jsonobject, "transitFrom", transitFrom);
        if(transitTo != null)
            r_saveSetProperty(jsonobject, "transitTo", transitTo);
        return jsonobject;
    }

    protected void r_load(JsonObject jsonobject, LoadContext loadcontext) throws IOException, LoadException {
        super.r_load(jsonobject, loadcontext);
        // A missing entry leaves notePoints null rather than empty. Ids are resolved into a list
        // owned by this point.
        MetaModelId ids[] = r_loadGetPropertyAsMetaModelElementArray(jsonobject, loadcontext, "notePoints", null, true);
        if(ids == null)
            notePoints = null;
        else
            notePoints = new NotePointList(loadcontext, ids, this, "notePoints");
        // The existing value is the fallback for a missing key.
        transitFrom = r_loadGetPropertyAsString(jsonobject, "transitFrom", transitFrom);
        transitTo = r_loadGetPropertyAsString(jsonobject, "transitTo", transitTo);
    }

    // Called after the superclass post-load, only when r_load built a list.
    protected void r_postLoad(LoadContext loadcontext) {
        super.r_postLoad(loadcontext);
        if(notePoints != null)
            notePoints.r_dataLoaded();
    }

    public ModelProperty getModelPropertyByName(String s) {
        // Nested entries are limited to "UseCaseNotePoint". The undeleteInfo handed over is the
        // last one set for this property, possibly null.
        if("notePoints".equals(s))
            return new CollectionModelProperty(this, "notePoints", "Note Points", true, new String[] {
                    "UseCaseNotePoint"
            }, undeleteInfo);
        if("transitFrom".equals(s))
            return new StringModelProperty(this, "transitFrom", "Transit From", true, null);
        if("transitTo".equals(s))
            return new StringModelProperty(this, "transitTo", "Transit To", true, null);
        else
            return super.getModelPropertyByName(s);
    }

    public PropertyReference getOrCreatePropertyReferencedBy(String s) {
        if("notePoints".equals(s)) {
            // One reference per point, created on first request and then reused for linking and
            // unlinking ids.
            if(notePointsReference == null)
                notePointsReference = ReferenceFactory.INSTANCE.createReference(this, "notePoints");
            return notePointsReference;
        }
        else
            return super.getOrCreatePropertyReferencedBy(s);
    }

    public boolean setModelPropertyAsMetaModelElementCollection(String s, ElementCollection elementcollection) {
        if("notePoints".equals(s)) {
            // Null clears the nested list. Non-null is wrapped in a new NotePointList and goes
            // through setNotePoints with notification.
            setNotePoints(elementcollection != null ? new NotePointList(elementcollection) : null);
            return true;
        }
        else
            return super.setModelPropertyAsMetaModelElementCollection(s, elementcollection);
    }

    public ElementCollection getModelPropertyAsMetaModelElementCollection(String s, boolean flag) {
        // flag false may give null. flag true silently creates an empty list.
        if("notePoints".equals(s))
            return getOrCreateNotePoints(flag);
        else
            return super.getModelPropertyAsMetaModelElementCollection(s, flag);
    }

    public boolean setModelPropertyAsCompositeMetaModelElementCollection(String s, ElementCollection elementcollection) {
        if("notePoints".equals(s)) {
            setNotePoints(elementcollection != null ? new NotePointList(elementcollection) : null);
            return true;
        }
        else
            return super.setModelPropertyAsCompositeMetaModelElementCollection(s, elementcollection);
    }

    public ElementCollection getModelPropertyAsCompositeMetaModelElementCollection(String s, boolean flag) {
        if("notePoints".equals(s))
            return getOrCreateNotePoints(flag);
        else
            return super.getModelPropertyAsCompositeMetaModelElementCollection(s, flag);
    }

    public void setCompositeModelPropertyUndeleteInfo(String s, UndeleteInfo undeleteinfo) {
        if("notePoints".equals(s))
            undeleteInfo = undeleteinfo;
        else
            super.setCompositeModelPropertyUndeleteInfo(s, undeleteinfo);
    }

    // True on the first nested point with a changed ticket, recursing through nested points' own
    // checks. Non-TicketedElement entries throw ClassCastException.
    protected boolean isCompositeModelPropertyTicketChanged() {
        if(notePoints != null) {
            Iterator iterator = notePoints.metaModelElementIterator();
            while(iterator.hasNext()) 
                if(((TicketedElement)iterator.next()).isTicketChanged())
                    return true;
        }
        return super.isCompositeModelPropertyTicketChanged();
    }

    public boolean setModelPropertyAsString(String s, String s1) {
        if("transitFrom".equals(s)) {
            setTransitFrom(s1);
            return true;
        }
        if("transitTo".equals(s)) {
            setTransitTo(s1);
            return true;
        }
        else
            return super.setModelPropertyAsString(s, s1);
    }

    public String getModelPropertyAsString(String s) {
        if("transitFrom".equals(s))
            return getTransitFrom();
        if("transitTo".equals(s))
            return getTransitTo();
        else
            return super.getModelPropertyAsString(s);
    }

    public void setNotePoints(NotePointList notepointlist) {
        replaceNotePoints(notepointlist, true);
    }

    public NotePointList getNotePoints() {
        return getOrCreateNotePoints(true);
    }

    // flag false skips modified(), the event and the ticket update, so lazily creating an empty
    // list does not mark the point modified.
    public void replaceNotePoints(NotePointList notepointlist, boolean flag) {
        NotePointList notepointlist1 = notePoints;
        notePoints = notepointlist;
        // Unlink the old entries from this property and link the new ones
        if(notepointlist1 != null) {
            // Ids are unlinked only if a reference exists. Without one, none were linked.
            if(notePointsReference != null) {
                MetaModelId ametamodelid[] = notepointlist1.toMetaModelIDArray();
                if(ametamodelid != null) {
                    for(MetaModelId metamodelid : ametamodelid) {
                        if(metamodelid != null)
                            metamodelid.removeReferencedBy(notePointsReference);
                    }
                }
            }
            notepointlist1.r_clearPropertyReference();
        }
        if(notepointlist != null) {
            MetaModelId ametamodelid1[] = notepointlist.toMetaModelIDArray();
            // The reference is created only for a non-empty list, so addReferencedBy is never
            // called with null.
            if(ametamodelid1 != null && ametamodelid1.length > 0 && notePointsReference == null)
                notePointsReference = getOrCreatePropertyReferencedBy("notePoints");
            if(ametamodelid1 != null) {
                for(MetaModelId metamodelid1 : ametamodelid1) {
                    if(metamodelid1 != null)
                        metamodelid1.addReferencedBy(notePointsReference);
                }
            }
            notepointlist.r_setPropertyReference(this, "notePoints");
        } else {
            // A null list releases the reference. The next non-empty list creates a new one.
            notePointsReference = null;
        }
        if(flag) {
            modified();
            r_firePropertyChange("notePoints", notepointlist1, notepointlist);
            r_updateTicketFromProject();
        }
    }

    public NotePointList getOrCreateNotePoints(boolean flag) {
        if(flag && notePoints == null)
            replaceNotePoints(new NotePointList(), false);
        return notePoints;
    }

    public void setTransitFrom(String s) {
        // Fires only on a real change: identity covers the same object and null-to-null, equals
        // covers equal text.
        if(transitFrom != s) {
            if(transitFrom == null || !transitFrom.equals(s)) {
                String s1 = transitFrom;
                transitFrom = s;
                modified();
                r_firePropertyChange("transitFrom", s1, s);
                r_updateTicketFromProject();
            }
        }
    }

    public String getTransitFrom() {
        return transitFrom;
    }

    public void setTransitTo(String s) {
        // Same change test as setTransitFrom. The field changes before modified() and the event.
        if(transitTo != s) {
            if(transitTo == null || !transitTo.equals(s)) {
                String s1 = transitTo;
                transitTo = s;
                modified();
                r_firePropertyChange("transitTo", s1, s);
                r_updateTicketFromProject();
            }
        }
    }

    public String getTransitTo() {
        return transitTo;
    }
}
