/*
 * List model holding CompletionItems built from a DiagramElement array. The items are rebuilt
 * wholesale on each refresh.
 */
package icons;

import java.util.ArrayList;

import javax.swing.AbstractListModel;

class CompletionListModel extends AbstractListModel {
    private ArrayList items = new ArrayList(200);
    final CompletionList owner;

    CompletionListModel(CompletionList owner) {
        this.owner = owner;
    }

    public Object getElementAt(int index) {
        return items.get(index);
    }

    public int getSize() {
        return items.size();
    }

    final void setItems(DiagramElement[] model, CompletionContext context) {
        items.clear();
        // A null array leaves the list empty.
        if (model != null) {
            for (int i = 0, total = model.length; i < total; i++) {
                CompletionItem item = new CompletionItem(owner, model[i]);
                items.add(item);
            }
        }
        // The context may adjust the item list before listeners are told that the contents
        // changed. The notification then covers the whole list as it ends up.
        context.updateItems(items);
        fireContentsChanged(this, 0, getSize());
    }
}
