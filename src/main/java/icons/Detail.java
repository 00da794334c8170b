package icons;

import java.io.IOException;

/**
 * Element with five free-text properties and no owned collections. Unlike Note and NotePoint, no
 * default name is set here.
 */
@SuppressWarnings({"serial", "unused", "rawtypes"})
public class Detail extends DescribedElement implements StoryDetail {

    public static final String ACTOR = "actor";
    public static final String FUNCTION = "function";
    public static final String BUSINESS_VALUE = "businessValue";
    public static final String TRANSIT_FROM = "transitFrom";
    public static final String TRANSIT_TO = "transitTo";
    private String actor;
    private String function;
    private String businessValue;
    private String transitFrom;
    private String transitTo;

    public Detail(Project project) {
        super(project);
        actor = null;
        function = null;
        businessValue = null;
        transitFrom = null;
        transitTo = null;
    }

    // Only non-null properties are written. On load, an absent key leaves the field at its current
    // value, null for a new instance.
    protected JsonObject r_save(SaveContext saveContext) throws IOException {
        JsonObject jsonobject = super.r_save(saveContext);
        if(actor != null)
            r_saveSetProperty(jsonobject, "actor", actor);
        if(function != null)
            r_saveSetProperty(jsonobject, "function", function);
        if(businessValue != null)
            r_saveSetProperty(jsonobject, "businessValue", businessValue);
        if(transitFrom != null)
            r_saveSetProperty(jsonobject, "transitFrom", transitFrom);
        if(transitTo != null)
            r_saveSetProperty(jsonobject, "transitTo", transitTo);
        return jsonobject;
    }

    protected void r_load(JsonObject jsonobject, LoadContext loadcontext) throws IOException, LoadException {
        super.r_load(jsonobject, loadcontext);
        // Each read uses the field's current value as fallback, so partial JSON leaves the other
        // fields untouched.
        actor = r_loadGetPropertyAsString(jsonobject, "actor", actor);
        function = r_loadGetPropertyAsString(jsonobject, "function", function);
        businessValue = r_loadGetPropertyAsString(jsonobject, "businessValue", businessValue);
        transitFrom = r_loadGetPropertyAsString(jsonobject, "transitFrom", transitFrom);
        transitTo = r_loadGetPropertyAsString(jsonobject, "transitTo", transitTo);
    }

    public ModelProperty getModelPropertyByName(String s) {
        if("actor".equals(s))
            return new StringModelProperty(this, "actor", "Actor", true, null);
        if("function".equals(s))
            return new StringModelProperty(this, "function", "Function", true, null);
        if("businessValue".equals(s))
            return new StringModelProperty(this, "businessValue", "Business Value", true, null);
        if("transitFrom".equals(s))
            return new StringModelProperty(this, "transitFrom", "Transit From", true, null);
        if("transitTo".equals(s))
            return new StringModelProperty(this, "transitTo", "Transit To", true, null);
        else
            return super.getModelPropertyByName(s);
    }

    // Detail owns no collection, so every name goes to the superclass.
    public PropertyReference getOrCreatePropertyReferencedBy(String s) {
        return super.getOrCreatePropertyReferencedBy(s);
    }

    // Names other than these five fall through to the superclass, which decides the return value.
    public boolean setModelPropertyAsString(String s, String s1) {
        if("actor".equals(s)) {
            setActor(s1);
            return true;
        }
        if("function".equals(s)) {
            setFunction(s1);
            return true;
        }
        if("businessValue".equals(s)) {
            setBusinessValue(s1);
            return true;
        }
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
        if("actor".equals(s))
            return getActor();
        if("function".equals(s))
            return getFunction();
        if("businessValue".equals(s))
            return getBusinessValue();
        if("transitFrom".equals(s))
            return getTransitFrom();
        if("transitTo".equals(s))
            return getTransitTo();
        else
            return super.getModelPropertyAsString(s);
    }

    public void setActor(String s) {
        // The identity test covers same object and null-to-null, and equals covers equal text.
        // modified(), the event and the ticket update run only on a real change.
        if(actor != s) {
            if(actor == null || !actor.equals(s)) {
                String s1 = actor;
                // The field is set before notifying, so listeners see the new value.
                actor = s;
                modified();
                r_firePropertyChange("actor", s1, s);
                r_updateTicketFromProject();
            }
        }
    }

    public String getActor() {
        return actor;
    }

    public void setFunction(String s) {
        if(function != s) {
            if(function == null || !function.equals(s)) {
                String s1 = function;
                function = s;
                modified();
                r_firePropertyChange("function", s1, s);
                r_updateTicketFromProject();
            }
        }
    }

    public String getFunction() {
        return function;
    }

    public void setBusinessValue(String s) {
        if(businessValue != s) {
            if(businessValue == null || !businessValue.equals(s)) {
                String s1 = businessValue;
                businessValue = s;
                modified();
                r_firePropertyChange("businessValue", s1, s);
                r_updateTicketFromProject();
            }
        }
    }

    public String getBusinessValue() {
        return businessValue;
    }

    public void setTransitFrom(String s) {
        if(transitFrom != s) {
            // Same change rule as setActor: null-to-text and text-to-null both count as changes.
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
