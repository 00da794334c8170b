/*
 * Abstracts how each kind of element stores its linked task pool id (priority) and name.
 */
package icons;

interface ElementAdapter{

    public void setName(ModelElement2 element, String name);

    public String getKindName();

    public void setPriority(ModelElement2 element, int priority);

    public int getPriority(ModelElement2 element);
}
