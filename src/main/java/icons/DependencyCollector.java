/*
 * Records each element use in a UsageReport by reading the current direct or super name array,
 * appending the element's name, and storing the grown array back.
 */
package icons;

class DependencyCollector implements UsageListener {

    final UsageContext owner;

    private UsageReport report;

    /**
     * Appends the names of used elements to the given report.
     */
    public DependencyCollector(UsageContext usageContext, UsageReport report) {
        owner = usageContext;
        this.report = report;
    }

    @Override
    public void addDirectUse(ElementRecord element) {

        report.recordDirect(appendName(element, report.directNames()));
    }

    private String[] appendName(ElementRecord element, String[] names) {
        String[] result;
        String elementName = element.getName();
        // A null array means no names yet. Otherwise the names are copied into an array one slot
        // longer, so length 2 becomes 3 with the new name at index 2. Duplicates are kept.
        if (names == null) {
            result = new String[]{elementName};
        } else {
            int oldLength = names.length;
            result = new String[oldLength +1];
            System.arraycopy(names, 0, result, 0, oldLength);
            result[oldLength] = elementName;
        }
        return result;
    }

    @Override
    public void addSuperUse(ElementRecord element) {

         report.recordSuper(appendName(element, report.superNames()));
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

}
