/*
 * Implements the plugin use case description reader. Each plugin model element is unwrapped to its
 * meta model element and passed to the formatter, which returns the html name-value or value text.
 * An element that is not a MetaModelElementWrapper fails the cast.
 */
package icons;

import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IUseCaseDescriptionReader;

class UseCaseDescriptionReader implements IUseCaseDescriptionReader{

    private UseCaseDescriptionFormatter descriptionReader;

    /**
     * 持有者
     */
    final AppContext4 owner;

    /**
     * 构造器
     */
    UseCaseDescriptionReader(AppContext4 owner, UseCaseDescriptionFormatter descriptionReader){
        this.owner = owner;

        this.descriptionReader = descriptionReader;
    }

    public String readHtmlNameValue(IModelElement modelelement){
        return descriptionReader.formatNameValue(((MetaModelElementWrapper) modelelement).getMetaModelElement());
    }

    public String readHtmlValue(IModelElement modelelement){
        return descriptionReader.formatValue(((MetaModelElementWrapper) modelelement).getMetaModelElement());
    }
}
