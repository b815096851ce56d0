/*
 * Holds a kind byte and two untyped slots, primary and secondary, and implements many interfaces.
 * Each override casts the slots to the types it expects, so a method works only on an instance
 * built by the constructor that stores those types. The constructors fix kind and fill the slots
 * with pairs such as Rects, sparse arrays, a handler with its callback, an EditText with its
 * watcher, inset bounds, or a ViewPager with a scratch Rect. The methods serve separate kinds: a
 * collect that routes an upstream failure to a handler, a strong/weak bitmap cache pair, a section
 * table reader, inset handling for a ViewPager's children, and an IntArray position table whose
 * list of items shifts on insert and remove.
 */
package unnamed

import android.animation.Animator
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsAnimation
import android.view.animation.Animation
import android.widget.EditText

import androidx.viewpager.widget.ViewPager

import com.google.android.gms.location.ActivityTransitionRequest

import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.Objects

// The meaning of primary and secondary depends on kind.
class TypedHolder : rs, fq0, xd3,
    x72, xz1, lw2, ei2, px1, gc2, zw3 {
    val kind: Byte
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * The kinds listed get fresh paired containers. Any other kind gets an ar1/fm2 pair and
     * registers defaultSecond through addListener, which needs both slots to be set first.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            3 -> {
                primary = Rect()
                secondary = Rect()
            }
            11 -> {
                primary = SparseIntArray()
                secondary = SparseIntArray()
            }
            14 -> {
                primary = lr1()
                secondary = lr1()
            }
            17 -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            20 -> {
                primary = dq1(11.toByte())
                secondary = ai1(16)
            }
            else -> {
                primary = ar1()
                secondary = fm2()
                addListener(defaultSecond)
            }
        }
    }

    constructor(primary: Any?, secondary: Any?, kind: Byte) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Takes secondary first; otherwise it stores the same values as the three-argument form.
     */
    constructor(secondary: Any?, primary: Any?, kind: Byte, flag: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * primary holds the handler only when dv is non-null, and then the handler must be non-null or
     * !! throws. With dv null both slots stay null, so postTask posts nothing.
     */
    constructor(handler: Handler?, dv: dv6?) {
        kind = 25
        primary = if (dv != null) handler!! else null
        secondary = dv
    }

    /**
     * primary is a 4-byte scratch buffer that c fills once per loop pass.
     */
    constructor(bh: bx3) {
        kind = 28
        secondary = bh
        primary = sf5(ByteArray(4), 4)
    }

    constructor(kind: Byte, flag: Boolean) {
        this.kind = kind
    }

    /**
     * The strong cache t92 is sized by maxSize and gets this object as a callback; weakCache
     * receives bitmaps too large for it (see h).
     */
    constructor(maxSize: Int, weakCache: w8) {
        kind = 16
        primary = weakCache
        secondary = t92(maxSize, this)
    }

    constructor(context: Context) {
        kind = 12
        primary = qv5.o(false)
        secondary = iv6(context)
    }

    /**
     * Registers ak as the text watcher and installs one shared editable factory. pj0.b is created
     * at most once under a double-checked lock on pj0.a. A failed class lookup leaves pj0.c as it
     * was, and the factory is still stored.
     */
    constructor(et: EditText) {
        kind = 7
        primary = et
        val ak = ak0(et)
        secondary = ak
        et.addTextChangedListener(ak)
        if (pj0.b == null) {
            synchronized(pj0.a) {
                if (pj0.b == null) {
                    val pj = pj0()
                    try {
                        pj0.c = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            pj0::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                    }
                    pj0.b = pj
                }
            }
        }
        et.setEditableFactory(pj0.b)
    }

    /**
     * Both animation constructors use kind 10: an Animation goes in primary and an Animator in
     * secondary, with the other slot null.
     */
    constructor(anim: Animation) {
        kind = 10
        primary = anim
        secondary = null
    }

    constructor(animator: Animator) {
        kind = 10
        primary = null
        secondary = animator
    }

    /**
     * Stores both bounds converted through q51.d; toString prints them for this kind.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 22
        primary = q51.d(bounds.lowerBound)
        secondary = q51.d(bounds.upperBound)
    }

    constructor(owner: xd) {
        kind = 2
        secondary = owner
    }

    constructor(vp: ViewPager) {
        kind = 21
        secondary = vp
        primary = Rect()
    }

    /**
     * Stores the pair only when lower.a is at most upper.a. For example, 3 and 5 are stored, while
     * 5 and 3 throw.
     */
    constructor(lower: fa1, upper: fa1) {
        kind = 5
        if (!(lower.a <= upper.a)) {
            r12.m()
            throw NullPointerException()
        }
        primary = lower
        secondary = upper
    }

    override fun a(sm: sm5, lo: lo3, gx: gx3) {}

    /**
     * primary must hold an ActivityTransitionRequest and secondary its PendingIntent. Both are
     * written into the service parcel, followed by a binder built from the result holder qf, and
     * the parcel is sent with code 72.
     */
    override fun accept(o: Any?, o1: Any?) {
        val sz = o1 as sz2
        val client: fm = o as mi5
        val qf = qf5(sz, 22.toByte())
        val request = primary as ActivityTransitionRequest
        val pendingIntent = secondary as PendingIntent
        iu4.p(pendingIntent, "PendingIntent must be specified.")
        val bo = bo3(qf)
        val service: rj3 = client.l() as f47
        val parcel = service.zza()
        nk4.b(parcel, request)
        nk4.b(parcel, pendingIntent)
        parcel.writeStrongBinder(bo)
        service.zzc(72, parcel)
    }

    /**
     * Collects the fw0-free upstream in primary through t05.d; a non-null value from that call is
     * treated as a Throwable and handed, along with the collector, to the fw0 handler in
     * secondary. State 1 restores the holder and collector saved in cont before the suspension;
     * state 2 means the handler has already run.
     */
    override fun b(collector: hq0, continuation: z40): Any? {
        var holder = this
        var flowCollector = collector
        val cont: nq0
        if (continuation is nq0 && (continuation.j and Int.MIN_VALUE) != 0) {
            continuation.j -= Int.MIN_VALUE
            cont = continuation
        } else {
            cont = nq0(this, continuation)
        }
        var result = cont.i
        val state = cont.j
        val suspended = a60.COROUTINE_SUSPENDED
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    nh3.A(result)
                    return o63.a
                }
                g.s("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            flowCollector = cont.m
            holder = cont.l
            nh3.A(result)
        } else {
            nh3.A(result)
            val upstream = primary as fq0
            cont.l = this
            cont.m = flowCollector
            cont.j = 1
            result = t05.d(upstream, flowCollector, cont)
            if (result === suspended) return suspended
        }
        // A non-null result is the upstream failure, handed to the handler.
        val e = result as Throwable?
        if (e != null) {
            val handler = holder.secondary as fw0
            // The saved references are cleared and the state set to 2, so a resumption after the
            // handler suspends returns o63.a directly.
            cont.l = null
            cont.m = null
            cont.j = 2
            if (handler.invoke(flowCollector, e, cont) === suspended) return suspended
        }
        return o63.a
    }

    override fun c(vh: vh5) {
        val reader = secondary as bx3
        val sections = reader.f
        // Proceeds only when the first vh.I() call returns 0 and a second call has bit 0x80 set.
        if (vh.I() == 0 && (vh.I() and 0x80) != 0) {
            vh.E(6)
            // The pass count is vh.B() divided by 4; for example, 12 gives 3 passes.
            val programCount = vh.B() / 4
            for (index in 0 until programCount) {
                val bits = primary as sf5
                vh.F(bits.a, 0, 4)
                bits.d(0)
                val programNumber = bits.h(16)
                bits.f(3)
                // programNumber 0 registers nothing. For any other number, an ax3 entry for its
                // pid is put in reader.f only if that pid has none yet, so duplicates keep the
                // first entry.
                if (programNumber == 0) {
                    bits.f(13)
                } else {
                    val pid = bits.h(13)
                    if (sections.get(pid) == null) {
                        sections.put(pid, ax3(al3(reader, pid)))
                    }
                }
            }
            // Key 0 is removed after the loop, whatever entries were read.
            sections.remove(0)
        }
    }

    override fun d(lh: lh2, o: Any?): Any? {
        return (primary as ew0).invoke(lh, o)
    }

    override fun get(): Any {
        val context = (primary as u51).i as Context
        val o = (secondary as cu1).get()
        return zn1(context, o as aw6)
    }

    /**
     * A bitmap whose size is within the strong cache's limit b (read under the lock on g_2) is
     * stored there as an s92. A larger one is removed from the strong cache and handed to the weak
     * cache in primary. For example, with a limit of 1000, size 400 stays strong and size 1500
     * goes weak.
     */
    override fun h(key: nm1, bitmap: Bitmap, map: Map<*, *>) {
        val size = up.q(bitmap)
        val cache: ai1 = secondary as t92
        val maxSize = synchronized(cache.g_2 as iv6) {
            cache.b
        }
        val strongCache: ai1 = secondary as t92
        if (size <= maxSize) {
            strongCache.k(key, s92(bitmap, map, size))
            return
        }
        strongCache.l(key)
        (primary as w8).o(key, bitmap, map, size)
    }

    /**
     * Looks only in the strong cache and returns an om1 built from the stored entry's a and b, or
     * null when the key is absent.
     */
    override fun j(key: nm1): om1? {
        val s = (secondary as t92).g(key) as s92?
        if (s != null) {
            return om1(s.a, s.b)
        }
        return null
    }

    /**
     * When rr.v is negative, returns primary's list unchanged; otherwise combines it through ux.w0
     * with the value lj4.c gives for rr, integer and v.
     */
    override fun k(integer: Int?): List<*> {
        val list = (primary as xz1).k(null)
        val rr = secondary as rr2
        val v1 = rr.v
        if (v1 < 0) {
            return list
        }
        return ux.w0(lj4.c(rr, integer, v1, rr.C(rr.b, v1)), list)
    }

    override fun l(): Boolean {
        return (primary as xz1).l()
    }

    /**
     * Levels 40 and above pass -1 to o on the strong cache. Levels 10 to 19 pass half the current
     * size c, so 800 becomes 400. All other levels do nothing.
     */
    override fun m(level: Int) {
        if (level >= 40) {
            (secondary as t92).o(-1)
            return
        }
        if (10 <= level && level < 20) {
            val cache: ai1 = secondary as t92
            val currentSize = synchronized(cache.g_2 as iv6) {
                cache.c
            }
            cache.o(currentSize / 2)
            return
        }
    }

    override fun onCancel() {
        (primary as Animator).end()
        if (androidx.fragment.app.p.G(2)) {
            Objects.toString(secondary as androidx.fragment.app.v)
        }
    }

    /**
     * If the result of aa3.k reports true from a.s(), it is returned unchanged. Otherwise rect
     * starts at the pager's own insets, each child is dispatched those insets through aa3.b, and
     * each side keeps the smallest value seen. For example, a top of 50 with children returning 50
     * and 0 becomes 0, and the insets are returned with those minimums.
     */
    override fun p(view: View, bf: bf3): bf3 {
        val pager: ViewGroup = secondary as ViewPager
        val insets = aa3.k(view, bf)
        if (insets.a.s()) {
            return insets
        }
        val rect = primary as Rect
        rect.left = insets.b()
        rect.top = insets.d()
        rect.right = insets.c()
        rect.bottom = insets.a()
        val childCount = pager.childCount
        for (index in 0 until childCount) {
            val childInsets = aa3.b(pager.getChildAt(index), insets)
            rect.left = Math.min(childInsets.b(), rect.left)
            rect.top = Math.min(childInsets.d(), rect.top)
            rect.right = Math.min(childInsets.c(), rect.right)
            rect.bottom = Math.min(childInsets.a(), rect.bottom)
        }
        return insets.f(rect.left, rect.top, rect.right, rect.bottom)
    }

    /**
     * -1 marks an empty slot throughout the table, and the item list is dropped.
     */
    fun clearSlots() {
        val arr = primary as IntArray?
        if (arr != null) {
            Arrays.fill(arr, -1)
        }
        secondary = null
    }

    /**
     * The first allocation has max(position, 10) + 1 slots, so 4 gives 11 and 30 gives 31. Later
     * growth doubles the length until it exceeds position: size 11 with position 30 goes 11 to 22
     * to 44. New slots are filled with -1.
     */
    fun ensureCapacity(position: Int) {
        val arr = primary as IntArray?
        if (arr == null) {
            val fresh = IntArray(maxOf(position, 10) + 1)
            primary = fresh
            Arrays.fill(fresh, -1)
            return
        }
        if (position >= arr.size) {
            var length = arr.size
            while (length <= position) {
                length = length shl 1
            }
            val grown = IntArray(length)
            System.arraycopy(arr, 0, grown, 0, arr.size)
            primary = grown
            Arrays.fill(grown, arr.size, grown.size, -1)
        }
    }

    fun clearEntries() {
        (primary as SparseIntArray).clear()
    }

    /**
     * Does nothing when the table is null or position is past its end. Otherwise it shifts entries
     * up by count, marks the gap -1, and moves every item at or after position up by count. For
     * example, with size 11, position 2 and count 3, entries 2 to 7 move to 5 to 10 and slots 2 to
     * 4 become -1.
     */
    fun insertGap(position: Int, count: Int) {
        val arr = primary as IntArray?
        if (arr != null && position < arr.size) {
            val end = position + count
            ensureCapacity(end)
            val data = primary as IntArray
            System.arraycopy(data, position, data, end, data.size - position - count)
            Arrays.fill(primary as IntArray, position, end, -1)
            val list = secondary as ArrayList<hu2>?
            if (list != null) {
                for (index in list.size - 1 downTo 0) {
                    val item = (secondary as ArrayList<hu2>)[index]
                    val itemPosition = item.i
                    if (itemPosition >= position) {
                        item.i = itemPosition + count
                    }
                }
            }
        }
    }

    /**
     * Shifts the entries after the range down and fills the last count slots with -1. For example,
     * with size 11, position 2 and count 3, entries 5 to 10 move to 2 to 7 and slots 8 to 10
     * become -1. Items inside the range are removed and later ones move down by count.
     */
    fun removeRange(position: Int, count: Int) {
        val arr = primary as IntArray?
        if (arr != null && position < arr.size) {
            val end = position + count
            ensureCapacity(end)
            val data = primary as IntArray
            System.arraycopy(data, end, data, position, data.size - position - count)
            val resized = primary as IntArray
            Arrays.fill(resized, resized.size - count, resized.size, -1)
            val list = secondary as ArrayList<hu2>?
            if (list != null) {
                // Walks the list backwards so that removeAt does not shift items that have not yet
                // been visited.
                for (index in list.size - 1 downTo 0) {
                    val item = (secondary as ArrayList<hu2>)[index]
                    val itemPosition = item.i
                    if (itemPosition >= position) {
                        if (itemPosition < end) {
                            (secondary as ArrayList<hu2>).removeAt(index)
                        } else {
                            item.i = itemPosition - count
                        }
                    }
                }
            }
        }
    }

    /**
     * Always adds qv to primary. A qz1 is also passed to holder.i, and an oz1 passes its z to
     * holder.j; any other type goes only to primary.
     */
    fun addListener(qv: qv5) {
        val holder = secondary as fm2
        (primary as ar1).f(qv)
        if (qv is qz1) {
            holder.i(qv)
            return
        }
        if (qv is oz1) {
            holder.j(qv.z)
        }
    }

    /**
     * Posts a gz4 built from this, fh and code 15, but only when primary holds a handler.
     */
    fun postTask(fh: fh4) {
        val handler = primary as Handler?
        handler?.post(gz4(this, fh, 15))
    }

    override fun toString(): String {
        return when (kind.toInt()) {
            22 -> "Bounds{lower=" + (primary as q51) + " upper=" + (secondary as q51) + "}"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        val defaultFirst = qz1()

        @JvmField
        val defaultSecond = pz1()

        @JvmStatic
        fun countRows(itemCount: Int, spanCount: Int): Int {
            // Counts a row each time column reaches spanCount. At the end one more row is added
            // only when column + 1 exceeds spanCount: 5 items with spanCount 2 end with rows 2 and
            // column 1, and 2 is not above 2, so the result is 2.
            var column = 0
            var rows = 0
            for (index in 0 until itemCount) {
                if (++column == spanCount) {
                    rows++
                    column = 0
                } else if (column > spanCount) {
                    rows++
                    column = 1
                }
            }
            return if (column + 1 > spanCount) rows + 1 else rows
        }
    }
}
