/*
 * Receives one analytics event decorator per update call, possibly null.
 */
package br.com.aldanor.feature.analytics

import br.com.syvovel.analytics.decorator.EventDecorator

interface AnalyticsObserver {
    fun update(event: EventDecorator?)
}
