/*
 * Writes a database foreign key as a dbForeignKey XML child. The element is treated as a
 * Relationship, so its source and target become from and to id references. The other attributes
 * come from named model properties, and empty strings and null references are dropped.
 */
package icons;

public class DbForeignKeyWriter extends XmiElementWriter implements DbModelTags,
                                                               ElementWriterSupport {

    /**
     * 输出dbForeignKey UML元素
     * @param element 待输出UML元素
     * @param parent  父节点
     * @param idResolver ID解析器
     * @return XmlElement 输出的XML节点
     */
    @Override
    protected XmlElement writeElement(ModelElement2 element, XmlElement parent, IdResolver idResolver) {

        XmlElement e = parent.addChild("dbForeignKey");

        // 输出xmi.id属性
        e.setAttribute("xmi.id", idResolver.getId(element));

        // 输出对象的通用信息
        XmiWriterUtil.writeCommonInfo(element, e);

        // The cast requires every element given to this writer to be a Relationship; any other
        // type throws ClassCastException after the id and common info are already added.
        Relationship l = (Relationship) element;
        ModelElement2 ce = l.getSource();
        if (ce != null) {
            e.setAttribute("from", idResolver.getId(ce));
        }
        ce = l.getTarget();
        if (ce != null) {
            e.setAttribute("to", idResolver.getId(ce));
        }

        // identifying and syncType are always written, even when false or zero, unlike the phrase
        // and multiplicity strings.
        e.setAttribute("identifying", element.getModelPropertyAsBoolean("identifying"));
        String s = element.getModelPropertyAsString("fromPhrase");
        if (!(s == null || "".equals(s))) {
            e.setAttribute("fromPhrase", s);
        }
        s = element.getModelPropertyAsString("toPhrase");
        if (!(s == null || "".equals(s))) {
            e.setAttribute("toPhrase", s);
        }
        e.setIntAttribute("syncType",
                element.getModelPropertyAsInt("syncType"));

        // Multiplicities are read through the string-selection accessor rather than the plain
        // string accessor, and toMultiplicity is written before fromMultiplicity.
        s = element.getModelPropertyAsStringSelection(
            "toMultiplicity");
        if (!(s == null || "".equals(s))) {
            e.setAttribute("toMultiplicity", s);
        }
        s = element.getModelPropertyAsStringSelection(
            "fromMultiplicity");
        if (!(s == null || "".equals(s))) {
            e.setAttribute("fromMultiplicity", s);
        }

        // relationshipEndModel and indexColumn are written as resolver ids, and only when their
        // properties hold an element.
        ModelElement2 rem = element
                .getModelPropertyAsMetaModelElement("relationshipEndModel");
        if (rem != null) {
            e.setAttribute("relationshipEndModel",
                                        idResolver.getId(rem));
        }

        ModelElement2 indexcolumn = element
                .getModelPropertyAsMetaModelElement("indexColumn");
        if (indexcolumn != null) {
            e.setAttribute("indexColumn",
                                        idResolver.getId(indexcolumn));
        }

        return e;
    }
}
