/*
 * Serializes a constraint model element into a constraintElement XML child under the parent. The
 * child gets an id, the common info, and one idref entry for each constrained element. It may also
 * get a value child, which holds either a reference to a model element or a literal body string.
 */
package icons;

/**
 * ConstraintElement的写入实现类
 *
 */
public class ConstraintElementWriter extends XmiElementWriter {


    /**
     * 对Constraint的UML元素进行序列化
     * @param element 待写入元素
     * @param parent 父XML节点
     * @param idResolver ID解析器
     */
    @Override
    protected XmlElement writeElement(ModelElement2 element, XmlElement parent, IdResolver idResolver) {

        XmlElement e = parent.addChild("constraintElement");

        // 输出id属性
        e.setAttribute("xmi.id",
                    idResolver.getId(element));

        XmiWriterUtil.writeCommonInfo(element, e);

        ConstraintElement c = (ConstraintElement) element;
        ModelElement2[] ce =
            c.getConstrainedElements().toMetaModelElementArray();
        // A null array from the collection counts as empty, so no constrainedElement children are
        // added.
        int count = ce == null ? 0 : ce.length;
        for (int i = 0; i < count; i++) {
            XmlElement constrainedElement = e.addChild("constrainedElement");
            constrainedElement.setAttribute("idref", idResolver.getId(ce[i]));
        }

        if (c.getValue() != null) {
            ConstraintValue constraintValue = c.getValue();
            XmlElement valueElem = e.addChild("value");
            // The referenced element takes precedence, and the body text is written only when
            // there is no element. If both are null, the value child is still added but gets no
            // attributes.
            if (constraintValue.getElement() != null) {
                idResolver.writeReference(constraintValue.getElement(), valueElem,
                                                   "idref", constraintValue);
            } else if (constraintValue.getBody() != null) {
                valueElem.setAttribute("value", constraintValue.getBody());
            }
        }

        return e;
    }
}
