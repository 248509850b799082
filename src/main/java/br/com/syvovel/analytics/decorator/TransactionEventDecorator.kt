/*
 * Returns the tap decorator's map unchanged, so it holds ScreenName and EventAction, and only the
 * class tells it apart.
 */
package br.com.syvovel.analytics.decorator

import br.com.aldanor.feature.analytics.dto.Event

class TransactionEventDecorator(screenName: String,
                                event: Event,
                                eventAction: String): EventTapDecorator(screenName,event,eventAction)  {
    override fun getMap(): Map<String, String?> {
        return super.getMap().toMutableMap()
    }
}
