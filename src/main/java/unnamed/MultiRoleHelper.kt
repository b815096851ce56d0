/*
 * Groups many unrelated callbacks behind one class, whose kind byte is fixed at construction and
 * picks the behaviour where it matters. accept uses it to route a location-service request, and
 * toString uses it to render a key or sharing label. Most other overrides ignore kind and return
 * constants or delegate to small helpers for typefaces, hit testing and task results.
 * lockWithBackoff is a suspending retry loop that keeps its progress in a LockContinuation frame
 * between resumptions. The companion holds preset instances for several kinds, plus static helpers
 * for protocol-name encoding, typeface creation and setting up the Csi client and reporter.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import android.os.Parcel
import android.text.TextUtils
import android.view.MenuItem
import com.google.android.gms.location.ActivityRecognitionApi
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.zzab
import com.google.android.gms.location.zzac
import com.google.android.gms.location.zzn
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationBarView
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileLock
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * kind is read only by accept and toString; every other override behaves the same for every kind.
 */
class MultiRoleHelper(
    @JvmField val kind: Byte
) : MenuItemCallback, NodeHitTestSource, TypefaceProvider, RemoteCallHandler, TaskContinuationHandler,
    ActivityRecognitionApi, ExtractorConstructorSupplier, CueParserFactory, ResultContinuation, ContextKey {

    /**
     * Both secondary constructors discard their arguments and only fix kind: 24 here and 1 below.
     */
    constructor(host: ComponentHost, options: ComponentOptions) : this(24.toByte())

    constructor(view: NavigationBarView) : this(1.toByte())

    override fun a(oo: TargetNode): Boolean = false

    override fun accept(o: Any?, o1: Any?) {
        val state = kind
        val source = o1 as TaskSource?
        val client = o as LocationClient
        // Kind 27 takes the branch below; every other kind asks the client for its last location
        // using a default-built request.
        when (state.toInt()) {
            27 -> {
                val features: zzac = zzab.zza()
                // With the feature, the call goes out with code 91 and its outcome reaches source
                // through a StatusForwarder. Without it, code 34 is sent with the package name and
                // the reply is read on the spot.
                if (client.hasFeature(zzn.zzj)) {
                    val service: BinderProxyBase = client.getService() as LocationServiceProxy
                    val forwarder = StatusForwarder(source, 3.toByte())
                    val binder = LocationCallbackBinder(5, null, forwarder, null, null)
                    val parcel: Parcel = service.zza()
                    ParcelCodec.writeTyped(parcel, features)
                    ParcelCodec.writeTyped(parcel, binder)
                    service.zzc(91, parcel)
                } else {
                    val service: BinderProxyBase = client.getService() as LocationServiceProxy
                    val packageName = client.context.packageName
                    val parcel: Parcel = service.zza()
                    parcel.writeString(packageName)
                    val reply: Parcel = service.zzb(34, parcel)
                    // The reply is recycled only after the availability has been read from it;
                    // source must be non-null on this path.
                    val availability = ParcelCodec.readTyped(reply, LocationAvailability.CREATOR) as LocationAvailability?
                    reply.recycle()
                    source!!.setResult(availability)
                }
            }
            else -> client.getLastLocation(LastLocationRequest.Builder().build(), source)
        }
    }

    override fun b(): Int = 8

    override fun c(gt: TextFontWeight, i: Int): Typeface = createTypeface(null, gt, i)

    override fun d(i: Int, serializable: Serializable) {}

    override fun e(sm: MenuModel, item: MenuItem): Boolean = false
    /**
     * Reads a flag from the node's flags, with false as the default, and reports whether it is
     * true.
     */
    override fun f(oo: TargetNode): Boolean = BooleanResults.isTrue(FlagReader.read(SharedUtils.flagsOf(oo), false))
    override fun g(n: TrackFormat): Boolean = false
    override fun h(n: TrackFormat): Int = 1

    override fun i(hb: LayoutNodeRef, l: Long, n: HitResults, i: Int, z: Boolean) {
        val chain = hb.nodes
        val coordinator = chain.outerCoordinator as NodeCoordinatorRef
        // The position is first moved out of the parent's coordinate space, then hit-tested
        // against semantics sources, passing the z flag through.
        val position = coordinator.fromParentPosition(l)
        (chain.outerCoordinator as NodeCoordinatorRef).hitTest(NodeCoordinatorRef.SEMANTICS_SOURCE, position, n, 1, z)
    }

    override fun j(n: HitResults, hb: LayoutNodeRef): Boolean = false
    override fun k(task: Task<*>?): Any? = null

    override fun l(hb: LayoutNodeRef): Boolean {
        val configuration = hb.configuration()
        // A missing configuration counts as true; only a present configuration that is clearing
        // returns false.
        return !(configuration != null && configuration.isClearing)
    }

    // Picks the sans-serif variant closest to the weight, falling back to plain sans-serif.
    override fun m(ox: GenericFamily, gt: TextFontWeight, i: Int): Typeface {
        // Weight is bucketed by hundreds. For example, 500 gives 5 and sans-serif-medium, 650
        // gives 6 and plain sans-serif, and 1100 or above falls to plain sans-serif.
        val name = when (gt.weight / 100) {
            in 0..1 -> "sans-serif-thin"
            in 2..3 -> "sans-serif-light"
            4 -> "sans-serif"
            5 -> "sans-serif-medium"
            in 6..7 -> "sans-serif"
            in 8..10 -> "sans-serif-black"
            else -> "sans-serif"
        }
        val result = if (name.isNotEmpty()) {
            val typeface = createTypeface(name, gt, i)
            val defaultTypeface = Typeface.create(Typeface.DEFAULT, TypefaceStyles.styleOf(gt, i))
            // A lookup that resolves to the platform default, or to the family-less typeface of
            // the same style, counts as not found, so the explicit sans-serif fallback below is
            // used instead.
            if (Equality.areEqual(typeface, defaultTypeface)) {
                null
            } else if (Equality.areEqual(typeface, createTypeface(null, gt, i))) {
                null
            } else {
                typeface
            }
        } else null
        return result ?: createTypeface("sans-serif", gt, i)
    }

    override fun n(n: TrackFormat): CueParser {
        // Always throws; no format yields a parser.
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun q(sm: MenuModel) {}

    override fun removeActivityUpdates(client: ApiClient, intent: PendingIntent): PendingApiResult {
        ActivityUpdatesCall(client, 0.toByte())
        throw NullPointerException()
    }

    override fun requestActivityUpdates(
        client: ApiClient,
        intervalMillis: Long,
        intent: PendingIntent
    ): PendingApiResult {
        ActivityUpdatesCall(client, 0.toByte())
        throw NullPointerException()
    }

    // Retries the lock with doubling waits while the system reports a lock deadlock.
    @Throws(IOException::class)
    fun lockWithBackoff(stream: FileOutputStream, continuation: ContinuationHandle?): Any? {
        val frame: LockContinuation
        // A frame whose label has the sign bit set is a resumption of this call, so the bit is
        // cleared and the frame reused. Anything else gets a new frame that wraps the caller's
        // continuation.
        if (continuation is LockContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = LockContinuation(this, continuation)
        }
        val result = frame.result
        val state = frame.label
        val target: FileOutputStream
        var waitMillis: Long
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val previous = frame.waitMillis
            target = frame.stream
            ResultChecks.throwOnFailure(result)
            // On resume the saved wait is doubled, matching the doubling at the end of the loop.
            waitMillis = previous shl 1
        } else {
            ResultChecks.throwOnFailure(result)
            target = stream
            // Waits run 10, 20, 40 and so on up to 40960 ms. Doubling to 81920 exceeds 60000,
            // which leaves one last attempt after the loop.
            waitMillis = 10L
        }
        while (waitMillis <= 60_000L) {
            try {
                // Requests an exclusive lock over the whole file range, starting at position 0.
                val lock: FileLock = target.channel.lock(0L, Long.MAX_VALUE, false)
                return lock
            } catch (e: IOException) {
                val message = e.message
                // Only the deadlock message is retried; any other IOException, or one with no
                // message, is rethrown at once.
                if (message == null || !TextSearch.contains(message, "Resource deadlock would occur", false)) {
                    throw e
                }
                // Stream, wait and label are stored before delaying, so a suspended delay resumes
                // in state 1 with them.
                frame.stream = target
                frame.waitMillis = waitMillis
                frame.label = 1
                val delayed = Delays.delay(waitMillis, frame)
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (delayed === suspended) {
                    return suspended
                }
                waitMillis = waitMillis shl 1
            }
        }
        // This final attempt sits outside the try, so a deadlock error now propagates to the
        // caller.
        val lock: FileLock = target.channel.lock(0L, Long.MAX_VALUE, false)
        return lock
    }

    override fun then(result: Any?): Task<*> {
        // A bundle holding the google.messenger key yields a null result; any other bundle, or
        // null itself, is passed through.
        val data = result as Bundle?
        if (data != null && data.containsKey("google.messenger")) {
            return TaskResults.forResult(null)
        }
        return TaskResults.forResult(data)
    }

    override fun toString(): String {
        return when (kind.toInt()) {
            // Kinds 8 and 14 print the identity hash in hex followed by the value class in angle
            // brackets, as CreationExtras.Key@hash<name>. Kinds other than 8, 10 and 14 fall back
            // to the default.
            8 -> StringConcat.concat(
                "CreationExtras.Key@",
                hashCode().toString(16),
                "<",
                ClassLookup.of(Bundle::class.java).displayName(),
                ">"
            )
            10 -> "SharingStarted.Lazily"
            14 -> StringConcat.concat(
                "CreationExtras.Key@",
                hashCode().toString(16),
                "<",
                ClassLookup.of(String::class.java).displayName(),
                ">"
            )
            else -> super.toString()
        }
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun zza(): Constructor<out ExtractorBase>? {
        // Only an isAvailable result equal to Boolean.TRUE returns the constructor taking an Int;
        // false or null gives null. Reflective lookup failures propagate as the declared
        // exceptions.
        val isAvailable = Class.forName("androidx.media3.decoder.flac.FlacLibrary")
            .getMethod("isAvailable")
            .invoke(null)
        return if (java.lang.Boolean.TRUE == isAvailable) {
            Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                .asSubclass(ExtractorBase::class.java)
                .getConstructor(Int::class.javaPrimitiveType)
        } else null
    }

    companion object {
        /**
         * Starts null; nothing in this class assigns it.
         */
        @JvmField
        var sharedInstance: MultiRoleHelper? = null

        @JvmField
        val VARIANT_17 = MultiRoleHelper(17.toByte())

        @JvmField
        val VARIANT_20 = MultiRoleHelper(20.toByte())

        @JvmField
        val VARIANT_21 = MultiRoleHelper(21.toByte())

        @JvmField
        val VARIANT_27 = MultiRoleHelper(27.toByte())

        @JvmField
        val VARIANT_28 = MultiRoleHelper(28.toByte())

        @JvmField
        val VARIANT_29 = MultiRoleHelper(29.toByte())

        // Protocol names of the given protocols, leaving out HTTP/1.0.
        @JvmStatic
        fun filterProtocolCodes(list: List<*>): ArrayList<Any> {
            // Each item must be an HttpProtocol, or the cast fails.
            val filtered = ArrayList<Any>()
            for (item in list) {
                if ((item as HttpProtocol) != HttpProtocol.HTTP_1_0) {
                    filtered.add(item)
                }
            }
            val result = ArrayList<Any>(CollectionSizes.sizeOrDefault(filtered, 10))
            for (item in filtered) {
                result.add((item as HttpProtocol).protocolName)
            }
            return result
        }

        // Each protocol name prefixed with its length in one byte.
        @JvmStatic
        @Throws(EOFException::class)
        fun encodeStrings(list: List<*>): ByteArray {
            val buffer = DataBuffer()
            val codes = filterProtocolCodes(list)
            for (code in codes) {
                val str = code as String
                // The prefix is the UTF-16 length, which equals the UTF-8 byte count only for
                // ASCII names. For example, a two-letter name such as "ab" becomes the bytes 2,
                // 'a', 'b'.
                buffer.writeByte(str.length)
                buffer.writeUtf8(str)
            }
            return buffer.readByteArray(buffer.size)
        }

        @JvmStatic
        fun createTypeface(s: String?, gt: TextFontWeight, i: Int): Typeface {
            // Only style 0 with normal weight and no family name returns Typeface.DEFAULT
            // directly. A non-empty name is created with the derived style; otherwise the default
            // family is used in that style.
            if (i == 0 && Equality.areEqual(gt, TextFontWeight.NORMAL) && (s == null || s.isEmpty())) {
                return Typeface.DEFAULT
            }
            val style = TypefaceStyles.styleOf(gt, i)
            if (s != null && s.isNotEmpty()) {
                return Typeface.create(s, style)
            }
            return Typeface.defaultFromStyle(style)
        }

        /**
         * Compares the java.vm.name system property; a missing property yields false.
         */
        @JvmStatic
        fun isDalvik(): Boolean = "Dalvik" == System.getProperty("java.vm.name")

        @JvmStatic
        fun createCsiClient(context: Context, complete: ClientReadyListener): ClientResult {
            val connection = ClientConnection(context, 2.toByte())
            val result = ClientResult(connection)
            val callbacks = ConnectedCallback(connection, complete, result, 20.toByte(), false)
            val failureCallback = ConnectionFailedCallback(connection, result)
            // Creating, assigning and connecting the client all happen under connection.lock.
            // Other code synchronizing on that lock therefore sees either no client or one whose
            // connect() has already been called.
            synchronized(connection.lock) {
                val client: ServiceClient = CsiServiceClient(
                    context,
                    SdkRuntime.instance.threads.looper(),
                    callbacks,
                    failureCallback,
                    0.toByte()
                )
                connection.client = client
                client.connect()
            }
            // Returned right after connect() is issued; the callbacks share both the connection
            // and this result.
            return result
        }

        @JvmStatic
        fun configureCsi(reporter: CsiReporter, setup: CsiSetup) {
            val context = setup.context as Context?
            val afmaVersion = setup.afmaVersion as String?
            if (context == null) {
                // Both checks log and return, leaving the reporter untouched.
                Errors.logError("Context can't be null. Please set up context in CsiConfiguration.")
                return
            }
            if (TextUtils.isEmpty(afmaVersion)) {
                Errors.logError("AfmaVersion can't be null or empty. Please set up afmaVersion in CsiConfiguration.")
                return
            }
            val endpoint = setup.endpoint as String?
            val serviceNames = setup.params as LinkedHashMap<*, *>?
            reporter.context = context
            reporter.afmaVersion = afmaVersion
            reporter.endpoint = endpoint
            val fileLogging = AtomicBoolean(false)
            reporter.fileLoggingEnabled = fileLogging
            // The flag's value decides file logging. A data file is set only when logging is
            // enabled and external storage reports a directory.
            fileLogging.set(CsiFlags.writeToFile.value() as Boolean)
            if ((reporter.fileLoggingEnabled as AtomicBoolean).get()) {
                val externalDir = Environment.getExternalStorageDirectory()
                if (externalDir != null) {
                    reporter.dataFile = File(File(externalDir, "sdk_csi_data.txt").path)
                }
            }
            // Every entry of params is copied into the reporter's params map, with keys and values
            // cast to strings.
            for ((key, value) in serviceNames!!.entries) {
                @Suppress("UNCHECKED_CAST")
                (reporter.params as LinkedHashMap<String?, String?>).put(
                    key as String?,
                    value as String?
                )
            }
            SdkExecutors.background.execute(ReporterRunnable(reporter, 17.toByte()))
            @Suppress("UNCHECKED_CAST")
            val strategies = reporter.paramStrategies as HashMap<String, Any?>
            // action and ad_format use the SINGLE strategy, while e uses MERGED.
            val single = ParamStrategy.SINGLE
            strategies["action"] = single
            strategies["ad_format"] = single
            strategies["e"] = ParamStrategy.MERGED
        }
    }
}
