package icons;

/** A MetaModelList kept in memory (not a property of any element). */
public class MetaModelListImpl extends ModelElementList implements MetaModelList {
}
