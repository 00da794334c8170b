/*
 * Marks this shape as a container by reporting true from isContainer.
 */
package icons;

public class ContainerShape extends ContainerShapeBase {

    @Override
    public boolean isContainer() {
        return true;
    }

}
