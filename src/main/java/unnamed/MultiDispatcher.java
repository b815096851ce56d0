/*
 * Adapts one target object to many callback interfaces: each constructor fixes a target and a kind
 * byte. Each interface method casts the target to the type it needs, so an instance works only
 * through the methods matching the target it was built with; other calls fail with
 * ClassCastException. Among the callback methods, only consume, onJavascriptEngineLoaded and
 * toString branch on kind. Some methods forward straight to the target, while others, such as the
 * menu, insets and cache methods, update the target before passing a result on.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.DeadObjectException;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;

import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingtoolbar.FloatingToolbarLayout;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

/**
 * Shared implementation of many small callbacks; {@link #kind} selects the behaviour where several share one method.
 */
public final class MultiDispatcher implements MenuPresenterCallback, WindowInsetsListener, ChildBoundsCallback, MenuModeCallback, PagerCommand, DecodeCallback, EventReceiver, InstallResultCallback, StateCallback, ServiceConnectionCallbacks, SeiConsumer, RemoteCall, PaddedInsetsListener, FileSupplier, EngineLoadListener, LazyValue {
    /**
     * The wrapped object; its runtime type decides which interface methods can be called without a
     * ClassCastException.
     */
    public final Object target;
    /**
     * Set once per constructor; read by consume, onJavascriptEngineLoaded and toString to pick a
     * branch.
     */
    public final byte kind;

    @Override
    public final int getParentStart() {
        // The start is the top padding, so child positions are measured inside the padded vertical
        // area.
        return ((ItemLayoutManager) target).getPaddingTop();
    }

    @Override
    public final int getParentEnd() {
        // The end is the height minus the bottom padding; for example, a height of 800 with
        // padding 16 gives 784.
        ItemLayoutManager layoutManager = (ItemLayoutManager)target;
        return layoutManager.height - layoutManager.getPaddingBottom();
    }

    @Override
    public final int getChildEnd(View view) {
        // The end adds the bottom decoration inset and bottom margin, mirroring getChildStart; for
        // example, bottom 300, inset 4 and margin 8 give 312.
        return view.getBottom() + ((ItemLayoutParams)view.getLayoutParams()).decorInsets.bottom + ((ViewGroup.MarginLayoutParams)((ItemLayoutParams)view.getLayoutParams())).bottomMargin;
    }

    @Override
    public final View getChildAt(int index) {
        return ((ItemLayoutManager) target).getChildAt(index);
    }

    @Override
    public final int getChildStart(View view) {
        // The start subtracts the top decoration inset and top margin from the top, so that
        // reserved space counts as part of the child; for example, top 100, inset 4 and margin 8
        // give 88.
        return view.getTop() - ((ItemLayoutParams)view.getLayoutParams()).decorInsets.top - ((ViewGroup.MarginLayoutParams)((ItemLayoutParams)view.getLayoutParams())).topMargin;
    }

    public MultiDispatcher(View view) {
        this.kind = 16;
        // From API 30 the work goes through an InsetsControllerImpl that keeps the view; lower
        // levels wrap the view in a CacheStore with the same type byte instead.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerImpl controllerImpl = new InsetsControllerImpl(view, (byte)15);
            controllerImpl.view = view;
            this.target = controllerImpl;
        } else this.target = new CacheStore(view, (byte)15);
    }

    public MultiDispatcher(ByteBuffer b) {
        this.kind = 12;
        this.target = b;
        // Sets big-endian order on the passed buffer itself, so multi-byte reads through it use
        // that order unless something changes it later.
        b.order(ByteOrder.BIG_ENDIAN);
    }

    public MultiDispatcher(WindowInsetsController controller) {
        this.kind = 16;
        // No view is attached here; the supplied controller is stored on the implementation
        // directly.
        this.target = new InsetsControllerImpl(null, (byte)15);
        ((InsetsControllerImpl)target).controller = controller;
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
        var toolbar = ((Toolbar) target);
        OverflowMenuPresenter presenter = toolbar.i.B;
        // While the overflow menu is showing, the contributors are not asked to prepare the menu.
        if (presenter != null && presenter.isOverflowMenuShowing()) return;

        // The list is a CopyOnWriteArrayList, so iteration walks a snapshot, and contributors
        // added or removed during the loop do not disturb it.
        for (MenuContributor contributor : (CopyOnWriteArrayList<MenuContributor>) toolbar.O.menuProviders) {
            ((ContributorAdapter)contributor).delegate.onPrepareMenu(menu);
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        CacheServiceConnection connection = (CacheServiceConnection)target;
        // Clearing the service and notifying under the same lock wakes threads waiting on that
        // lock so they see that the service is gone.
        synchronized (connection.lock) {
            connection.service = null;
            connection.lock.notifyAll();
        }
    }

    @Override
    public final void onConnected() {
        CacheServiceConnection connection = (CacheServiceConnection)target;
        // The lock is held so waiting threads observe the new service, or the disconnect, together
        // with the notification.
        synchronized (connection.lock) {
            try {
                ServiceClient client = (CacheServiceClient)connection.client;
                // With no client, the stored service is left as it was, but waiters are still
                // notified below.
                if(client != null) connection.service = (CacheService)client.getService();
            } catch (DeadObjectException dex) {
                int n = AdLogger.level;
                // A DeadObjectException means the remote process died, so it is logged and the
                // connection is dropped instead of storing a service.
                AdLogger.error("Unable to obtain a cache service instance.", dex);
                connection.disconnect();
            }
            // Runs on success and on failure alike, so a thread waiting for the connection is
            // woken in both cases.
            connection.lock.notifyAll();
        }
    }

    @Override
    public final void onEvent(Event event) {
        ((EventSink)target).onEvent(event);
    }
    
    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        // For a submenu, the root menu is closed first with false passed to close; the presenter's
        // callback is then told about the submenu itself.
        if(menu instanceof SubMenuModel)
            ((SubMenuModel)menu).parentMenu.getRootMenu().close(false);
        
        var presenter = (OverflowMenuPresenter)target;
        
        MenuPresenterCallback callback = presenter.callback;
        // Forwarding is skipped when no callback is set.
        if(callback != null)
            callback.onCloseMenu(menu, allMenusAreClosing);
    }

    public MultiDispatcher(CacheStore cache, CacheOptions options) {
        this.kind = 0;
        this.target = cache;
    }

    @Override
    public final boolean perform(View view) {
            ViewPager2 vpTab = (ViewPager2) view;
            WorkerGroup workerGroup = (WorkerGroup) target;

            // The swipe pager moves to the page after the tab pager's current one, for example
            // from 2 to 3, with smooth scrolling, and only while its z flag is set; the method
            // reports the action as handled either way.
            int next = vpTab.getCurrentItem() + 1;
            ViewPager2 vpSwipe = (ViewPager2) workerGroup.viewPager;
            if(vpSwipe.z) {
                    vpSwipe.e(next, true);
            }
        return true;
    }

    public MultiDispatcher(boolean value) {
        this.kind = 3;
        // Holding the flag in an AtomicBoolean lets different threads read and write one shared
        // value.
        target = new AtomicBoolean(value);
    }

    public final boolean onOpenSubMenu(MenuModel menu) {
           
            // A call for the presenter's own menu is ignored and returns false; any other menu is
            // cast to a submenu, its item id is recorded, and the callback's answer is returned.
            if(menu != ((OverflowMenuPresenter)target).menu) {
                    ((OverflowMenuPresenter) target).openSubMenuId = ((SubMenuModel)menu).item.itemId;
                    MenuPresenterCallback callback = ((OverflowMenuPresenter) target).callback;
                    if (callback != null)
                            return callback.onOpenSubMenu(menu);
            }

            return false;
    }

    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        // Always reports the item as not handled.
        return false;
    }
    
    public MultiDispatcher(CodedOutput output) {
        this.kind = 5;
        // Reading the charset makes sure its holder class is initialized.
        Charset charset = Encodings.charset;
        this.target = output;
        // Links the output back to this dispatcher, so writeMessage hands serializers
        // output.wrapper and nested writes come back through this object.
        output.wrapper = this;
    }

    public MultiDispatcher(Object o, byte by) {
        this.kind = by;
        // General form, in which the caller supplies both the target and the kind.
        this.target = o;
    }

    public MultiDispatcher(FileSource source, File file) {
        this.kind = 23;
        // Only the file is kept, and getFile returns it as is.
        this.target = file;
    }

    public final File getFile() {
        return (File)target;
    }

    public final void consume(long time, ByteReader reader) {
        // Kind 21 takes the outputs from a zs3 target; every other kind casts the target to
        // CaptionOutputs.
        switch(kind) {
            case 21:
                BlendModeNames.consume(time, reader, ((zs3)target).outputs);
                break;
            default:
                BlendModeNames.consume(time, reader, (TrackSink[])((CaptionOutputs)target).outputs);
        }
    }

    public final void onJavascriptEngineLoaded() {
        switch(kind) {
            case 25:
                EngineLoadTracker tracker = (EngineLoadTracker)target;
                g47.clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();

                // The latency is the current time minus the tracker's start time; for example, a
                // start of 1000 ms and a current time of 1350 ms appends 350.
                tracker.latencies.add(currentTimeMillis - tracker.startTime);
                // Only the first recorded latency is logged, even after later entries are
                // appended.
                AdLogger.info("LoadNewJavascriptEngine(onEngLoaded) latency is " + tracker.latencies.get(0) + "");

                // The next engine task is posted to the UI thread handler after the engineDelay
                // flag value, which postDelayed takes as milliseconds, and it carries the same
                // latency list forward.
                UiThreadHandler.handler.postDelayed(new EngineRetryTask(
                tracker.source, tracker.request, tracker.callback, tracker.latencies,
                tracker.startTime, (byte)1), ((Integer)AdConfig.instance.flags.get(AdFlags.engineDelay)).intValue());
            break;

            default:
                ((EngineFailureHandler)target).onFailure(new EngineException("Cannot get Javascript Engine"));
                break;
        }
    }

    public final void skip(int n) {
        // Advances the position by n, for example from 10 to 14 for an n of 4; a negative amount
        // is reported through Errors.illegalArgument with the amount in the message.
        if(n >= 0) {
            ((Buffer)(ByteBuffer)target).position(((ByteBuffer)target).position() + n);
        } else Errors.illegalArgument(StringBuilders.concat(n, "Cannot skip negative amount: "));
    }

    public final void writeMessage(int i, Object object, MessageSerializer serializer) throws IOException {
        CodedOutput output = (CodedOutput)target;
        ProtoMessage message = (ProtoMessage)object;
        // Writes the message as a protobuf group: wire type 3 opens it, and wire type 4 with the
        // same field number closes it around the serialized body.
        output.writeTag(i, 3);
        serializer.writeTo(message, output.wrapper);
        output.writeTag(i, 4);
    }

    public final void onStateChanged(int state) {

    }

    public final void add(LayoutTreeNode node) {
        if (!node.isAttached()) {
            // An unattached node is reported through Checks.fail before the set is touched.
            Checks.fail("DepthSortedSet.add called on an unattached node");
        }
        ((NodeSet)target).add(node);
    }

    public final boolean remove(LayoutTreeNode node) {
        // The same attachment check as in add applies before removal.
        if (!node.isAttached()) {
            Checks.fail("DepthSortedSet.remove called on an unattached node");
        }
        return ((NodeSet)target).remove(node);
    }

    public final String toString() {
        switch(kind) {
            case 7:
                // Kind 7 shows the target's own text; every other kind uses Object's default.
                return target.toString();

            default: return super.toString();
        }
    }

    public final InsetsWrapper onApplyWindowInsets(View view, InsetsWrapper insets) {
        FloatingToolbarLayout layout = (FloatingToolbarLayout)target;

        // When none of the four flags is set, the insets pass through without updating the layout.
        if (!layout.i && !layout.k && !layout.j && !layout.l) {
            return insets;
        }
        // All four edges come from one getInsets call and are stored before layout.a() runs; the
        // insets are returned unconsumed in both paths.
        EdgeInsets edgeInsets = insets.impl.getInsets(655);
        layout.n = edgeInsets.bottom;
        layout.o = edgeInsets.top;
        layout.q = edgeInsets.right;
        layout.p = edgeInsets.left;
        layout.a();
        return insets;
    }

    public final void accept(Object object, Object object1) {
        var client = (ListenerClient)object;
        
        TaskSource source = (TaskSource) object1;
        RegistrationKey key = (RegistrationKey)((ListenerRegistration)this.target).key;
        // Nothing is unregistered when the registration has no key.
        if(key != null)
            client.unregisterListener(key, source);
    }

    public final Object get() {
        // Each call builds a new ComponentBundle with new suppliers around the context held by the
        // target; nothing is cached here.
        Context context = (Context) ((SuppliedValue) target).value;

            ComponentSupplier firstSupplier = new ComponentSupplier((byte) 14);
            ComponentSupplier secondSupplier = new ComponentSupplier((byte) 12);

            return new ComponentBundle(context, firstSupplier, secondSupplier, (byte) 4);
    }
    
    public MultiDispatcher(byte kind) {
        this.kind = kind;
        // Kind 11 builds an empty map whose iteration runs from the least to the most recently
        // accessed entry; kind 15 builds a state created with false; any other kind builds a
        // NodeSet ordered by the depth comparator.
        switch(kind) {
            case 11:
                // access-ordered map
                target = new LinkedHashMap<>(0, .75f, true);
            break;

            case 15:
                target = StateFactory.newState(false);
            break;

            default:
                target = new NodeSet(RuntimeGlobals.depthComparator);
        }
    }

    /**
     * Forwards the result, bitmap and map to the target handler, together with the value
     * up.scaleOf returns for the bitmap.
     */
    public final void onDecoded(DecodeResult result, Bitmap bitmap, Map map) {
            ((ScanHandler) target).handle(result, bitmap, map, up.scaleOf(bitmap));
    }

    public final ScanMatch findMatch(DecodeResult result) {
        return null;
    }

    public final InsetsWrapper onApplyInsetsWithPadding(View view, InsetsWrapper insets, PaddingSnapshot padding) {
        // Each side is updated only when its flag is set, and the bottom inset is stored without
        // change tracking.
        if (((BottomAppBar) target).o0) {
            ((BottomAppBar) target).u0 = insets.bottomInset();
        }

        boolean leftChanged = false;
        if (((BottomAppBar) target).p0) {
            // A changed left or right inset, for example 0 becoming 24, triggers the work below.
            leftChanged = ((BottomAppBar) target).w0 != insets.leftInset();
            ((BottomAppBar) target).w0 = insets.leftInset();
        }

        boolean rightChanged = false;
        if (((BottomAppBar) target).q0) {
            rightChanged = ((BottomAppBar) target).v0 != insets.rightInset();
            ((BottomAppBar) target).v0 = insets.rightInset();
        }

        // On a side change, whatever e0 and f0 hold is cancelled before G and F run; otherwise the
        // insets return with no further work.
        if (leftChanged || rightChanged) {
            if (((BottomAppBar) target).f0 != null) {
                ((BottomAppBar) target).f0.cancel();
            }
            if (((BottomAppBar) target).e0 != null) {
                ((BottomAppBar) target).e0.cancel();
            }

            ((BottomAppBar) target).G();
            ((BottomAppBar) target).F();
            return insets;
        }

        return insets;
    }

    public final NetworkRequest createRequest(String url, String method, RequestConfig config, ResponseCallback callback) {
        HttpURLConnection connection;
        try {
            // openConnection only creates the connection object; the request receives it along
            // with the method, config, callback, a new parser and the worker.
            connection = (HttpURLConnection) new URL(url).openConnection();
        } catch (MalformedURLException e) {
            // A bad URL becomes an IllegalArgumentException and any other I/O failure an
            // IllegalStateException, so callers see only unchecked exceptions.
            throw new IllegalArgumentException("Url is malformed.", e);
        } catch (IOException e) {
            throw new IllegalStateException("Http connection could not be created.", e);
        }
        return new NetworkRequest(connection, method, config, callback, new ResponseParser((byte) 27), (CrashlyticsWorker) target);
    }

    public final CompositionResult parseComposition(Context context, String url, InputStream inputStream, String contentType,
                                      String cacheKey) throws IOException {
        CompositionResult parseZip;
        FileFormat format;
        // A missing content type is treated as JSON.
        if (contentType == null) {
            contentType = "application/json";
        }
        // ZIP is chosen when the content type names a zip type or when the URL with its query
        // removed ends in .lottie; for example, a.lottie?v=1 becomes a.lottie.
        if (!contentType.contains("application/zip") && !contentType.contains("application/x-zip") && !contentType.contains(
                "application/x-zip-compressed") && !url.split("\\?")[0].endsWith(".lottie")) {
            if (contentType.contains("application/gzip") || contentType.contains(
                    "application/x-gzip") || url.split("\\?")[0].endsWith("")) {
                LogStub.trace();
                format = FileFormat.GZIP;
                // With a cache key and a cache, the stream is first copied into a cache file and
                // parsed from that file with the URL as key; otherwise it is parsed straight from
                // the stream with no key.
                if (cacheKey == null || ((CacheStore) target) == null) {
                    parseZip = CompositionFactory.fromJsonStream(new GZIPInputStream(inputStream), null);
                } else {
                    File zFile = ((CacheStore) target).writeTempCacheFile(url, inputStream, format);
                    parseZip = CompositionFactory.fromJsonStream(new GZIPInputStream(new FileInputStream(zFile)), url);
                }
            } else {
                LogStub.trace();
                format = FileFormat.JSON;
                if (cacheKey == null || ((CacheStore) target) == null) {
                    parseZip = CompositionFactory.fromJsonStream(inputStream, null);

                } else {
                    File zFile2 = ((CacheStore) target).writeTempCacheFile(url, inputStream, format);
                    parseZip = CompositionFactory.fromJsonStream(new FileInputStream(zFile2.getAbsolutePath()), url);
                }
            }
        } else {
            LogStub.trace();
            format = FileFormat.ZIP;
            if (cacheKey == null || ((CacheStore) target) == null) {
                parseZip = CompositionFactory.fromZipStream(context, new ZipInputStream(inputStream), null);
            } else {
                File zFile3 = ((CacheStore) target).writeTempCacheFile(url, inputStream, format);
                parseZip = CompositionFactory.fromZipStream(context, new ZipInputStream(new FileInputStream(zFile3)), url);
            }
        }
        // Renaming happens only for a cached parse that produced a value; otherwise the result
        // returns and the cache file keeps its name.
        if (cacheKey == null || parseZip.value == null || ((CacheStore) target) == null) {
            return parseZip;
        }

        String cacheFileName = CacheStore.fileNameForUrl(url, format, true);
                File tempZipFile = new File(((CacheStore)target).getCacheDirectory(), cacheFileName);
                // The final path is the cache file's path with every .temp occurrence removed.
                String replace = tempZipFile.getAbsolutePath().replace(".temp", "");
        File finalZipFile = new File(replace);
                boolean renamed = tempZipFile.renameTo(finalZipFile);
        finalZipFile.toString();
                LogStub.trace();
                // A failed rename is only logged; the parsed result is still returned.
                if (!renamed) {
                   LogStub.warning("Unable to rename cache file " + tempZipFile.getAbsolutePath() + "" + finalZipFile.getAbsolutePath() + ".");
                }

        return parseZip;
    }

    public final void onResultReceived(int resultCode, Serializable resultData) {
        String errorCode = "";
        // The names serve only the log call below; an unknown code leaves the name empty.
        switch (resultCode) {
            case (4): errorCode = "RESULT_NOT_WRITABLE"; break;
            case (5): errorCode = "RESULT_DESIRED_FORMAT_UNSUPPORTED"; break;
            case (6): errorCode = "RESULT_BASELINE_PROFILE_NOT_FOUND"; break;
            case (7): errorCode = "RESULT_IO_EXCEPTION"; break;
            case (8): errorCode = "RESULT_PARSE_EXCEPTION"; break;
            case (10): errorCode = "RESULT_INSTALL_SKIP_FILE_SUCCESS"; break;
            case (11): errorCode = "RESULT_DELETE_SKIP_FILE_SUCCESS"; break;
            case (2): errorCode = "RESULT_ALREADY_INSTALLED"; break;
            case (1): errorCode = "RESULT_INSTALL_SUCCESS"; break;
            case (3): errorCode = "RESULT_UNSUPPORTED_ART_VERSION"; break;
        }
        // baseline profile not found, I/O and parse failures carry a Throwable
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            // For these codes, resultData must be a Throwable or the cast fails.
            Log.e("ProfileInstaller", errorCode, (Throwable) resultData);
        }
        ProfileInstallReceiver receiver = (ProfileInstallReceiver) target;
        // Every code, logged or not, is passed on as the receiver's result code.
        receiver.setResultCode(resultCode);
    }
}
