/*
 * Adapts a UeXcelerInfo to the IUeXcelerInfo interface by delegation. Each read fetches raw
 * ModelElement2 values from the element, passes them through wrap, and casts the result to the
 * interface type callers expect. Every child family gets the same four readers (by index, count,
 * iterator and array), so a change to one family's access should be mirrored in the others. The
 * holder getters receive true in index lookups and tag adds, and false wherever a missing holder
 * can be answered as empty. Tags alone can be written, and those writes go straight to the
 * element's tag holder.
 */
package icons;

import com.vp.plugin.model.ISprint;
import com.vp.plugin.model.IUeXcelerInfo;
import com.vp.plugin.model.IUseCaseStatement;
import com.vp.plugin.model.IUserStory;
import com.vp.plugin.model.IUserStoryTag;

import java.util.Iterator;

/**
 * Wraps a UeXcelerInfo. User stories are read as children under the "UserStory" key. Use case
 * statements, user stories in property, sprints and tags come from separate holders.
 */
public class UeXcelerInfoWrapper extends MetaModelElementWrapper implements IUeXcelerInfo {

    /**
     * The delegate that every method reads or writes; it is final, so one wrapper always serves
     * one element.
     */
    protected final UeXcelerInfo element;

    /**
     * The argument must be a UeXcelerInfo, or the cast throws ClassCastException.
     */
    public UeXcelerInfoWrapper(ModelElement2 element){
        // Only the cast happens here: the wrapper keeps no copy of the element's data, so every
        // later read sees the element's current children and holders.
        this.element = (UeXcelerInfo)element;
    }

    @Override
    public ModelElement2 getDelegate(){
        // Hands back the wrapped element; the tag add and remove methods call this on a tag
        // wrapper so they can store or find its underlying element.
        return element;
    }

    public IUserStory getUserStoryByIndex(int index){
        // The "UserStory" key must match the one used by the count, iterator, array and name
        // lookups, or they will see different children.
        return (IUserStory)wrap(element.getChildAt("UserStory", index));
    }

    public int userStoryCount(){
        // Counts through the same "UserStory" key as the index lookup, so it covers the same
        // children.
        return element.childrenCount("UserStory");
    }

    public Iterator userStoryIterator(){
        // The element's child iterator is handed to ModelElementIterator, the same adapter the
        // holder-backed iterators below use.
        return new ModelElementIterator(
            element.childIterator("UserStory"));
    }

    public IUserStory[] toUserStoryArray(){
        // Returns null when the element reports no child array. Otherwise the result keeps the
        // same length and order, with each child wrapped as IUserStory.
        ModelElement2[] elements = element.toChildrenArray("UserStory");
        if(elements == null){
            return null;
        }
        else{
            int size = elements.length;
            IUserStory[] r = new IUserStory[size];
            for(int i=0; i<size; i++){
                r[i] = (IUserStory)wrap(elements[i]);
            }
            return r;
        }
    }

    public IUserStory getUserStoryByName(String name){
        // Name lookup uses the same key, so a story held only in the property holder is not found
        // here.
        return (IUserStory)wrap(element.getChildByName("UserStory", name));
    }

    public IUseCaseStatement getUseCaseStatementByIndex(int index){
        // Index lookups pass true to the holder getter. The count, iterator and array methods pass
        // false and treat a null holder as empty: 0, EmptyIterator.INSTANCE, or null.
        return (IUseCaseStatement)wrap(element.getUseCaseStatementHolder(true).getMetaModelElementAt(index));
    }

    public int useCaseStatementCount(){
        // Answering 0 for a missing holder matches useCaseStatementIterator and lets callers loop
        // by count without a null check.
        MetaModelHolder holder = element.getUseCaseStatementHolder(false);
        if(holder == null){
            return 0;
        }
        else{
            return holder.metaModelElementCount();
        }
    }

    public Iterator useCaseStatementIterator(){
        MetaModelHolder holder = element.getUseCaseStatementHolder(false);
        if(holder == null){
            return EmptyIterator.INSTANCE;
        }
        else{
            return new ModelElementIterator(holder.metaModelElementIterator());
        }
    }

    public IUseCaseStatement[] toUseCaseStatementArray(){
        // Returns null for a missing holder and for a null element array. An empty array comes
        // back only when the holder reports one.
        MetaModelHolder holder = element.getUseCaseStatementHolder(false);
        if(holder == null){
            return null;
        }
        ModelElement2[] elements = holder.toMetaModelElementArray();
        if(elements == null){
            return null;
        }
        else{
            int size = elements.length;
            IUseCaseStatement[] r = new IUseCaseStatement[size];
            // Wrapping element by element keeps the holder's order and length, so r[i] corresponds
            // to the holder's element i.
            for(int i=0; i<size; i++){
                r[i] = (IUseCaseStatement)wrap(elements[i]);
            }
            return r;
        }
    }

    public IUserStory getUserStoryInPropertyByIndex(int index){
        // These user stories come from their own holder, separate from the "UserStory" children
        // above, so the two counts can differ.
        return (IUserStory)wrap(element.getUserStoryInPropertyHolder(true).getMetaModelElementAt(index));
    }

    public int userStoryInPropertyCount(){
        // Reads only the property holder; the "UserStory" children are not counted here.
        MetaModelHolder holder = element.getUserStoryInPropertyHolder(false);
        if(holder == null){
            return 0;
        }
        else{
            return holder.metaModelElementCount();
        }
    }

    public Iterator userStoryInPropertyIterator(){
        MetaModelHolder holder = element.getUserStoryInPropertyHolder(false);
        if(holder == null){
            return EmptyIterator.INSTANCE;
        }
        else{
            return new ModelElementIterator(holder.metaModelElementIterator());
        }
    }

    public IUserStory[] toUserStoryInPropertyArray(){
        // A null result means either no holder or a null array from it, so callers can't tell
        // those apart; an empty array means a holder with no stories.
        MetaModelHolder holder = element.getUserStoryInPropertyHolder(false);
        if(holder == null){
            return null;
        }
        ModelElement2[] elements = holder.toMetaModelElementArray();
        if(elements == null){
            return null;
        }
        else{
            int size = elements.length;
            IUserStory[] r = new IUserStory[size];
            for(int i=0; i<size; i++){
                r[i] = (IUserStory)wrap(elements[i]);
            }
            return r;
        }
    }

    public ISprint getSprintByIndex(int index){
        // As in the other index lookups, the holder got with true is used at once, so this path
        // relies on that call returning a holder.
        return (ISprint)wrap(element.getSprintHolder(true).getMetaModelElementAt(index));
    }

    public int sprintCount(){
        // Sprint counts, iteration and arrays pass false, so reading sprints of an element that
        // has none gives 0, an empty iterator or null.
        MetaModelHolder holder = element.getSprintHolder(false);
        if(holder == null){
            return 0;
        }
        else{
            return holder.metaModelElementCount();
        }
    }

    public Iterator sprintIterator(){
        MetaModelHolder holder = element.getSprintHolder(false);
        if(holder == null){
            return EmptyIterator.INSTANCE;
        }
        else{
            return new ModelElementIterator(holder.metaModelElementIterator());
        }
    }

    public ISprint[] toSprintArray(){
        // Both null checks are needed: the holder may be missing, and a holder that exists may
        // still report no array.
        MetaModelHolder holder = element.getSprintHolder(false);
        if(holder == null){
            return null;
        }
        ModelElement2[] elements = holder.toMetaModelElementArray();
        if(elements == null){
            return null;
        }
        else{
            int size = elements.length;
            ISprint[] r = new ISprint[size];
            for(int i=0; i<size; i++){
                r[i] = (ISprint)wrap(elements[i]);
            }
            return r;
        }
    }

    public void addUserStoryTag(IUserStoryTag userStoryTag){
        // The tag must be a MetaModelElementWrapper so its delegate can be stored in the tag
        // holder.
        element.getUserStoryTagHolder(true).addMetaModelElement(((MetaModelElementWrapper)userStoryTag).getDelegate());
    }

    public void removeUserStoryTag(IUserStoryTag userStoryTag){
        // With no holder the tag cannot be present, so removal returns without a change.
        TagContainer holder = element.getUserStoryTagHolder(false);
        if(holder == null){
            return;
        }
        // The lookup is by the tag's delegate, not by wrapper identity; the cast throws
        // ClassCastException for a tag that is not a MetaModelElementWrapper.
        holder.removeMetaModelElement(((MetaModelElementWrapper)userStoryTag).getDelegate());
    }

    public IUserStoryTag getUserStoryTagByIndex(int index){
        // Reads the same holder getter that addUserStoryTag and removeUserStoryTag use, so tags
        // added through it are counted and indexed here.
        return (IUserStoryTag)wrap(element.getUserStoryTagHolder(true).getMetaModelElementAt(index));
    }

    public void removeUserStoryTagByIndex(int index){
        // Resolves the tag at the index, then removes it by delegate through removeUserStoryTag.
        removeUserStoryTag(getUserStoryTagByIndex(index));
    }

    public int userStoryTagCount(){
        MetaModelHolder holder = element.getUserStoryTagHolder(false);
        if(holder == null){
            return 0;
        }
        else{
            return holder.metaModelElementCount();
        }
    }

    public Iterator userStoryTagIterator(){
        // EmptyIterator.INSTANCE is shared, so every empty family returns the same iterator
        // object.
        MetaModelHolder holder = element.getUserStoryTagHolder(false);
        if(holder == null){
            return EmptyIterator.INSTANCE;
        }
        else{
            return new ModelElementIterator(holder.metaModelElementIterator());
        }
    }

    public IUserStoryTag[] toUserStoryTagArray(){
        MetaModelHolder holder = element.getUserStoryTagHolder(false);
        if(holder == null){
            return null;
        }
        ModelElement2[] elements = holder.toMetaModelElementArray();
        if(elements == null){
            return null;
        }
        else{
            int size = elements.length;
            IUserStoryTag[] r = new IUserStoryTag[size];
            for(int i=0; i<size; i++){
                r[i] = (IUserStoryTag)wrap(elements[i]);
            }
            return r;
        }
    }

    /**
     * The remaining getters forward to the element unchanged. Their int codes are passed through
     * as stored.
     */
    public String getUseCaseDiagramId(){
        return element.getUseCaseDiagramId();
    }

    public int getFontSize(){
        return element.getFontSize();
    }

    public int getUseCaseLinkPresentation(){
        return element.getUseCaseLinkPresentation();
    }

    public int getRequirementLinkPresentation(){
        return element.getRequirementLinkPresentation();
    }

    public int getActorLinkPresentation(){
        return element.getActorLinkPresentation();
    }

    public int getBusinessRuleLinkPresentation(){
        return element.getBusinessRuleLinkPresentation();
    }

    public int getImageLinkPresentation(){
        return element.getImageLinkPresentation();
    }

    public int getImageLinkLinesOnHeight(){
        return element.getImageLinkLinesOnHeight();
    }
}
