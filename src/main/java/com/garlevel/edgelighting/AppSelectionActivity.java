/*
 * Hosts the allowed-apps list: onCreate wires an AppSelectionAdapter into the RecyclerView and
 * starts a lifecycle-scoped coroutine that fills it through SuspendWorker. saveSelection later
 * turns the adapter's checked AppItems into the allowed_apps string set in the lazily opened
 * SharedPreferences.
 */
package com.garlevel.edgelighting;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.AppItem;
import unnamed.AppSelectionAdapter;
import unnamed.DispatchTask;
import unnamed.LocaleAwareActivity;
import unnamed.SuspendWorker;

/**
 * The "allowed apps" picker: lists the installed apps with the saved allow-list checked and saves
 * allowed_apps on each change. An empty allow-list lets every app light the edges.
 */
public final class AppSelectionActivity extends LocaleAwareActivity {
    /**
     * Kotlin's lazy builds the value on the first getValue() call, which happens in saveSelection,
     * not when the activity is created.
     */
    public final Lazy<SharedPreferences> presenter = LazyKt.lazy(new DispatchTask(this, (byte) 5));
    /**
     * Assigned in onCreate; saveSelection reads its apps list, so it must not run before onCreate.
     */
    public AppSelectionAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_selection);
        findViewById(R.id.btnBackAppSelection).setOnClickListener(v -> finish());
        ProgressBar progressBar = findViewById(R.id.progressApps);
        RecyclerView recyclerView = findViewById(R.id.recyclerApps);
        adapter = new AppSelectionAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The progress bar and list are both handed to the loader below; because it runs in
        // lifecycleScope, the load is cancelled if the activity is destroyed first.
        progressBar.setVisibility(View.VISIBLE);
        // Labels and icons load off the main thread; SuspendWorker hands the sorted list back on it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (scope, continuation) -> SuspendWorker.INSTANCE.StaticSnapshotStore(this, progressBar, recyclerView, continuation));
    }

    /**
     * Rebuilds the whole set from every item on each call: with three apps and two checked,
     * allowed_apps holds those two package names, and with none checked it is empty. The HashSet
     * drops duplicate package names, and apply() writes in the background.
     */
    public final void saveSelection() {
        HashSet<String> allowed = new HashSet<>();
        for (AppItem item : adapter.apps) {
            if (item.selected) {
                allowed.add(item.packageName);
            }
        }
        presenter.getValue().edit().putStringSet("allowed_apps", allowed).apply();
    }
}
