/*
 * Supplies the model elements held in a model property's value, with an id and nickname derived
 * from the property.
 */
package icons;

import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.property.IModelProperty;

import java.util.ArrayList;

class PropertySource implements ElementSource {
    private IModelProperty property;

    public PropertySource(IModelProperty property) {
        this.property = property;
    }

    public String getId() {
        return ModelNames.propertyIdOf(property);
    }

    public String getNickname() {
        return ModelNames.propertyNicknameOf(property);
    }

    /**
     * An array value is used as is, except for a property named "references", whose elements come
     * from ReferenceHelper for the owner. A single element becomes a one-element array, and any
     * other value, including null, gives null.
     */
    public IModelElement[] getChildren(String filter) {
        Object value = property.getValue();
        IModelElement[] elements = null;
        if (value instanceof IModelElement[]) {
            if ("references".equals(property.getName())) {
                elements = ReferenceHelper.referencesOf(property.getOwner());
            } else {
                elements = (IModelElement[]) value;
            }
        } else if (value instanceof IModelElement) {
            elements = new IModelElement[] { (IModelElement) value };
        }
        // With a filter, only elements whose model type equals the filter are kept. A filter that
        // matches nothing gives an empty array, not null.
        if (filter != null && elements != null) {
            ArrayList children = new ArrayList();
            for (Object obj : elements) {
                IModelElement element = (IModelElement) obj;
                if (filter.equals(element.getModelType())) {
                    children.add(obj);
                }
            }
            elements = (IModelElement[]) children.toArray(new IModelElement[children.size()]);
        }
        return elements;
    }

    public IModelProperty getProperty() {
        return property;
    }
}
