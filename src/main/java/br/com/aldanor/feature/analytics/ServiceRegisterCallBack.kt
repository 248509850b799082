/*
 * Callbacks carrying position and free-fall data as bundles, plus tracking timestamps.
 */
package br.com.aldanor.feature.analytics

import android.os.Bundle

interface ServiceRegisterCallBack {
    fun onSendPostion(bundle: Bundle)
    fun onTrackingLocation(millis: Long)
    fun onSendFreeFallEvent(bundle: Bundle)
}
