/*
 * Finder generator for a findByPrimaryKey method that is always unique and generated, carries code
 * 'F', and whose body text returns primaryKey. createBody builds the MethodBody through
 * BodyFactory from the entity type, the owner's model and the owner's name.
 */
package icons;

class PrimaryKeyFinder extends FinderGenerator {


    final FinderOwner finderOwner;

    protected PrimaryKeyFinder(FinderOwner owner, ModelElement2 element, BaseElementPresenter methodHtmlPresenter, char userid) {
        super(owner, element, methodHtmlPresenter, userid);
        finderOwner = owner;
    }

    @Override
    protected MethodBody createBody() {
        return BodyFactory.getInstance().build(getEntityType(), finderOwner.getModel(), finderOwner.owner.getName());
    }

    @Override
    protected String getMethodName() {
        return "findByPrimaryKey";
    }

    @Override
    public boolean isUnique() {
        return true;
    }

    @Override
    public char getCode() {
        return 'F';
    }

    @Override
    public String getBody() {
        return "return primaryKey;";
    }

    @Override
    public boolean isGenerated() {
        return true;
    }

}
