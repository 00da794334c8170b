/*
 * Pairs the text produced by a link replacement pass with a flag that tells whether any link was
 * replaced, so callers write back only text that changed.
 */
package icons;

class LinkResult {
    
    private String text;
    private boolean changed;
    final LinkUpdater owner;

    public LinkResult(LinkUpdater owner, String text, boolean changed) {
        this.owner = owner;
        setText(text);
        setChanged(changed);
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }
}
