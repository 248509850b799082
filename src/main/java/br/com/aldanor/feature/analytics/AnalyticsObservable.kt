/*
 * Contract for registering and removing analytics observers that receive events.
 */
package br.com.aldanor.feature.analytics

interface AnalyticsObservable {
    fun register(observer: AnalyticsObserver)
    fun unregister(observer: AnalyticsObserver)
}
