/*
 * Finder generator that creates its unit from the owner host's presenter plus the inherited entity
 * key and options. It also offers static helpers that normalise method names into finder and EJB
 * finder forms.
 */
package icons;

public class FinderNameBuilder extends FinderGeneratorBase {

    public FinderNameBuilder(ModelElement2 owner, ProjectInfo info, EntityKey key,
        GeneratorOptions options, char type) {
        super(owner, info, key, options, type);
    }

    @Override
    protected GeneratorUnit createFinderGenerator() {
        // The presenter is taken from the owner's host at the moment the generator is created, not
        // when the builder is constructed.
        BaseElementPresenter bep = this.owner.getHost().getPresenter();
        return new FinderGenerator(this, getEntityKey(), bep, getOptions());
    }

    public static String toFinderName(String methodName) {
        // The prefix test ignores case, so FindAll and findAll are both returned unchanged. Other
        // names get find plus the Pascal-cased name.
        if (!methodName.toLowerCase().startsWith("find")) {
            methodName = "find" + NameConverter.instance().toPascalCase(methodName);
        }
        return methodName;
    }

    public static String toEjbFinderName(String methodName) {
        if (!methodName.toLowerCase().startsWith("ejbfind")) {
            // This check is case-sensitive, unlike the first one. A name starting with find gets
            // ejb prepended to its Pascal-cased form, while FindAll falls to the else branch and
            // gets ejbFind.
            if (methodName.startsWith("find")) {
                methodName = "ejb" + NameConverter.instance().toPascalCase(methodName);
            } else {
                methodName = "ejbFind" + NameConverter.instance().toPascalCase(methodName);
            }
        }
        return methodName;
    }

    public static String toEjbFindName(String methodName) {
        // For findByName, substring(4) gives ByName, so the result is ejbFindByName. The name find
        // alone is not stripped and becomes ejbFindfind.
        if (methodName.startsWith("find") && methodName.length() > 4) {
            methodName = methodName.substring(4);
        }
        return "ejbFind" + methodName;
    }
}
