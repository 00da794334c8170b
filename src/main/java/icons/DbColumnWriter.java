/*
 * Writes a database column as a dbColumn XML child. The id and common info come first, then the
 * scalar column settings and an optional reference to an attribute model. Two reference lists
 * follow, for foreign key constraints and user types; both are written through XmiWriterUtil, with
 * this writer passed along.
 */
package icons;

public class DbColumnWriter extends XmiElementWriter implements ElementWriterSupport {

    /**
     * 输出dbColumn UML元素
     * @param element 待输出UML元素
     * @param parent  父节点
     * @param idResolver ID解析器
     * @return XmlElement 输出的XML节点
     */
    @Override
    protected XmlElement writeElement(ModelElement2 element, XmlElement parent, IdResolver idResolver) {
        DbColumn dbColumn = (DbColumn) element;
        XmlElement e = parent.addChild("dbColumn");

        // 输出xmi.id属性
        e.setAttribute("xmi.id", idResolver.getId(dbColumn));

        // 输出对象的通用信息
        XmiWriterUtil.writeCommonInfo(dbColumn, e);

        // 输出defaultValue属性
        String defaultValue = dbColumn.getDefaultValue();
        // Optional strings (default value, type name, check constraint and both id generator
        // fields) are written only when non-empty. The int and boolean settings are written
        // unconditionally.
        if (defaultValue != null && defaultValue.length() > 0) {
            e.setAttribute("defaultValue", defaultValue);
        }
        // 输出type属性
        e.setIntAttribute("type", dbColumn.getType());
        // 输出nullable属性
        e.setAttribute("nullable", dbColumn.isNullable());
        // 输出unique属性
        e.setAttribute("unique", dbColumn.isUnique());
        // 输出primaryKey属性
        e.setAttribute("primaryKey", dbColumn.isPrimaryKey());
        // 输出typeName属性
        String typeName = dbColumn.getTypeName();
        if (typeName != null && typeName.length() > 0) {
            e.setAttribute("typeName", typeName);
        }
        // 输出checkConstraint属性
        String checkConstraint = dbColumn.getCheckConstraint();
        if (checkConstraint != null && checkConstraint.length() > 0) {
            e.setAttribute("checkConstraint", checkConstraint);
        }
        // 输出length属性
        e.setIntAttribute("length", dbColumn.getLength());
        // 输出scale属性
        e.setIntAttribute("scale", dbColumn.getScale());
        // 输出idGenerator属性
        String ig = dbColumn.getIdGenerator();
        if (ig != null && ig.length() > 0) {
            e.setAttribute("idGenerator", ig);
        }
        // 输出idGeneratorKey属性
        ig = dbColumn.getIdGeneratorKey();
        // The local ig is reused for the generator key. Each value is tested on its own, so either
        // attribute can appear without the other.
        if (ig != null && ig.length() > 0) {
            e.setAttribute("idGeneratorKey", ig);
        }
        // 输出syncType属性
        e.setIntAttribute("syncType", dbColumn.getSyncType());

        // 输出属性模型的引用
        Attribute attribute = dbColumn.getAttributeModel();
        // The attribute model is not nested; it is stored as the id that the resolver gives for
        // it.
        if (attribute != null) {
            e.setAttribute("ATTR_EXTENSIONibuteModel", idResolver.getId(attribute));
        }

        // 输出foreignKeyConstraints属性
        XmiWriterUtil.writeReferences(dbColumn, "foreignKeyConstraints", e, "foreignKeyConstraints", idResolver, this);

        // 输出columnUserTypes属性
        XmiWriterUtil.writeReferences(dbColumn, "userTypes", e, "columnUserTypes", idResolver, this);
        // Before returning, the foreign key constraints and user types are written as reference
        // lists. The userTypes property appears in the XML under the name columnUserTypes.
        return e;
    }
}
