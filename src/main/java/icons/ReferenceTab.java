/*
 * Remembers the descriptor on every load. When an event hub is set and there are unsaved edits, it
 * runs the inherited save inside TabEditRecorder, so an undo or redo reloads that descriptor.
 */
package icons;

/**
 * The references tab of a use case: a reference panel whose saved edits are one transaction of the
 * details panel's event hub, so undoing them shows the references again.
 */
public class ReferenceTab extends ReferencePanel {
    private ReferenceDescriptor descriptor;
    private EventHub eventHub;

    public ReferenceTab(ReferenceDescriptor owner) {
        super(owner);
    }

    public void setEventHub(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void load(ReferenceDescriptor owner) {
        descriptor = owner;
        super.load(owner);
    }

    @Override
    public void save() {
        // With no hub there is nowhere to record, and a clean tab has nothing to undo.
        if (eventHub == null || !isDirty()) {
            super.save();
            return;
        }
        TabEditRecorder.run(eventHub, new SequenceCallback() {
            public void onComplete(Object source, boolean redone) {
                load(descriptor);
            }
        }, new Runnable() {
            public void run() {
                // Qualified super call: a plain save() here would resolve to this override and
                // re-enter it.
                ReferenceTab.super.save();
            }
        });
    }
}
