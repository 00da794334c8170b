/*
 * Writes a database check constraint as a dbCheckConstraint XML child of the given parent. The
 * child carries the id and common info, and the check expression text when one is set.
 */
package icons;

public class DbCheckConstraintWriter extends XmiElementWriter implements DbModelTags,
                                                                 ElementWriterSupport {

    /**
     * 输出dbCheckConstraint UML元素
     * @param element 待输出UML元素
     * @param parent  父节点
     * @param idResolver ID解析器
     * @return XmlElement 输出的XML节点
     */
    @Override
    protected XmlElement writeElement(ModelElement2 element, XmlElement parent, IdResolver idResolver) {
        XmlElement e = parent.addChild("dbCheckConstraint");

        // 输出xmi.id属性
        e.setAttribute("xmi.id", idResolver.getId(element));

        // 输出对象的通用信息
        XmiWriterUtil.writeCommonInfo(element, e);

        // 输出checkConstraint属性
        String checkConstraint = element.getModelPropertyAsString("checkConstraint");
        // Null and empty strings both leave the attribute out, so an empty expression and a
        // missing one produce the same XML.
        if(checkConstraint != null && !"".equals(checkConstraint)){
            e.setAttribute("checkConstraint", checkConstraint);
        }

        return e;
    }
}
