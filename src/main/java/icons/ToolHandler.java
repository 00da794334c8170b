/*
 * Implemented by a tool panel so its host can query and drive it without knowing the panel's type.
 */
package icons;

/**
 * What the host of a tool panel asks of it: whether it can close, events about its element,
 * whether it takes drops, and to focus or rebuild its voice buttons.
 */
public interface ToolHandler {
	boolean canClose(ValidationReport report);

	void handleEvent(ToolEvent event);

	boolean allowsDrop();

	void focusVoiceButton();

	void rebuildButtons();
}
