/*
 * Value source for an editor toggle: it reads the editor state from the global controller and
 * writes visibility to user preferences.
 */
package icons;

class ShowEditorToggleAction extends ValueSource {

    final ActionOwner owner;

    ShowEditorToggleAction(ActionOwner owner) {
        this.owner = owner;
    }

    @Override
    public Object getValue() {
        return ApplicationModel.getInstance().getController().getEditorState();
    }

    @Override
    public void setValue(Object value) {
        owner.dismissMenus();
        // Non-Boolean values are ignored, though menus are still dismissed first.
        if (value instanceof Boolean) {
            UserPreferences.getInstance().setEditorVisible(((Boolean) value).booleanValue());
        }
    }

    @Override
    public boolean isEnabled() {
        // Enabled only while the global controller reports an editor available.
        return ApplicationModel.getInstance().getController().isEditorAvailable();
    }
}
