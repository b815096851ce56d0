/*
 * Holds menu providers in order and maps each one to its SourceBinding. A menu item selection goes
 * to the providers in list order until one handles it. Removing a provider also unhooks its
 * binding and runs the invalidate callback.
 */
package unnamed;

import android.view.MenuItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuProviderHelper {
   public final Runnable invalidateCallback;
   /**
    * Copy-on-write, so dispatch iterates over a snapshot and a removal during iteration does not
    * throw.
    */
   public final CopyOnWriteArrayList providers = new CopyOnWriteArrayList();
   public final HashMap entries = new HashMap();

   public MenuProviderHelper(Runnable invalidateCallback) {
      super();
      this.invalidateCallback = invalidateCallback;
   }

   public final boolean dispatchMenuItemSelected(MenuItem item) {
      Iterator iterator = this.providers.iterator();

      while(iterator.hasNext()) {
         // The first delegate that returns true ends dispatch, and later providers are not asked.
         if (((ProviderAdapter)((MenuItemProvider)iterator.next())).delegate.onItemSelected(item)) {
            return true;
         }
      }

      return false;
   }

   public final void removeProvider(MenuItemProvider provider) {
      this.providers.remove(provider);
      SourceBinding binding = (SourceBinding)this.entries.remove(provider);
      // A provider with no binding skips the unhooking, but invalidation still runs.
      if (binding != null) {
         binding.registry.remove(binding.listener);
         binding.listener = null;
      }

      this.invalidateCallback.run();
   }
}
