/*
 * Chooses between two task variants with a tag byte fixed at construction. Tag 0 submits a tag-9
 * TaggedTask and reports type 5. Every other tag submits a tag-19 task and reports type 21. Both
 * paths go through the same TaskRunner and return its ExecutionContext.
 */
package unnamed;

public final class TaskProvider2 {
	public final byte $tag;
	
   public final TaskRunner executor;
   public final AdFormatInfo handler;

   public TaskProvider2(TaskRunner executor, AdFormatInfo handler, byte tag) {
   	this.$tag = tag;
      this.executor = executor;
      this.handler = handler;
   }

   public final ExecutionContext createTask() {
   	TaskRunner runner;
   	switch (this.$tag) {
      case 0: {
	      runner = this.executor;
	      TaggedTask task = new TaggedTask(this, (byte)9);
	      return runner.submit(task);
	   }
      // Any tag other than 0 falls here, so an unexpected tag behaves like the second variant.
      default: {
	      runner = this.executor;
	      TaggedTask task = new TaggedTask(this, (byte)19);
	      return runner.submit(task);
      }
   	}
   }

   public final int getTaskType() {
   	switch (this.$tag) {
      case 0: {
	      return 5;
	   }
      default: {
         return 21;
      }
   	}
   }
}
