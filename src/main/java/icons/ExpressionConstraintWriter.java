/*
 * Writes an expression constraint as a constraint XML child with its id, common info, an optional
 * expression string, and from and to references.
 */
package icons;

/**
 * ExpressionConstraint的写入实现类
 *
 */
public class ExpressionConstraintWriter extends XmiElementWriter implements ElementWriterSupport {


    /**
     * 对ExpressionConstraint的UML元素进行序列化
     * @param element 待写入元素
     * @param parent 父XML节点
     * @param idResolver ID解析器
     */
    @Override
    protected XmlElement writeElement(ModelElement2 element, XmlElement parent, IdResolver idResolver) {

        XmlElement e = parent.addChild("constraint");

        // 输出id属性
        e.setAttribute("xmi.id",
                    idResolver.getId(element));

        XmiWriterUtil.writeCommonInfo(element, e);

        String s = element.getModelPropertyAsString("expression");
        if (!(s == null || "".equals(s))) {
            e.setAttribute("expression", s);
        }

        // The element is cast to Relationship to get its source and target, so any other type
        // throws ClassCastException after the earlier attributes have been added.
        Relationship l = (Relationship) element;
        ModelElement2 ce = l.getSource();
        if (ce != null) {
            e.setAttribute("from", idResolver.getId(ce));
        }
        ce = l.getTarget();
        if (ce != null) {
            e.setAttribute("to", idResolver.getId(ce));
        }

        return e;
    }
}
