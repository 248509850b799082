/*
 * Observable base holding the event factory passed at construction for callers.
 */
package br.com.aldanor.feature.analytics

abstract class FactoryAnalytics(private val eventFactory: EventFactory) : AnalyticsObservable {
    fun getEventFactory(): EventFactory = eventFactory
}
