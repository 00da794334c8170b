/*
 * A subdiagram list that, on each selection change while the panel is editable, enables the
 * panel's remove button only when an item is selected.
 */
package icons;

class PanelSubdiagramList extends SubdiagramList
{
    PanelSubdiagramList(SubdiagramPanel panel, SubdiagramController controller)
    {
        super(controller);
        this.panel = panel;
    }

    @Override
    protected void selectionChanged(SubdiagramItem selection)
    {
        super.selectionChanged(selection);
        // When read-only, the button keeps the state the panel last gave it.
        if (!panel.readOnly)
            panel.removeButton.setEnabled(getSelectedItem() != null);
    }

    final SubdiagramPanel panel;
}
