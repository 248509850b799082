/*
 * Holds a single Android SensorEvent; equality is by reference, not value.
 */
package br.com.aldanor.feature.analytics.dto

import android.hardware.SensorEvent

class FreeFall(val sensorEvent: SensorEvent)
