/*
 * Exposes a UniqueConstraintElement through the plug-in API's IUniqueConstraint: quality setters
 * call checkModifiable and then change the element, while column calls go to the element's column
 * holder. Adding and index lookup create that holder on demand; removing, counting and listing do
 * not, and treat a missing holder as no columns.
 */
package icons;

import com.vp.plugin.model.IColumn;
import com.vp.plugin.model.IUniqueConstraint;

import java.util.Iterator;

public class UniqueConstraint extends AbstractConstraintWrapper implements IUniqueConstraint{

    /**
     * The same element the superclass was given, kept with its own type for direct calls.
     */
    protected final UniqueConstraintElement constraint;

    public UniqueConstraint(ModelElement2 modelElement){
        super(modelElement);
        // Throws ClassCastException unless the element is a UniqueConstraintElement.
        this.constraint = (UniqueConstraintElement)modelElement;
    }

    @Override
    public ModelElement2 getDelegate(){
        return constraint;
    }

    public void setQualityScore(int qualityScore){
        checkModifiable();
        constraint.setQualityScore(qualityScore);
    }

    @Override
    public int getQualityScore(){
        return constraint.getQualityScore();
    }

    public void setQualityReason(String qualityReason){
        checkModifiable();
        constraint.setQualityReason(qualityReason);
    }

    @Override
    public String getQualityReason(){
        return constraint.getQualityReason();
    }

    public void addColumn(IColumn column){
        // Creates the holder if needed; the column must be a MetaModelElementWrapper so that its
        // delegate can be added.
        constraint.getColumnHolder(true).addMetaModelElement(((MetaModelElementWrapper)column).getDelegate());
    }

    public void removeColumn(IColumn column){
        ColumnHolder holder = constraint.getColumnHolder(false);
        if(holder == null){
            return;
        }
        holder.removeMetaModelElement(((MetaModelElementWrapper)column).getDelegate());
    }

    public IColumn getColumnByIndex(int index){
        // With true, an index lookup on a constraint with no columns first makes an empty holder,
        // then reads the index from it.
        return (IColumn)wrap(constraint.getColumnHolder(true).getMetaModelElementAt(index));
    }

    public void removeColumnByIndex(int index){
        // Finds the column at the index, then removes it through removeColumn.
        removeColumn(getColumnByIndex(index));
    }

    public int columnCount(){
        MetaModelHolder holder = constraint.getColumnHolder(false);
        if(holder == null){
            return 0;
        }
        else{
            return holder.metaModelElementCount();
        }
    }

    public Iterator columnIterator(){
        MetaModelHolder holder = constraint.getColumnHolder(false);
        if(holder == null){
            return EmptyIterator.INSTANCE;
        }
        else{
            return new ModelElementIterator(holder.metaModelElementIterator());
        }
    }

    public IColumn[] toColumnArray(){
        MetaModelHolder holder = constraint.getColumnHolder(false);
        if(holder == null){
            // No holder gives null here, while columnCount gives 0 and columnIterator an empty
            // iterator.
            return null;
        }
        ModelElement2[] elements = holder.toMetaModelElementArray();
        if(elements == null){
            return null;
        }
        else{
            int size = elements.length;
            IColumn[] r = new IColumn[size];
            for(int i=0; i<size; i++){
                r[i] = (IColumn)wrap(elements[i]);
            }
            return r;
        }
    }
}
