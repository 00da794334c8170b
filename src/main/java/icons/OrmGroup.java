/*
 * Popup group whose text is the ORM message passed through withMnemonic with 'O', with an empty
 * icon. Each getChildren call builds a new nested group of ORM items and returns it as a
 * one-element array. The items fall into four separated blocks: the package item; the mapping
 * item; the id, reverse classes, query, version, sync-to-ERD, cascade and lazy items; and the
 * schema and sync items. The owner factory is stored but not read here.
 */
package icons;

import com.intellij.openapi.actionSystem.ActionGroup;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DefaultActionGroup;

import java.util.ArrayList;

class OrmGroup extends ActionGroup
{
    final OrmMenuFactory owner;

    public OrmGroup(OrmMenuFactory owner) {
        this.owner = owner;
        setPopup(true);
        getTemplatePresentation().setText(ToolbarAction.withMnemonic(Messages.getInstance().getString("ORM"), 'O', true));
        getTemplatePresentation().setIcon(IconLoader.getIcon("icons/toolbar/empty.gif"));
    }

    public AnAction[] getChildren(AnActionEvent event) 
    {
        // The list only ever receives ormGroup, so the returned array always has length one.
        java.util.List<AnAction> lAnAction = new ArrayList<AnAction>();

        DefaultActionGroup ormGroup = new DefaultActionGroup();

        AnAction mappingItem = new OrmMappingItem();

        ormGroup.add(new OrmPackageItem());

        ormGroup.addSeparator();
        ormGroup.add(mappingItem);

        ormGroup.addSeparator();
        ormGroup.add(new OrmIdItem());
        ormGroup.add(new ReverseJavaClassesItem());
        ormGroup.add(new OrmQueryItem());
        ormGroup.add(new OrmVersionItem());
        ormGroup.add(new SyncToErdItem());
        ormGroup.add(new OrmCascadeItem());
        ormGroup.add(new OrmLazyItem());

        ormGroup.addSeparator();
        ormGroup.add(new OrmSchemaItem());
        ormGroup.add(new OrmSyncItem());

        lAnAction.add(ormGroup);
        // Because the array is sized to the list, toArray fills and returns this same array.
        AnAction result[] = new AnAction[lAnAction.size()];
        return lAnAction.toArray(result);
    }
}
