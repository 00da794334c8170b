package icons;

import java.awt.Component;
import java.io.IOException;

/**
 * Finds what a link in the text of a panel's editors stands for and opens it: a web address in the
 * browser, a model element link in the element's editor. Element links are looked up among the
 * elements of the owner's repository by name.
 */
public class ModelLinkResolver {
	private final ModelElement2 owner;
	private final ModelRepository repository;

	public ModelLinkResolver(ModelElement2 owner, ModelRepository repository) {
		this.owner = owner;
		this.repository = repository;
	}

	/** The element the link names, or null (for a web address, or a name no element has). */
	public ModelElement2 resolve(ModelLinkToken token) {
		if (token == null || token.isHyperlink || repository == null) {
			return null;
		}
		String name = token.linkText == null ? "" : ModelLinkParser.parse(token.linkText).getAddress().trim();
		return name.length() == 0 ? null : repository.findElementByName(name);
	}

	/** Opens what the link stands for; false when it stands for nothing that can be opened. */
	public boolean open(ModelLinkToken token, Component source) {
		if (token == null) {
			return false;
		}
		if (token.isHyperlink) {
			try {
				BrowserLauncher.open(token.value.trim());
				return true;
			} catch (IOException e) {
				return false;
			}
		}
		ModelElement2 element = resolve(token);
		if (element == null || element == owner) {
			return false;
		}
		ElementPopupMenu.openElement(element, source);
		return true;
	}
}
