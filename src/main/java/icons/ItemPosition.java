/*
 * A Selection that carries its owning panel, a thumbnail, a slot and a span.
 */
package icons;

class ItemPosition extends Selection {
    final DiagramsPanel owner;
    public DiagramThumbnail item;
    public int slot;
    public int span;

    ItemPosition(final DiagramsPanel owner) {
        this.owner = owner;
    }
}
