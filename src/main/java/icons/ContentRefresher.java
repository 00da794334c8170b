/*
 * UseCaseFilterBar and TagFilterPanel are given this Runnable as a callback; it copies the filter
 * bar's tags into the shared tag set before rebuilding and relaying out the content, so the
 * rebuild runs with the new tags already stored.
 */
package icons;

class ContentRefresher implements Runnable
{
  final TabContentPanel owner;
  ContentRefresher(TabContentPanel owner) { this.owner = owner; }
  
  public void run()
  {
    owner.sharedState.setTags(owner.actionBar.getTags());
    owner.content.rebuild();
    owner.content.revalidate();
  }
}
