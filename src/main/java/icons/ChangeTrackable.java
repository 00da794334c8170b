package icons;

/**
 * This interface is implemented by any element wishing to expose the fact that there are
 * outstanding changes.
 */
public interface ChangeTrackable {
    /**
     * Return an indication as to whether there are outstanding changes.
     *
     * @return <code>true</code> if the element has outstanding changes; otherwise,
     * return <code>false</code>
     */
    public boolean isModified();
}
