// Stand-in for splitties-toast (com.louiscad.splitties:splitties-toast is not served here): the forms the app
// calls, on the platform's Toast, shown from the given context or from splitties' appCtx.
package splitties.toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import splitties.init.appCtx

fun Context.createToast(@StringRes msgResId: Int, duration: Int): Toast = Toast.makeText(this, msgResId, duration)

fun Context.toast(@StringRes msgResId: Int) = createToast(msgResId, Toast.LENGTH_SHORT).show()

fun toast(msg: CharSequence) = Toast.makeText(appCtx, msg, Toast.LENGTH_SHORT).show()

fun longToast(@StringRes msgResId: Int) = appCtx.createToast(msgResId, Toast.LENGTH_LONG).show()
