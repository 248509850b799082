package br.com.aldanor.feature.analytics

/**
 * Leaves register and unregister abstract; subclasses supply them and share eventFactory.
 */
abstract class FactoryAnalytics(val eventFactory: EventFactory) : AnalyticsObservable
