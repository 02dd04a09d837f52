/*
 * Wraps Gson so that failures return fallback values instead of throwing. Each call builds a new
 * Gson instance.
 */
package com.selritro.notinx.commons.utils

import com.google.gson.Gson
import timber.log.Timber

object GsonUtils {
    fun createStringFromDataObject(src: Any?): String {
        // An exception is logged at debug level and leaves this empty string as the result.
        var jsonResult: String = ""
        try {
            jsonResult = Gson().toJson(src)
        } catch (e: Exception) {
            Timber.d(e)
        }
        return jsonResult
    }

    fun <T> createDataObjectFromString(stringDataObject: String, modelClass: Class<T>): T? {
        var jsonResult: T? = null
        try {
            jsonResult = Gson().fromJson(stringDataObject, modelClass)
        } catch (e: Exception) {
            // Unparseable input yields null
        }
        return jsonResult
    }
}
