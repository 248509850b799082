/*
 * Value wrapper around one Android Location reading for position events.
 */
package br.com.aldanor.feature.analytics.dto

import android.location.Location

data class TrackingPosition(val location: Location)
