/*
 * Persists the service's started or stopped state as the enum constant's name in a private
 * SharedPreferences file, so it outlives the process.
 */
package br.com.aldanor.freefall

import android.content.Context
import android.content.SharedPreferences

enum class ServiceState {
    STARTED,
    STOPPED,
}

private const val NAME = "MOTION_DETECT_SERVICE_KEY"
private const val KEY = "MOTION_DETECT_SERVICE_STATE"

fun setServiceState(context: Context, state: ServiceState) {
    getPreferences(context).edit().putString(KEY, state.name).apply()
}

fun getServiceState(context: Context): ServiceState {
    val value = getPreferences(context).getString(KEY, ServiceState.STOPPED.name)
    // Defaults to STOPPED when nothing is stored; a stored name matching no constant makes valueOf
    // throw.
    return ServiceState.valueOf(value!!)
}

private fun getPreferences(context: Context): SharedPreferences {
    return context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
}
