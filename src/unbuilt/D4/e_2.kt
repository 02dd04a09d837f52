/*
 * Bundles several unrelated implementations behind one class, and the field w records which
 * constructor built the instance and so which variant it is. The codec methods read the platform
 * MediaCodecList, j resolves a Typeface from a weight and style flags, r lazily creates one shared
 * BillingDataSource, and s rewraps the components of a registrar. Many interface methods are
 * empty, return constants or throw UnsupportedOperationException. The companion runs collected
 * suspend cleanups and builds a variant-21 instance from a style resource.
 */
package D4

import B0.A_2
import F1.w_2
import Z1.F_2
import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.Typeface
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.stats.zzd
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.ComponentRegistrar
import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource
import java.io.Serializable
import m.z_2
import app.coroutine.delegate.y_2

class e_2 : A_2, J2.e_2<Any>, R1.u_2, L6.a_2, Z1.p_2, zzd, SuccessContinuation<Void?, Boolean>, z_2 {
    // Selects which of the merged behaviours this instance provides.
    @JvmField
    val w: Int

    constructor(variant: Int) {
        w = variant
    }

    /**
     * The flag is not read, so every instance from this constructor has w equal to 3.
     */
    constructor(flag: Boolean) {
        w = 3
    }

    constructor(context: Context) {
        w = 8
        context.applicationContext
    }

    constructor(
        firstColors: ColorStateList?,
        secondColors: ColorStateList?,
        thirdColors: ColorStateList?,
        size: Int,
        shape: k_2,
        insets: Rect
    ) {
        w = 21
        h3.e_2.n(insets.left)
        h3.e_2.n(insets.top)
        h3.e_2.n(insets.right)
        h3.e_2.n(insets.bottom)
    }

    /**
     * Passes app.a, the options in app.c and the provider taken from the Y4.a_2 component through
     * Preconditions.f in that order, then rejects options whose g field is null.
     */
    constructor(app: U4.g_2) {
        w = 15
        app.a()
        app.a()
        val provider: C5.b_2 = app.b(Y4.a_2::class.java).a
        Preconditions.f(app.a)
        val options = app.c
        Preconditions.f(options)
        Preconditions.f(provider)
        if (options.g == null) {
            throw IllegalArgumentException("FirebaseOptions#getProjectId cannot be null.")
        }
    }

    constructor(first: q4.c_2, second: q4.c_2) {
        w = 25
        if (!(0.0f <= 0.0f)) {
            throw IllegalArgumentException()
        }
    }

    override fun a(menu: m.n_2, closing: Boolean) {}

    /**
     * Paired with h: callers can walk indices from 0 up to h() and fetch each codec here.
     */
    override fun b(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun c(value: Z1.z_2) {
        throw UnsupportedOperationException()
    }

    override fun d(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return false
    }

    override fun f(index: Int, value: Serializable) {}

    override fun g() {
        throw UnsupportedOperationException()
    }

    /**
     * Only an instance built with variant 10 returns the string; every other w yields a new
     * T3.b_2(0).
     */
    override fun get(): Any {
        return when (w) {
            10 -> "com.google.android.datatransport.events"
            else -> T3.b_2(0)
        }
    }

    override fun h(): Int {
        return MediaCodecList.getCodecCount()
    }

    /**
     * True only for the exact pair secure-playback and video/avc, and the capabilities are not
     * consulted; for example, secure-playback with video/hevc gives false.
     */
    override fun i(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return "secure-playback" == feature && "video/avc" == mimeType
    }

    /**
     * Returns the shared default only when style passes the flag-0 test and weight is B0.z_2.B;
     * otherwise it builds a typeface from weight.w and passes the flag-1 test as the italic
     * argument.
     */
    override fun j(weight: B0.z_2, style: Int): Typeface {
        return if (B0.v_2.a(style, 0) && weight == B0.z_2.B) Typeface.DEFAULT
        else Typeface.create(Typeface.DEFAULT, weight.w, B0.v_2.a(style, 1))
    }

    override fun k(): Boolean {
        return false
    }

    override fun l() {}

    override fun m(id: Int, type: Int): F_2 {
        throw UnsupportedOperationException()
    }

    override fun n(menu: m.n_2): Boolean {
        return false
    }

    fun o(): w_2 {
        return w_2(this)
    }

    /**
     * Ignores the Void result and continues with the task that Tasks.e builds from true.
     */
    override fun q(result: Void?): Task<Boolean> {
        return Tasks.e(true)
    }

    fun r(
        application: Application,
        scope: k7.z_2,
        subs: Array<String>,
        autoConsumeSubs: Array<String>,
        staticSubs: Array<String>
    ): BillingDataSource {
        // The instance is checked once without the lock as a fast path and again inside it, so two
        // threads that both saw null do not each construct one; later calls return the stored
        // instance and ignore their arguments.
        return BillingDataSource.instance ?: synchronized(this) {
            BillingDataSource.instance ?: BillingDataSource(
                application,
                scope,
                subs,
                autoConsumeSubs,
                staticSubs
            ).also {
                BillingDataSource.instance = it
            }
        }
    }

    /**
     * Keeps registrar order and count. A component with a null a is added unchanged, while a named
     * one is replaced by a d5.a_2 that copies fields b to g and whose factory is a G6.a_2 over the
     * original. An empty registrar gives an empty list.
     */
    fun s(registrar: ComponentRegistrar): List<Any> {
        val list = ArrayList<Any>()
        for (component in registrar.components) {
            var current = component
            val name = component.a
            if (name != null) {
                val factory = G6.a_2(9, name, component)
                current = d5.a_2(name, component.b, component.c, component.d, component.e, factory, component.g)
            }
            list.add(current)
        }
        return list
    }

    companion object {
        @JvmField
        var x: e_2? = null

        // Runs every collected cleanup; the first failure is rethrown with later ones attached as suppressed.
        @JvmStatic
        suspend fun e(list: List<*>, api: y_2) {
            // Cleanups run only after api.a returns, so if it throws, none of them run.
            val cleanUps = ArrayList<suspend () -> Unit>()
            api.a(s1.f(list, cleanUps, null))
            var error: Throwable? = null
            // Every cleanup runs in list order even after an earlier one fails. With three
            // cleanups where the second and third throw, the second's error is thrown with the
            // third attached as suppressed; with no failure the function returns normally.
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    if (error == null) {
                        error = e
                    } else {
                        error.addSuppressed(e)
                    }
                }
            }
            error?.let { throw it }
        }

        @JvmStatic
        fun p(context: Context, styleResId: Int): e_2 {
            // A styleResId of 0 is rejected before any attribute is read.
            h3.e_2.m("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0)
            val array = context.obtainStyledAttributes(styleResId, j4.a_2.m)
            // The attribute indices do not follow rect order: left comes from 0, top from 2, right
            // from 1 and bottom from 3, and each defaults to 0.
            val left = array.getDimensionPixelOffset(0, 0)
            val top = array.getDimensionPixelOffset(2, 0)
            val right = array.getDimensionPixelOffset(1, 0)
            val bottom = array.getDimensionPixelOffset(3, 0)
            val rect = Rect(left, top, right, bottom)
            val firstColors = T4.a_2.A(context, array, 4)
            val secondColors = T4.a_2.A(context, array, 9)
            val thirdColors = T4.a_2.A(context, array, 7)
            val size = array.getDimensionPixelSize(8, 0)
            // The shape is built from the resource ids at indices 5 and 6, with a_2(0) as the
            // third argument.
            val shape = k_2.a(context, array.getResourceId(5, 0), array.getResourceId(6, 0), a_2(0)).a()
            // Recycled only after every value, including the shape ids, has been read, because a
            // recycled TypedArray must not be accessed.
            array.recycle()
            return e_2(firstColors, secondColors, thirdColors, size, shape, rect)
        }
    }
}
