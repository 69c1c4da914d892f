/*
 * Builds Handlers for a Looper whose messages are asynchronous when possible, choosing between the
 * platform factory on API 28 and up, a three-argument constructor found by reflection, or a plain
 * Handler. The object's initializer wraps a main-looper handler in a coroutine HandlerContext. The
 * file-level suppression lets the code reach HandlerContext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.HandlerDispatcher

object MainThreadHandler {
    @Volatile
    private var choreographer: Choreographer? = null
    init {
        // runCatching turns any reflection exception thrown by createHandler into a failed Result,
        // so initialization does not throw.
        val handlerTry = kotlin.runCatching {
            HandlerContext(createHandler(Looper.getMainLooper(), async = true))
        }
        val dispatcher: HandlerDispatcher? = (if (handlerTry.isSuccess) handlerTry.getOrNull() else null)
    }

    /**
     * Creates a handler for [looper]; when [async] is set, its messages are asynchronous
     * where the platform supports it.
     */
    @JvmStatic
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && async) {
            // On API 28 and up, the static createAsync factory is looked up by name and invoked
            // reflectively.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return  Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }
            // Boolean::class.java is the primitive boolean type, matching the constructor's flag
            // parameter.
            val constructor: Constructor<Handler> = try {
                Handler::class
                    .java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java
                    )
            } catch (e: NoSuchMethodException) {
                // If that constructor is absent, an ordinary synchronous handler is returned
                // instead.
                return Handler(looper)
            }
            // Passes no callback and sets the async flag to true.
            return constructor.newInstance(looper, null, true)
        }
        // Reached when async is false or the SDK is below JELLY_BEAN.
        return Handler(looper)
    }
}
