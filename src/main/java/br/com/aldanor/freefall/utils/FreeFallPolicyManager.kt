/*
 * Flags a sensor reading as free fall when it comes from the accelerometer and its squared axis
 * values sum to at most a fixed threshold; a null event or another sensor gives false, and missing
 * axis values count as 0.0.
 */
package br.com.aldanor.freefall.utils

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.util.Log

class FreeFallPolicyManager {
    private val squaredMagnitudeThreshold = 0.102

    fun isValidFall(event: SensorEvent?): Boolean = when {
        event?.sensor?.type == Sensor.TYPE_ACCELEROMETER -> {
            val x = event.values?.get(0)?.toDouble() ?: 0.0
            val y = event.values?.get(1)?.toDouble() ?: 0.0
            val z = event.values?.get(2)?.toDouble() ?: 0.0
            val squaredMagnitude = Math.pow(x, 2.0) + Math.pow(y, 2.0) + Math.pow(z, 2.0)

            // For example, x=0.1, y=0.2 and z=0.2 sum to 0.09, which is at most 0.102, so the
            // result is true.
            when (squaredMagnitude <= squaredMagnitudeThreshold) {
                true -> {
                    Log.e("FreeFallObserver", squaredMagnitude.toString())
                    true
                }
                else -> false
            }
        }
        else -> false
    }
}
