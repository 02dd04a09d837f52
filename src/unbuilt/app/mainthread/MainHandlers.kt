package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

public const val DEFAULT_VALUE = 0

/**
 * Creates an asynchronous [Handler] for [looper]. Falls back to a plain [Handler] when the
 * asynchronous constructor is not available.
 */
public fun createHandler(
    looper: Looper
): Handler {
    // API 28+ has Handler.createAsync; it is static, so invoke takes a null receiver.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java
        ).invoke(null, looper) as Handler
    } else {
        // Older releases try the (Looper, Callback, Boolean) constructor with async true; if it is
        // absent, a plain synchronous Handler is returned.
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.java
            )
        } catch (ignored: NoSuchMethodException) {
            return Handler(looper)
        }
        constructor.newInstance(looper, null, true)
    }
}

@Volatile
private var choreographer: Choreographer? = null

// Dispatcher for the main looper, or null when it cannot be created.
private val handlerDispatcher: HandlerDispatcher? = try {
    // Any Throwable, including reflection failures, leaves this null rather than failing
    // initialization.
    HandlerDispatcher(createHandler(Looper.getMainLooper()))
} catch (e: Throwable) {
    null
}
