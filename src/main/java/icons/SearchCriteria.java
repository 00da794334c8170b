/*
 * A mutable holder of task search terms. The keyword is set at construction; the member, pool and
 * status filters stay null until they are set, which the boxed Integer and array types allow.
 */
package icons;

/**
 * What a task search asks the server for: words in the subject or description, and optionally only
 * the tasks of one member, one task pool or of some statuses.
 */
public class SearchCriteria {
   private String keyword;
   private Integer assigneeId;
   private Integer milestoneId;
   private short[] statuses;

   public SearchCriteria(String keyword) {
      this.keyword = keyword;
   }

   public String getKeyword() {
      return keyword;
   }

   public void setKeyword(String keyword) {
      this.keyword = keyword;
   }

   public Integer getAssigneeId() {
      return assigneeId;
   }

   public void setAssigneeId(Integer assigneeId) {
      this.assigneeId = assigneeId;
   }

   public Integer getMilestoneId() {
      return milestoneId;
   }

   public void setMilestoneId(Integer milestoneId) {
      this.milestoneId = milestoneId;
   }

   public short[] getStatuses() {
      return statuses;
   }

   /**
    * The array is stored as it is passed, so later changes by the caller show through.
    */
   public void setStatuses(short[] statuses) {
      this.statuses = statuses;
   }

   /** The title of a result list: "Search: " and the words. */
   public String toString() {
      // A null keyword shows as "Search: " with nothing after it.
      return "Search: " + (keyword == null ? "" : keyword);
   }
}
