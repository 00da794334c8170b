/*
 * Writes one custom content item into a container of a report template. The title is added as a
 * styled label, the body as a note, and then each child item of the content definition goes to the
 * handler that DocumentHandlerFactory makes for it, with the same container, data and context.
 */
package icons;

/**
 * Writes a custom content of a report template: its title as a label, its body as text, then the
 * items of its content definition for the same object.
 */
public class CustomContentBuilder extends BaseTreeBuilder {

	public void build(ItemType itemType, Object target, Object data, ActionContext context) {
		// The item type must be a CustomContent and the target an ItemContainer; any other type
		// fails at these casts.
		CustomContent content = (CustomContent) itemType;
		ItemContainer container = (ItemContainer) target;
		// The style is looked up once and used only for the title label.
		int style = context.getStyleId(content);
		if (content.getTitle() != null && content.getTitle().length() > 0) {
			container.add(new LabelItem(content.getTitle(), style));
		}
		if (content.getBody() != null && content.getBody().length() > 0) {
			container.add(new NoteItem(content.getBody()));
		}
		ContentDefinition definition = content.getContent();
		ItemType[] items = definition == null ? null : definition.getChildItems();
		// A missing definition or missing child items simply ends the build after the title and
		// body.
		if (items != null) {
			for (ItemType item : items) {
				PropertyHandler3 handler = DocumentHandlerFactory.getInstance().createHandler(item);
				// Child items that have no handler are skipped without any message.
				if (handler != null) {
					handler.handle(item, container, data, context);
				}
			}
		}
	}
}
