/*
 * Publishes analytics events to registered observers. Each send method asks the EventFactory from
 * getEventFactory to build an event for its input and passes the result to notifyObservers.
 * notifyObservers hands the event to each observer and records it as the last event sent.
 * Observers join and leave through register and unregister, and no event reaches anyone until one
 * is registered.
 */
package br.com.syvovel.analytics

import br.com.aldanor.feature.analytics.AnalyticsObserver
import br.com.aldanor.feature.analytics.EventFactory
import br.com.aldanor.feature.analytics.FactoryAnalytics
import br.com.aldanor.feature.analytics.dto.Event
import br.com.aldanor.feature.analytics.dto.TrackingPosition
import br.com.syvovel.analytics.decorator.EventDecorator

open class FactoryAnalyticsImpl(eventFactory: EventFactory) : FactoryAnalytics(eventFactory) {
    private var observers: MutableList<AnalyticsObserver> = mutableListOf()

    /**
     * It is updated only inside the observer loop, so with no observers it keeps its previous
     * value, and a null or undecorated event is still recorded.
     */
    private var lastEventSended: Event? = null

    fun getLastEventSended(): Event? {
        return lastEventSended
    }

    open fun notifyObservers(event: Event?) {
        observers.forEach {
            lastEventSended = event
            // Only EventDecorator events are delivered, while null and other Event types are
            // skipped without notice.
            if (event is EventDecorator) {
                it.update(event)
            }
        }
    }

    open fun sendTap(screenName: String, tap: String) {
        val event: Event? = getEventFactory().createTapEvent(screenName,tap)
        notifyObservers(event)
    }

    open fun sendTransaction(screenName: String, tap: String) {
        val event: Event? = getEventFactory().createTransactionEvent(screenName,tap)
        notifyObservers(event)
    }

    open fun sendScreen(screenName: String) {
        val event: Event? =
            getEventFactory().createEventScreen(screenName)
        notifyObservers(event)
    }

    open fun thresholdPosition(currentTimeMillis: Long) {
        val event: Event? = getEventFactory().thresholdPosition(currentTimeMillis)
        notifyObservers(event)
    }

    open fun notifyFreeFall(duration: Long) {
        val event: Event? = getEventFactory().createEventFreeFall(duration)
        notifyObservers(event)
    }

    open fun sendEventPosition(position: TrackingPosition) {
        val event: Event? = getEventFactory().sendEventPosition(position)
        notifyObservers(event)
    }

    open fun sendHttpError(screenName: String, error: RuntimeException) {
        val event: Event? = getEventFactory().createEventHttpError(screenName, error)
        notifyObservers(event)
    }

    /**
     * Duplicates are kept, so an observer registered twice receives each event twice, and one
     * unregister removes only one of its entries.
     */
    override fun register(observer: AnalyticsObserver) {
        this.observers.add(observer)
    }

    open fun hasObservers(): Boolean {
        return this.getObserverCount() > 0
    }

    open fun getObserverCount(): Int {
        return this.observers.size
    }

    override fun unregister(observer: AnalyticsObserver) {
        this.observers.remove(observer)
    }

}
