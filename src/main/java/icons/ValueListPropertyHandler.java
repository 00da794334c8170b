/*
 * Loads a value list property by merging the name attributes of its XML child entries into the
 * owner's ValueList. This happens only for owners the report's pending data has not registered;
 * writing is declined.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ValueListPropertyHandler implements PropertyHandler {
	public boolean writeProperty(
		String name,
		ModelProperty property,
		Object value,
		XmlElement props,
		SaveContext context) {
		return false;
	}

	public boolean readProperty(
		String name,
		ModelProperty property,
		XmlElement props,
		LoadReport report,
		LoadStack contextStack) {
		ValueListElement hiddenModel =
			(ValueListElement)
				property.getModelPropertyOwner().getOwnerAsMetaModelElement();
		// A registered owner makes readProperty return false without reading anything.
		if (!report.pending.isRegistered(hiddenModel)) {
			Collection<String> sr = new ArrayList<String>();

			// Only the first child element with this name is read, and entries without a name
			// attribute are dropped.
			Iterator itr = props.getChild(name, 0).childIterator();
			while (itr.hasNext()) {
				XmlElement t = (XmlElement) itr.next();
				String name2 = t.getString(XmlKeys.toKey("name"), (String) null);
				if (name2 != null)
					sr.add(name2);
			}

			// add the names that are not in the list yet
			ValueList sb = hiddenModel.getValueList();
			itr = sr.iterator();
			while (itr.hasNext()) {
				String t = (String) itr.next();
				// Names already in the list are skipped, so repeated names give one StringValue
				// each.
				if (sb.getMetaModelElementByName(t) == null)
					sb.addMetaModelElement(report.getModel().createElement("StringValue", t));
			}
			return true;
		}
		return false;
	}
}
