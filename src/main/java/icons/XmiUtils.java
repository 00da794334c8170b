package icons;

import java.util.Iterator;

public class XmiUtils
{

	/**
	 * Retrieve the XMI.extension node.
	 *
	 *@param element  the current XML node
	 *@return  the extension XML node
	 */
	public static XmlElement getExtension(XmlElement element)
	{
		return element.getChild("XMI.extension", 0);
	}

	/**
	 * Retrieve the iterator on the XMI.extension node
	 *
	 *@param node  the current XML node
	 *@return the extension iterator
	 */
	public static Iterator getExtensionIterator(XmlElement node)
	{
		return node.getChildren("XMI.extension");
	}

	/**
	 * Resolve a datatype reference. The reference can point to a datatype or an anonymous type.
	 */
	public static TypedReference readTypedReference(XmlElement node,
			ModelElement2 element, String name, ImportContext context)
	{
		// Type lookup order: idref on the first child, idref on a nested Foundation.Core.DataType,
		// the importer's type id, then a type reference. Each later step runs only when earlier
		// ones yield null.
		String id = null;
		String mref = null;
		String type = null;
		XmlElement p = node.getChild(name, 0);

		if(p != null && p.getChildCount() > 0)
		{
			XmlElement q = p.getChildAt(0);
			id = q.getAttribute("xmi.idref", null);
			if(id == null)
			{
				XmlElement r = q.getChild("Foundation.Core.DataType", 0);
				if(r != null)
					id = r.getAttribute("xmi.idref", null);
			}
			if(id == null)
			{
				id = context.getImporter().resolveTypeId(context, q);
			}
			if(id == null)
			{
				mref = context.getImporter().resolveTypeReference(q, context);
			}
		}

		// Write also typeModifier/genericType to the associatee
		XmlElement xx = getExtension(node);

		// typeModifier is written straight onto the element, while genericType travels only in the
		// returned reference.
		if(xx != null)
		{
			XmlElement yy = xx.getChild("typeModifier", 0);

			if(yy != null)
				element.setModelPropertyAsStringSelection("typeModifier", yy.getAttribute(
						"xmi.value", null));

			XmlElement zz = xx.getChild("genericType", 0);

			if(zz != null)
			{
				String z = zz.getAttribute("xmi.value", null);
				if(z != null)
					type = z;
			}
		}
		return new TypedReference(id, null, mref, type);
	}

	/**
	 * Connect a TypedReference to a ModelElement2
	 */
	public static void applyReference(ModelElement2 child, String name,
			TypedReference ref, ImportContext context)
	{
		// An imported object found by typeId takes precedence over typeReference. The property
		// named by name must be a ModelValueProperty or the cast fails.
		Object datatype = context.getImportedObject((ref == null ? null : ref.typeId));

		if(datatype == null && ref != null)
			datatype = ref.typeReference;

		if(datatype != null)
		{
			ModelValueProperty p = (ModelValueProperty) child
					.getModelPropertyByName(name);

			// String, ModelElement2 and other values go to different setValue overloads.
			if(datatype instanceof String)
			{
				p.setValue((String) datatype);
			}
			else if(datatype instanceof ModelElement2)
			{
				p.setValue((ModelElement2) datatype);
			}
			else
			{
				p.setValueFromObject(datatype);
			}
		}

		if(ref == null || ref.genericType == null)
			return;

		// The generic type is registered even when no datatype was resolved.
		ApplicationManager.getInstance().getGenericTypeRegistry().registerGenericType(ref.genericType, child, name);
	}

	/**
	 * Retrieve the value of the idref attribute
	 */
	public static String readIdRef(XmlElement node, String name)
	{
		XmlElement p = node.getChild(name, 0);
		String id = null;

		if(p != null)
		{
			// Only the first child of the named node supplies the idref.
			XmlElement q = p.getChildAt(0);

			if(q != null)
				id = q.getAttributeValue("xmi.idref");
		}

		return id;
	}

	/**
	 * Link the base class to a class or interface
	 */
	public static void linkBaseClassifier(ModelElement2 base, String id,
			ImportContext context)
	{
		// An unknown id leaves baseClassifier unchanged.
		ModelElement2 parent = context.getImportedElement(id);

		if(parent != null)
		{
			((ModelValueProperty) base.getModelPropertyByName("baseClassifier"))
					.setValue(parent);
		}
	}
}
