/*
 * Packs many unrelated callbacks into one class. Each instance holds a payload object and a kind
 * byte, and each interface method switches on kind, casts the payload and forwards to the matching
 * handler. The larger bodies do the work themselves. One SQLite step either clears dropped-event
 * records or reschedules every transport context that still has stored events. Other bodies POST a
 * gzip-compressed encoded batch over HTTP, remove a listener from a shared queue, deliver
 * keyboard-inserted content to an edit text, and compute top padding from window insets. Both
 * fields are final, so one kind and payload pair fixes an instance's behavior for its lifetime.
 */
package unnamed;

import android.content.ClipData;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.window.embedding.ActivityEmbeddingController;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.CheckableImageButton;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.garlevel.edgelighting.MainActivity;
import com.garlevel.edgelighting.SettingsActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchTask2 implements TaskRunner, TaskContinuation, Deferred.DeferredHandler, SessionMapper, TintUpdater, OnSuccessListener, ViewCallback, RequestSender, QueueEditor, ContentCommitter {
    // Selects which of the callbacks below this instance performs.
    public final byte kind;
    /**
     * Each branch casts this to its own type, so a kind paired with the wrong payload fails with
     * ClassCastException only when the callback runs.
     */
    public final Object payload;

    /**
     * Payload comes first and kind second; nothing is checked here.
     */
    public DispatchTask2(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object runTask() {
        // Kind 22 resets the dropped-event bookkeeping; every other kind treats the payload as a
        // SessionHandle and reschedules pending work.
        byte kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 22:
                FocusOwnerImpl focusOwnerImpl = (FocusOwnerImpl) payload;
                SqliteStore store = (SqliteStore) focusOwnerImpl.store;
                SQLiteDatabase db = store.getDatabase();
                // Both statements share one transaction, so the dropped rows are deleted and the
                // upload time is written together or not at all; endTransaction in finally rolls
                // back if either throws.
                db.beginTransaction();
                try {
                    db.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The clock value is concatenated straight into the SQL text as the new
                    // last_metrics_upload_ms.
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
                    db.setTransactionSuccessful();
                    // Returning inside try still runs the finally block, which commits because
                    // setTransactionSuccessful was already called.
                    return null;
                } finally {
                    db.endTransaction();
                }
            default:
                SessionHandle sessionHandle = (SessionHandle) payload;
                SQLiteDatabase database = ((SqliteStore) sessionHandle.second).getDatabase();
                // Rows are read inside the transaction, but scheduling happens only after it ends,
                // so no scheduler call runs while the transaction is open.
                database.beginTransaction();
                ArrayList arrayList;
                try {
                    // The join with events keeps only contexts that still have at least one stored
                    // event, and distinct collapses a context with many events into one row;
                    // column 0 is selected but not read below.
                    Cursor rawQuery = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        arrayList = new ArrayList();
                        while (rawQuery.moveToNext()) {
                            RequestHolder builder = PersistedEvent.builder();
                            builder.setBackendName(rawQuery.getString(1));
                            // Priority is stored as an int and mapped back through
                            // PriorityMapper.fromValue.
                            builder.priority = PriorityMapper.fromValue(rawQuery.getInt(2));
                            String string = rawQuery.getString(3);
                            // Extras are stored as Base64 text decoded with default flags; a null
                            // column leaves extras null rather than an empty array.
                            builder.extras = string == null ? null : Base64.decode(string, 0);
                            arrayList.add(builder.build());
                        }
                    } finally {
                        // The cursor is closed even if building an event throws, and before the
                        // transaction ends.
                        rawQuery.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Each context found is scheduled once with arguments 1 and false; with no pending
                // events the list is empty and nothing is scheduled.
                for (Object persistedEvent : arrayList) {
                    ((RequestHolder) sessionHandle.third).schedule((PersistedEvent) persistedEvent, 1, false);
                }
                return null;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Forwards one session event to the logger's static helper and returns its result
        // unchanged.
        return EventGDTLogger.a((EventGDTLogger) this.payload, (SessionEvent) obj);
    }

    @Override
    public final void updateTint() {
        // Re-applies the stored tint to the icon, passing the icon's current content description
        // along.
        TintTarget tintTarget = (TintTarget) this.payload;
        CheckableImageButton checkableImageButton = tintTarget.iconView;
        IconTints.refreshIcon(checkableImageButton, tintTarget.iconTint, checkableImageButton.getContentDescription());
    }

    @Override
    public final boolean acceptTouch(View view) {
        int i = BottomSheetDragHandleView.v;
        // Delegates entirely to b() on the payload; the view argument is not used.
        return ((BottomSheetDragHandleView) this.payload).b();
    }

    /**
     * SessionHandle slots carry the request: first is the target URL, second the payload to
     * encode, third an optional NID cookie value and fourth an optional API key.
     */
    public final BackendResponse sendRequest(SessionHandle sessionHandle) throws IOException {
        CctBackend cctBackend = (CctBackend) this.payload;
        URL url = (URL) sessionHandle.first;
        if (Log.isLoggable(BlendModeUtils.tagFor("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", url);
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // Connecting may take up to 30 s and reading up to 130 s; redirects are not followed
        // automatically because they are handed back to the caller below.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(130000);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/5.0.0 android/");
        // These headers declare a gzip-compressed JSON body and accept a gzip reply, matching the
        // GZIP streams used for writing and reading.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        // A null cookie or key simply leaves that header out.
        String nidCookie = (String) sessionHandle.third;
        if (nidCookie != null) {
            httpURLConnection.setRequestProperty("Cookie", "NID=" + nidCookie);
        }
        String apiKey = (String) sessionHandle.fourth;
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Try-with-resources closes the GZIP stream and then the connection's output stream once
        // encoding returns.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            cctBackend.dataEncoder.encode((EventPayload) sessionHandle.second, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
        } catch (ConnectException | UnknownHostException e) {
            BlendModeUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new BackendResponse(500, null, 0L, null);
        } catch (EncodingException | IOException e) {
            BlendModeUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new BackendResponse(400, null, 0L, null);
        }
        // Failures after the body is written, including while reading the status, propagate as
        // IOException instead of being mapped to a code.
        int responseCode = httpURLConnection.getResponseCode();
        if (Log.isLoggable(BlendModeUtils.tagFor("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", Integer.valueOf(responseCode));
        }
        BlendModeUtils.logDebug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        BlendModeUtils.logDebug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Only 301, 302 and 307 count as redirects, and the Location header becomes the returned
        // URL; a malformed one makes new URL throw MalformedURLException out of this method.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String location = httpURLConnection.getHeaderField("Location");
            URL redirectUrl = new URL(location);
            return new BackendResponse(responseCode, redirectUrl, 0L, null);
        }
        // Any other non-200 status, such as 404 or 503, is returned with its code alone, and the
        // body is not read.
        if (responseCode != 200) {
            return new BackendResponse(responseCode, null, 0L, null);
        }
        // The body is decompressed only when the reply says Content-Encoding gzip; otherwise the
        // raw stream is parsed.
        try (InputStream inputStream = httpURLConnection.getInputStream();
             InputStream bodyStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(inputStream)
                     : inputStream) {
            // ResponseParser reads the whole body, and its value field becomes the long carried in
            // the response.
            long parsedValue = ResponseParser.parse(new BufferedReader(new InputStreamReader(bodyStream))).value;
            String headerField = httpURLConnection.getHeaderField("Set-Cookie");
            // Picks the NID value out of the Set-Cookie header, if present.
            String nid = null;
            if (headerField != null) {
                // Set-Cookie is split on semicolons and each part on its first equals sign. For
                // example NID=ab=c; Path=/ yields ab=c, because a limit of 2 keeps later equals
                // signs in the value, and only the first NID part is taken.
                for (String part : headerField.split(";")) {
                    String[] pair = part.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals("NID")) {
                        nid = pair[1];
                        break;
                    }
                }
            }
            // Success carries status 200, no redirect URL, the parsed value and the cookie, which
            // stays null when no NID was sent.
            return new BackendResponse(responseCode, null, parsedValue, nid);
        }
    }

    /**
     * Removes only the first entry equal to the payload listener from EventQueue.items, under
     * EventQueue.lock. It builds a filtered copy and replaces the shared reference rather than
     * editing the old list. For example [A, L, B, L] becomes [A, B, L]; if L is absent, the copy
     * holds the same entries.
     */
    public final void removeFirstItem() {
        Function2 listener = (Function2) this.payload;
        synchronized (EventQueue.lock) {
            Iterable iterable = EventQueue.items;
            // The copy is presized to the current size when the items form a Collection, and to 10
            // otherwise.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            boolean removed = false;
            for (Object obj : iterable) {
                // Once one match is skipped, removed stays true, so later equal entries are kept;
                // Intrinsics.areEqual also handles null entries.
                if (removed || !Intrinsics.areEqual(obj, listener)) {
                    arrayList.add(obj);
                } else {
                    removed = true;
                }
            }
            EventQueue.items = arrayList;
        }
    }

    /**
     * Passes an IME content commit into the edit text's receive-content path, returning true only
     * when performReceiveContent hands back null.
     */
    public final boolean onCommitContent(ContentPayload contentPayload, int flags, Bundle bundle) {
        AppCompatEditText appCompatEditText = (AppCompatEditText) this.payload;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and above, with flag bit 1 set, read permission on the content is requested
        // first; if that throws, the failure is logged and the insert is refused with false.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                contentPayload.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // The unwrapped platform object goes into a copy of the extras, so the caller's Bundle
            // is not modified; a null Bundle becomes a fresh one.
            Parcelable parcelable = (Parcelable) contentPayload.impl.unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentHandle inputContentHandle = contentPayload.impl;
        // The clip holds a single item with the content URI, labelled with the content's
        // description.
        ClipData clipData = new ClipData(inputContentHandle.getDescription(), new ClipData.Item(inputContentHandle.getContentUri()));
        ClipBuilder clipDataBuilderCompat;
        // API 31 and later uses the builder wrapper, while older versions fill ContextHolder2
        // fields directly. Both get the same clip and source value 2 before the link URI and
        // extras are set.
        if (sdkInt >= 31) {
            clipDataBuilderCompat = new ClipDataBuilderCompat(clipData, 2);
        } else {
            ContextHolder2 contextHolder2 = new ContextHolder2();
            clipDataBuilderCompat = contextHolder2;
            contextHolder2.clip = clipData;
            contextHolder2.source = 2;
        }
        clipDataBuilderCompat.setLinkUri(inputContentHandle.getLinkUri());
        clipDataBuilderCompat.setExtras(bundle);
        return ContentReceiver.performReceiveContent(appCompatEditText, clipDataBuilderCompat.build()) == null;
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        // Kind 3 hands the provider to the native-component proxy; every other kind passes it,
        // with the listener payload, to the remote-config proxy helper.
        byte kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 3:
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) payload, provider);
                return;
            default:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) payload, provider);
                return;
        }
    }

    @Override
    public final Object continueWith(Task task) {
        // Kinds 4, 5, 7 and 13 each choose a helper, and any other kind treats the payload as a
        // CountDownLatch for Utils.a; the helper's result is returned unchanged.
        byte kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 4:
                return CrashlyticsWorker.d((Runnable) payload, task);
            case 5:
                return CrashlyticsWorker.e((TaskContinuation) payload, task);
            case 7:
                return FirebaseRemoteConfig.e((TaskSource) payload, task);
            case 13:
                return SessionReportingCoordinator.d((SessionReportingCoordinator) payload, task);
            default:
                return Utils.a((CountDownLatch) payload, task);
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // All four branches forward the success value to the payload's invoke; the default branch
        // repeats kind 16's LocationHandler path.
        byte kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 10:
                Function1 mainCallback = (Function1) payload;
                boolean active = MainActivity.isActive;
                mainCallback.invoke(obj);
                return;
            case 15:
                ClockHost clockHost = (ClockHost) payload;
                String currentMode = SettingsActivity.currentMode;
                clockHost.invoke(obj);
                return;
            case 16:
                LocationHandler locationHandler = (LocationHandler) payload;
                String currentMode2 = SettingsActivity.currentMode;
                locationHandler.invoke(obj);
                return;
            default:
                LocationHandler locationHandler2 = (LocationHandler) payload;
                String currentMode3 = SettingsActivity.currentMode;
                locationHandler2.invoke(obj);
                return;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Kind 14 sets the view's top padding for the settings screen; every other kind updates an
        // inset tracker. Both return the insets unchanged.
        byte kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            // A failed embedding check counts as not embedded.
            case 14:
                SettingsActivity activity = (SettingsActivity) payload;
                String currentMode = SettingsActivity.currentMode;
                boolean supported = false;
                try {
                    supported = ActivityEmbeddingController.getInstance(activity).isActivityEmbedded(activity);
                } catch (Throwable ignored) {
                }
                WindowInsetsCompat windowInsetsData = windowInsetsCompat;
                // Starts from the top of the status-bar insets, type 1.
                int topPadding = windowInsetsData.getInsets(1).top;
                // Outside an activity split, the status inset plus the activity's own top bar
                // padding is used.
                if (!supported) {
                    topPadding += activity.topBarPaddingTop;
                } else {
                    // When embedded, a positive display-cutout safe top replaces the status-bar
                    // value; a zero or missing cutout keeps it.
                    DisplayCutoutCompat cutout = windowInsetsData.getDisplayCutout();
                    if (cutout != null) {
                        int safeTop = cutout.getSafeInsetTop();
                        Integer positiveTop = safeTop;
                        if (!(safeTop > 0)) {
                            positiveTop = null;
                        }
                        if (positiveTop != null) {
                            topPadding = positiveTop.intValue();
                        }
                    }
                    float thickness = activity.getPrefs().getFloat("edge_thickness", 25.0f);
                    float density = activity.getResources().getDisplayMetrics().density;
                    // Padding is the larger of the current top plus 4 dp and 8 dp plus the stored
                    // edge_thickness added unscaled. With density 2, thickness 25 and top 48 this
                    // gives max(56, 41) = 56, while a top of 10 gives max(18, 41) = 41.
                    topPadding = Math.max(topPadding + ((int) (4 * density)), (int) ((8 * density) + thickness));
                }
                // Only the top padding changes; start, end and bottom keep their current values.
                view.setPaddingRelative(view.getPaddingStart(), topPadding, view.getPaddingEnd(), view.getPaddingBottom());
                return windowInsetsCompat;
            default:
                InsetsTracker tracker = (InsetsTracker) payload;
                ArrayList arrayList = tracker.items;
                WindowInsetsCompat windowInsetsData2 = windowInsetsCompat;
                // Two snapshots combine the 519 and 64 inset masks, one from the current insets
                // and one ignoring visibility.
                InsetSnapshot snapshot = InsetSnapshot.combine(windowInsetsData2.getInsets(519), windowInsetsData2.getInsets(64));
                InsetSnapshot ignoringSnapshot = InsetSnapshot.combine(windowInsetsData2.getInsetsIgnoringVisibility(519), windowInsetsData2.getInsetsIgnoringVisibility(64));
                // The stored snapshots are replaced only when either one differs, so repeated
                // identical insets skip the walk over items.
                if (!snapshot.equals(tracker.lastInsets) || !ignoringSnapshot.equals(tracker.lastIgnoringInsets)) {
                    tracker.lastInsets = snapshot;
                    tracker.lastIgnoringInsets = ignoringSnapshot;
                    // Items are visited from last to first.
                    for (int index = arrayList.size() - 1; index >= 0; index--) {
                        ArrayList callbacks = ((InsetItem) arrayList.get(index)).callbacks;
                        int last = callbacks.size() - 1;
                        if (last >= 0) {
                            throw ProtoHelper.failure(last, callbacks);
                        }
                    }
                }
                return windowInsetsCompat;
        }
    }

    @Override
    public final Task then(Object obj) {
        // Passes the fetch-response payload and the fetched ConfigContainer to
        // ConfigFetchHandler.b and returns its Task.
        return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) this.payload, (ConfigContainer) obj);
    }
}
