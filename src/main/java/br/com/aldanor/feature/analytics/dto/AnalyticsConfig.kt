/*
 * App settings plus observers; component is outside equals, hashCode, copy and toString.
 */
package br.com.aldanor.feature.analytics.dto

import br.com.aldanor.feature.analytics.AnalyticsObserver

data class AnalyticsConfig(
    val appVersion: String,
    val appName: String,
    val analytics: List<AnalyticsObserver> = mutableListOf()
) {
    val component: String = "analytics"
}
