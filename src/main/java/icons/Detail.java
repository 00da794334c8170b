/*
 * Holds five optional text fields for a described model element and connects them to the save,
 * load and name-based property access that DescribedElement provides. r_save writes only the
 * fields that are non-null. r_load reads the fields back after the superclass has loaded its own
 * data. The string-keyed get and set methods send each of the five names to the typed accessors
 * and pass any other name to the superclass. Each setter follows one sequence on a real change:
 * store the value, call modified(), fire a property change with the old and new values, then call
 * r_updateTicketFromProject.
 */
package icons;

import java.io.IOException;

@SuppressWarnings({"serial", "unused", "rawtypes"})
public class Detail extends DescribedElement implements StoryDetail {

    // Property keys for the five fields. The method bodies below spell the same strings out
    // literally, so renaming a key means changing both the constant and every literal.
    public static final String ACTOR = "actor";
    public static final String FUNCTION = "function";
    public static final String BUSINESS_VALUE = "businessValue";
    public static final String TRANSIT_FROM = "transitFrom";
    public static final String TRANSIT_TO = "transitTo";
    // Null means not set: r_save skips a null field, so no key is written for it.
    private String actor;
    private String function;
    private String businessValue;
    private String transitFrom;
    private String transitTo;

    // All five fields start null, so a new detail saves only what the superclass writes.
    public Detail(Project project) {
        super(project);
        actor = null;
        function = null;
        businessValue = null;
        transitFrom = null;
        transitTo = null;
    }

    // Adds one key per non-null field to the superclass JSON object. An empty string is still
    // written, because only null is tested.
    protected JsonObject r_save(SaveContext saveContext) throws IOException {
        JsonObject json = super.r_save(saveContext);
        if(actor != null)
            r_saveSetProperty(json, "actor", actor);
        if(function != null)
            r_saveSetProperty(json, "function", function);
        if(businessValue != null)
            r_saveSetProperty(json, "businessValue", businessValue);
        if(transitFrom != null)
            r_saveSetProperty(json, "transitFrom", transitFrom);
        if(transitTo != null)
            r_saveSetProperty(json, "transitTo", transitTo);
        return json;
    }

    // The superclass loads first. Each read then passes the field's current value as the third
    // argument, and right after construction that value is null.
    protected void r_load(JsonObject json, LoadContext loadContext) throws IOException, LoadException {
        super.r_load(json, loadContext);
        actor = r_loadGetPropertyAsString(json, "actor", actor);
        function = r_loadGetPropertyAsString(json, "function", function);
        businessValue = r_loadGetPropertyAsString(json, "businessValue", businessValue);
        transitFrom = r_loadGetPropertyAsString(json, "transitFrom", transitFrom);
        transitTo = r_loadGetPropertyAsString(json, "transitTo", transitTo);
    }

    // Builds a new StringModelProperty on every call, giving the key and a display label. Names it
    // does not match fall through to the superclass.
    public ModelProperty getModelPropertyByName(String name) {
        if("actor".equals(name))
            return new StringModelProperty(this, "actor", "Actor", true, null);
        if("function".equals(name))
            return new StringModelProperty(this, "function", "Function", true, null);
        if("businessValue".equals(name))
            return new StringModelProperty(this, "businessValue", "Business Value", true, null);
        if("transitFrom".equals(name))
            return new StringModelProperty(this, "transitFrom", "Transit From", true, null);
        if("transitTo".equals(name))
            return new StringModelProperty(this, "transitTo", "Transit To", true, null);
        else
            return super.getModelPropertyByName(name);
    }

    // Detail has no element-collection property of its own, so every name goes to the superclass.
    public PropertyReference getOrCreatePropertyReferencedBy(String name) {
        return super.getOrCreatePropertyReferencedBy(name);
    }

    // Returns true once one of the five keys matches, even if the setter finds the value unchanged
    // and does nothing. For any other name it returns what the superclass reports.
    public boolean setModelPropertyAsString(String name, String value) {
        if("actor".equals(name)) {
            setActor(value);
            return true;
        }
        if("function".equals(name)) {
            setFunction(value);
            return true;
        }
        if("businessValue".equals(name)) {
            setBusinessValue(value);
            return true;
        }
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

    // Returns the raw field, which may be null. Unknown keys are answered by the superclass.
    public String getModelPropertyAsString(String name) {
        if("actor".equals(name))
            return getActor();
        if("function".equals(name))
            return getFunction();
        if("businessValue".equals(name))
            return getBusinessValue();
        if("transitFrom".equals(name))
            return getTransitFrom();
        if("transitTo".equals(name))
            return getTransitTo();
        else
            return super.getModelPropertyAsString(name);
    }

    // The reference test cheaply skips the no-op cases, including null to null. The inner test
    // covers a null field receiving a value, and equals covers equal strings held in different
    // objects. Example: with actor "A", a new String "A" passes the first test but fails the
    // second, so no event fires. Setting null instead passes both tests and fires a change from
    // "A" to null.
    public void setActor(String value) {
        if(actor != value) {
            if(actor == null || !actor.equals(value)) {
                // The old value is captured before the assignment so the event can report both
                // values.
                String oldValue = actor;
                actor = value;
                modified();
                r_firePropertyChange("actor", oldValue, value);
                r_updateTicketFromProject();
            }
        }
    }

    public String getActor() {
        return actor;
    }

    // Same null-safe change test and notification order as setActor, under the key "function".
    public void setFunction(String value) {
        if(function != value) {
            if(function == null || !function.equals(value)) {
                String oldValue = function;
                function = value;
                modified();
                r_firePropertyChange("function", oldValue, value);
                r_updateTicketFromProject();
            }
        }
    }

    public String getFunction() {
        return function;
    }

    // Same change test and sequence as setActor, under the key "businessValue".
    public void setBusinessValue(String value) {
        if(businessValue != value) {
            if(businessValue == null || !businessValue.equals(value)) {
                String oldValue = businessValue;
                businessValue = value;
                modified();
                r_firePropertyChange("businessValue", oldValue, value);
                r_updateTicketFromProject();
            }
        }
    }

    public String getBusinessValue() {
        return businessValue;
    }

    // Same change test and sequence as setActor, under the key "transitFrom".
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

    // Same change test and sequence as setActor, under the key "transitTo".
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
