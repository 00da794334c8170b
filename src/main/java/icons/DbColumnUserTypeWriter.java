/*
 * Writes a database column user type as a dbColumnUserType XML child. The child gets the id,
 * common info, an optional type string and an integer dbtype.
 */
package icons;

/**
 * USerTypeColumn的写入实现类
 *
 */
public class DbColumnUserTypeWriter extends XmiElementWriter implements ElementWriterSupport {

    /**
     *
     * 对DbColumnUserType的UML元素进行序列化
     * @param element 待写入元素
     * @param parent 父XML节点
     * @param idResolver ID解析器
     */
    @Override
    protected XmlElement writeElement(ModelElement2 element, XmlElement parent, IdResolver idResolver) {

        DbColumnUserType mutct = (DbColumnUserType) element;
        XmlElement e = parent.addChild("dbColumnUserType");
        // 输出xmi.id和通用信息
        e.setAttribute("xmi.id",
                                      idResolver.getId(mutct));
        XmiWriterUtil.writeCommonInfo(mutct,e);

        // 输出type和dbtype属性
        String strValue = mutct.getType();
        // The type attribute is skipped when it is null or empty, but dbtype is always written,
        // even when it is zero.
        if (strValue != null && strValue.length() > 0) {
            e.setAttribute("type", strValue);
        }
        e.setIntAttribute("dbtype", mutct.getDbType());

        return e;
    }


}
