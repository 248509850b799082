/*
 * Adds EventAction to the screen map, so a tap keeps the prefixed ScreenName from
 * EventScreenDecorator alongside the action text.
 */
package br.com.syvovel.analytics.decorator

import br.com.aldanor.feature.analytics.dto.Event

open class EventTapDecorator(screenName: String,
                             event: Event,
                             val eventAction: String): EventScreenDecorator(event, screenName) {
    override fun getMap(): Map<String, String?> {
        val map = super.getMap().toMutableMap()
        map["EventAction"] = eventAction
        return map
    }
}
