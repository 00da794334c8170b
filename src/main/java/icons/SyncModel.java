package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SyncModel implements SyncConstants {

    private boolean fixedDuplicateAttr = false;
    private ArrayList changes = new ArrayList();
    private ArrayList initialValues = new ArrayList();
    private ArrayList ignoredClasses = new ArrayList();
    private ArrayList ignoredEntities = new ArrayList();

    public boolean isFixedDuplicateAttr() {
        return fixedDuplicateAttr;
    }

    public void setFixedDuplicateAttr(boolean fixedDuplicateAttr) {
        this.fixedDuplicateAttr = fixedDuplicateAttr;
    }

    public int getMode() {
        int modeValue = AppSettingsRegistry.getInstance().getSettings().getModeValue();

        switch (modeValue) {
            case '\u0001': {
                return 1;
            }

            case '\u0000': {
                return 0;
            }

            case '\u0002': {
                return 3;
            }
        }

        return 3;
    }

    public void setMode(int mode) {
        switch (mode) {
            case 1: {
                AppSettingsRegistry.getInstance().getSettings().setModeValue((char) 1);
                break;
            }

            case 0: {
                AppSettingsRegistry.getInstance().getSettings().setModeValue((char) 0);
                break;
            }

            case 3: {
                AppSettingsRegistry.getInstance().getSettings().setModeValue((char) 2);
            }
        }
    }

    public ArrayList getChanges() {
        return changes;
    }

    public void addChange(ChangeRecord2 change) {
        changes.add(change);
    }

    public ChangeRecord2 findChange(String id1, String id2, int changeType) {
        Iterator iter = changes.iterator();

        while (iter.hasNext()) {
            ChangeRecord2 change = (ChangeRecord2) iter.next();
            if (change.containsBoth(id1, id2, changeType)) {
                return change;
            }
        }

        return null;
    }

    public void addInitialValue(AttrInitialValue initialValue) {
        initialValues.add(initialValue);
    }

    public List getInitialValues() {
        return initialValues;
    }

    public AttrInitialValue findInitialValue(String id) {
        Iterator iter = initialValues.iterator();

        while (iter.hasNext()) {
            AttrInitialValue initialValue = (AttrInitialValue) iter.next();
            if (initialValue.getId().equals(id)) {
                return initialValue;
            }
        }

        return null;
    }

    public void addIgnoredClass(ModelElement2 cls) {
        ignoredClasses.add(cls);
    }

    public void removeIgnoredClass(ModelElement2 cls) {
        ignoredClasses.remove(cls);
    }

    public ArrayList getIgnoredClasses() {
        return ignoredClasses;
    }

    public void setIgnoredClasses(List classes) {
        ignoredClasses.clear();
        ignoredClasses.addAll(classes);
    }

    public boolean isIgnoredClass(ModelElement2 classModel) {
        return ignoredClasses.contains(classModel) || classModel != null && classModel.isMirrorModeElement();
    }

    public void addIgnoredEntity(ModelElement2 entity) {
        ignoredEntities.add(entity);
    }

    public void removeIgnoredEntity(ModelElement2 entity) {
        ignoredEntities.remove(entity);
    }

    public ArrayList getIgnoredEntities() {
        return ignoredEntities;
    }

    public void setIgnoredEntities(List entities) {
        ignoredEntities.clear();
        ignoredEntities.addAll(entities);
    }

    public boolean isIgnoredEntity(ModelElement2 entity) {
        return ignoredEntities.contains(entity) || entity != null && entity.isMirrorModeElement();
    }

    public boolean isChangeAllowed(String id1, String id2, String parent1, String parent2, int changeType) {
        ChangeRecord2 change = findChange(id1, id2, changeType);
        return change == null ? true : change.conflicts(id1, id2, parent1, parent2, changeType);
    }
}
