/*
 * Writes a foreign key constraint as a dbForeignKeyConstraint XML child with its id and common
 * info. It adds id references to the foreign key and to the referenced column, each read from the
 * element's model properties.
 */
package icons;

public class DbForeignKeyConstraintWriter extends XmiElementWriter implements
                                                                    ElementWriterSupport {

    /**
     * 输出dbForeignKeyConstraint UML元素
     * @param element 待输出UML元素
     * @param parent  父节点
     * @param idResolver ID解析器
     * @return XmlElement 输出的XML节点
     */
    @Override
    protected XmlElement writeElement(ModelElement2 element, XmlElement parent, IdResolver idResolver) {

        XmlElement e = parent.addChild("dbForeignKeyConstraint");

        // 输出xmi.id属性
        e.setAttribute("xmi.id", idResolver.getId(element));

        // 输出对象的通用信息
        XmiWriterUtil.writeCommonInfo(element, e);

        // 输出foreignKey属性
        ModelElement2 foreignKey = element.getModelPropertyAsMetaModelElement(
            "foreignKey");
        // The two references are optional and independent. A property that holds no element leaves
        // its attribute out rather than producing an empty id.
        if (foreignKey != null) {
            e.setAttribute("foreignKey",
                                        idResolver.getId(foreignKey));
        }

        // 输出refColumn属性
        ModelElement2 refColumn = element.getModelPropertyAsMetaModelElement(
            "refColumn");
        if (refColumn != null) {
            e.setAttribute("refColumn",
                                        idResolver.getId(refColumn));
        }
        return e;

    }
}
