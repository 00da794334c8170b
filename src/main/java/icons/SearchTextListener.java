/*
 * Runs a search each time the field reports text, storing whether it matched and hiding any stale
 * status message.
 */
package icons;

class SearchTextListener implements SearchFieldListener {
    final TextToolBar owner;

    SearchTextListener(TextToolBar owner) {
        this.owner = owner;
    }

    public void onSearchText(String name) {
        owner.searchAllText = owner.editor.findText(name);
        owner.statusLabel.setVisible(false);
    }
}
