/*
 * Writes a duration constraint as a durationConstraint XML child with its id and common info. It
 * adds id references to the start and end time elements, both taken from model properties.
 */
package icons;

/**
 * DurationConstraintWriter类用于DurationConstraint对象序列化工作.
 * @see DurationConstraint
 *
 */
public class DurationConstraintWriter
        extends XmiElementWriter
        implements TimeConstraintSupport, ElementWriterSupport, ExtensionWriterSupport {

    /**
     * 将ModelElement2对象序列化到父XmlElement中作为子节点.
     *
     * @param modelElement ModelElement2要被序列化元素
     * @param parameter    父XmlElement元素
     * @param idResolverArg RefID解析器
     * @return XmlElement序列化的子元素
     */
    @Override
    protected XmlElement writeElement(ModelElement2 modelElement, XmlElement parameter, IdResolver idResolverArg) {
    	XmlElement e = parameter.addChild("durationConstraint");
        e.setAttribute("xmi.id",
    			idResolverArg.getId(modelElement));
        
        XmiWriterUtil.writeCommonInfo(modelElement,e);
        // 输出startTime属性
        ModelElement2 startTime =
            modelElement.getModelPropertyAsMetaModelElement(
                "startTime");
        // Start and end are independent; each attribute is left out when its property holds no
        // element, so a constraint may carry only one bound.
        if (startTime != null) {
            e.setAttribute("startTime", 
            		idResolverArg.getId(startTime));
        }
        // 输出endTime属性
        ModelElement2 endTime =
            modelElement.getModelPropertyAsMetaModelElement(
                "endTime");
        if (endTime != null) {
            e.setAttribute("endTime", 
            		idResolverArg.getId(endTime));
        }
        return e;
    }
}
