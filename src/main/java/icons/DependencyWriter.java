/*
 * Configures the relationship writer for dependencies with their type, client and supplier paths,
 * and returns a fixed parent path for any element.
 */
package icons;

/**
 * Dependency的写入实现类
 *
 */
public class DependencyWriter extends RelationshipWriter {


    /**
     * 构造函数
     */
    public DependencyWriter() {

        super("Foundation.Core.Dependency", "Foundation.Core.Dependency.client", "Foundation.Core.Dependency.supplier");

    }

    /**
     * 返回到其父元素的关联路径
     * @param element 待写入元素
     */
    @Override
    protected String getParentPath(ModelElement2 element) {

        return "Foundation.Core.ModelElement";

    }
}
