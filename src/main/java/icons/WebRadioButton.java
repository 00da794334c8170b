/*
 * Holder keeping an ordered list of WebRadioButtonItem instances, plus a line spacing, a selected
 * instance and an orientation, with the two ints defaulting from ModelDefaults. Each mutator
 * except the one-argument setSelectedInstance takes a ChangeSet, adds a binding to it before
 * changing state and then notifies the owning element. List edits send the affected instance under
 * "addedInstance", "removedInstance" or "movedInstance".
 */
package icons;

import java.util.Iterator;

public class WebRadioButton extends ElementHolder {
    public final static int defaultLineSpacing;
    public final static int defaultOrientation;

    static {
        defaultLineSpacing = ((Long) ModelDefaults.getDefault(
            "WFWebRadioButton",
            "lineSpacing")).intValue();
        defaultOrientation = ((Long) ModelDefaults.getDefault(
            "WFWebRadioButton",
            "orientation")).intValue();
    }

    private ElementList instances;
    private int lineSpacing = defaultLineSpacing;
    private WebRadioButtonItem selectedInstance;
    private int orientation = defaultOrientation;

    public WebRadioButton(ComponentNode element) {
        super(element);
        // The list is created at construction, so the instance methods below never see a null
        // list.
        setInstances(new ElementList());
    }

    private void setInstances(ElementList instances) {
        this.instances = instances;
    }

    private ElementList getInstances() {
        return instances;
    }

    public void addInstance(WebRadioButtonItem instance, ChangeSet changes) {
        // An index of -1 makes insertInstance append.
        insertInstance(-1, instance, changes);
    }

    public void insertInstance(int index, WebRadioButtonItem instance, ChangeSet changes) {
        changes.add(new InstanceListBinding(this, instance, true));
        ElementList instances = getInstances();

        // Indexes from 0 to size - 1 insert before the existing item; any other index appends, so
        // with 3 items both 3 and 7 add at the end.
        if (index >= 0 && index < instances.size()) {
            instances.add(index, instance);
        } else {
            instances.add(instance);
        }

        getElement().notifyChange(
            "addedInstance", instance);
    }

    public void removeInstance(WebRadioButtonItem instance, ChangeSet changes) {
        // The binding and the notification happen whatever remove finds in the list.
        changes.add(new InstanceListBinding(this, instance, false));
        getInstances().remove(instance);
        getElement().notifyChange(
            "removedInstance", instance);
    }

    public void moveInstance(WebRadioButtonItem instance, int toIndex, ChangeSet changes) {
        changes.add(new InstanceMoveBinding(this, instance));
        getInstances().moveTo(instance, toIndex);
        getElement().notifyChange(
            "movedInstance", instance);
    }

    public WebRadioButtonItem getInstance(int index) {
        return (WebRadioButtonItem)
            getInstances().get(index);
    }

    public int indexOfInstance(WebRadioButtonItem child) {
        return getInstances().indexOf(child);
    }

    public Iterator getInstanceIterator() {
        return getInstances().iterator();
    }

    public int getInstanceCount() {
        return getInstances().size();
    }

    public void setLineSpacing(int lineSpacing, ChangeSet changes) {
        changes.add(new LineSpacingBinding(this));

        this.lineSpacing = lineSpacing;
        getElement().notifyChanged(
            "lineSpacing");
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public void setSelectedInstance(WebRadioButtonItem child) {
        // Builds its own ChangeSet and submits it on every call, with no same-value check,
        // recording the previous and the new selection.
        ChangeSet changes = new ChangeSet();
        WebRadioButtonItem oldSelectedInstance = getSelectedInstance();
        setSelectedInstance(child, changes);
        changes.recordChange(oldSelectedInstance, child);
        submitCommand(changes);
    }

    public void setSelectedInstance(WebRadioButtonItem child, ChangeSet changes) {
        changes.add(new SelectedInstanceBinding(this));

        // The selection is stored as given; nothing here checks it against the instance list.
        this.selectedInstance = child;
        getElement().notifyChanged(
            "selectedInstance");
    }

    public WebRadioButtonItem getSelectedInstance() {
        return selectedInstance;
    }

    public void setOrientation(int orientation, ChangeSet changes) {
        changes.add(new OrientationBinding(this));

        this.orientation = orientation;
        getElement().notifyChanged(
            "orientation");
    }

    public int getOrientation() {
        return orientation;
    }
}
