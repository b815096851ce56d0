/*
 * Ties a Compose composition to an Android view and a lifecycle. dispose first detaches the
 * wrapper once: it clears the view tag, stops observing the parent lifecycle and runs the view's
 * pending callback. Then, under the composition's lock, it marks the inner composition as state 3,
 * removes its slot-table contents while dispatching remember and side-effect callbacks, and
 * unregisters it from its parent. onStateChanged disposes on ON_DESTROY and reinstalls the stored
 * content on ON_CREATE. setContent defers content until the view reports it is ready.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

import com.garlevel.edgelighting.R;

public final class WrappedComposition implements Composition, LifecycleEventObserver {
   public final AndroidComposeView view;
   public final CompositionImpl original;
   public boolean disposed;
   public Lifecycle parent;
   public ComposableContent content;

   public WrappedComposition(AndroidComposeView view, CompositionImpl original) {
      this.view = view;
      this.original = original;
      this.content = BlendModeUtils.emptyContent;
   }

   public final void dispose() {
      AndroidComposeView view = this.view;
      // Only the wrapper-level cleanup is guarded by disposed; the composition teardown below runs
      // on every call and relies on its own state check.
      if (!this.disposed) {
         this.disposed = true;
         view.getView().setTag(R.id.wrapped_composition_tag, null);
         Lifecycle parent = this.parent;
         if (parent != null) {
            parent.removeObserver(this);
         }

         this.parent = null;
         // The pending callback is invoked and then cleared so that a later dispose cannot run it
         // again.
         PendingCallback pending = view.n;
         if (pending != null) {
            pending.callback.invoke();
         }

         view.n = null;
      }

      CompositionImpl original = this.original;
      Object lock = original.lock;
      synchronized(lock) {
         boolean composing;
         if (original.composer.isComposing) {
            composing = true;
         } else {
            composing = false;
         }

         // Disposing while the composer is mid-composition is reported through RuntimeErrors.fail
         // before any teardown.
         if (composing) {
            RuntimeErrors.fail("Composition is disposed while composing. If dispose is triggered by a call in @Composable function, consider wrapping it with SideEffect block.");
         }

         boolean empty;
         // State 3 marks the composition disposed, so a repeated dispose skips teardown but still
         // unregisters from the parent.
         if (original.state != 3) {
            original.state = 3;
            SmallSet pendingSet = original.composer.pendingSet;
            if (pendingSet != null) {
               original.applyChanges(pendingSet);
            }

            // Zero groups means the slot table holds nothing; if the observer set is also empty,
            // the dispatch step is skipped entirely.
            if (original.slotTable.groupsSize == 0) {
               empty = true;
            } else {
               empty = false;
            }

            if (!empty || !original.observerSet.items.isEmpty()) {
               RememberDispatcher dispatcher = original.rememberDispatcher;
               ObserverSet observers = original.observerSet;
               ComposeTracer tracer = original.composer.tracer();

               // The finally block clears the dispatcher even if group removal or dispatch throws.
               try {
                  dispatcher.prepare(observers, tracer);
                  if (!empty) {
                     SlotTable slotTable = original.slotTable;
                     RememberDispatcher removalDispatcher = original.rememberDispatcher;
                     SlotWriter writer = slotTable.openWriter();
                     // On failure the writer closes with false before rethrowing; only a
                     // successful removal closes with true and then clears the pending change
                     // list.
                     try {
                        SlotOperations.removeCurrentGroup(writer, removalDispatcher);
                     } catch (Throwable e) {
                        writer.close(false);
                        throw e;
                     }
                     writer.close(true);
                     original.changes.clear();
                     original.changes.reset();
                     dispatcher.dispatchRemembered();
                  }

                  dispatcher.dispatchSideEffects();
               } finally {
                  dispatcher.clear();
               }
            }

            original.observations.clear();
            original.composer.dispose();
         }
      }

      original.parent.unregisterComposition(original);
   }

   public final void setContent(SuspendFunction content) {
      ReadyCallback callback = new ReadyCallback(this, (ComposableContent)content, (byte)14);
      this.view.setOnReadyForComposition(callback);
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
      // All other events are ignored, and ON_CREATE after dispose does nothing because disposed is
      // already set.
      if (event == LifecycleEvent.ON_DESTROY) {
         this.dispose();
      } else if (event == LifecycleEvent.ON_CREATE && !this.disposed) {
         this.setContent(this.content);
      }

   }
}
