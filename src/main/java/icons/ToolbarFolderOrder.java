/*
 * Sorts a toolbar folder's children into a new array, using one shared instance created on first
 * use.
 */
package icons;

import java.util.Arrays;
import java.util.Comparator;

import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObject;

/**
 * Orders the children of a toolbar folder. Mode 0 sorts them by name; any other mode puts
 * sub-folders (separators and groups) first and sorts each part by name. Names compare without
 * regard to case.
 */
public class ToolbarFolderOrder {
    public static final int BY_NAME = 0;
    public static final int FOLDERS_FIRST = 1;

    private static ToolbarFolderOrder instance;

    /**
     * Synchronized so that two threads asking at once get the same instance.
     */
    public static synchronized ToolbarFolderOrder getInstance() {
        if (instance == null) {
            instance = new ToolbarFolderOrder();
        }
        return instance;
    }

    /**
     * Returns the children in their new order; the given array is not changed. The folder is the
     * one that holds them.
     */
    public DataObject[] orderChildren(DataObject[] children, DataFolder folder, final int orderMode) {
        // A null array gives an empty result; otherwise the copy is shallow, so the same objects
        // come back in a new order.
        DataObject[] ordered = children == null ? new DataObject[0] : children.clone();
        Arrays.sort(ordered, new Comparator<DataObject>() {
            @Override
            public int compare(DataObject a, DataObject b) {
                // With folders first, a folder sorts before any non-folder whatever the names, so
                // a folder "Zoom" comes before a file "apple".
                if (orderMode != BY_NAME) {
                    boolean fa = a instanceof DataFolder;
                    boolean fb = b instanceof DataFolder;
                    if (fa != fb) {
                        return fa ? -1 : 1;
                    }
                }
                // Arrays.sort on objects is stable, so names that differ only in case keep their
                // input order.
                return String.CASE_INSENSITIVE_ORDER.compare(a.getName(), b.getName());
            }
        });
        return ordered;
    }
}
