/*
 * Builds analytics event decorators, each wrapping the shared common app event with call-specific
 * data such as screen name, action, error, duration, timestamp or position. Subclasses supply
 * commonEvent and may override any builder. Every method only constructs and returns an object,
 * with no other state, so callers decide where the result goes.
 */
package br.com.aldanor.feature.analytics

import br.com.aldanor.feature.analytics.dto.CommonEvent
import br.com.aldanor.feature.analytics.dto.TrackingPosition
import br.com.syvovel.analytics.decorator.EventFreeFallDecorator
import br.com.syvovel.analytics.decorator.EventHttpExceptionDecorator
import br.com.syvovel.analytics.decorator.EventPositionDecorator
import br.com.syvovel.analytics.decorator.EventScreenDecorator
import br.com.syvovel.analytics.decorator.EventTapDecorator
import br.com.syvovel.analytics.decorator.EventTrackingPositionDecorator
import br.com.syvovel.analytics.decorator.TransactionEventDecorator

abstract class EventFactory {
    /**
     * Read on every builder call, so a subclass getter that computes a new value gives each event
     * its own instance.
     */
    protected abstract val commonEvent: CommonEvent

    open fun createEventScreen(screenName: String): EventScreenDecorator {
        return EventScreenDecorator(commonEvent, screenName)
    }

    /**
     * Here and in the transaction builder, screenName comes before commonEvent, unlike the screen
     * builder's argument order.
     */
    open fun createTapEvent(screenName: String, eventAction: String): EventTapDecorator {
        return EventTapDecorator(screenName, commonEvent, eventAction)
    }

    open fun createTransactionEvent(screenName: String, eventAction: String): TransactionEventDecorator {
        return TransactionEventDecorator(screenName, commonEvent, eventAction)
    }

    open fun createEventHttpError(
        screenName: String, error: RuntimeException
    ): EventHttpExceptionDecorator {
        return EventHttpExceptionDecorator(screenName, error, commonEvent)
    }

    open fun createEventFreeFall(duration: Long): EventFreeFallDecorator {
        return EventFreeFallDecorator(commonEvent, duration)
    }

    open fun thresholdPosition(currentTimeMillis: Long): EventTrackingPositionDecorator {
        return EventTrackingPositionDecorator(commonEvent, currentTimeMillis)
    }

    open fun sendEventPosition(position: TrackingPosition): EventPositionDecorator {
        return EventPositionDecorator(commonEvent, position)
    }
}
