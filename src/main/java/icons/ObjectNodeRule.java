/*
 * Rule that names its state ObjectNode. During validation of an ObjectNodeElement, it reads the
 * baseClassifier attribute and queues a BaseClassifierFix, so the value is applied later rather
 * than set on the node directly.
 */
package icons;

import java.util.Collection;
import java.util.Map;

/**
 * Rule for ObjectNode elements; defers setting the base classifier to a fix.
 */
public class ObjectNodeRule extends ValidationRule {

    @Override
    public void collectResults(ModelElement2 owner, XmlElement xmlElement,
                                  RuleCollector collector, ResultCollection resultCollection, Collection ownedElements,
                                  Map classifiedElements) {
        return;
    }

    @Override
    public void prepare(XmlElement ruleContext, ValidationContext vctx,
        ValidationResults results) {
        applyStateName("ObjectNode");
    }

    @Override
    public void validateElement(XmlElement xnode, ModelElement2 newElement,
                                      ValidationContext version, ValidationResults results2) {
        if( newElement instanceof ObjectNodeElement){
           ObjectNodeElement node = (ObjectNodeElement) newElement;
            // The attribute is read straight from the XML node. An absent attribute returns null
            // here and no fix is queued.
            String defaultValue = findAttribute("baseClassifier", xnode);
            if( defaultValue != null ) {
               // The fix keeps both the node and the raw attribute string, so the string is
               // interpreted when the fixes run.
               results2.fixes.add(new BaseClassifierFix(node, defaultValue));
            }
        }
    }

}
