package br.com.syvovel.analytics.decorator

import br.com.aldanor.feature.analytics.dto.Event

open class EventScreenDecorator(event: Event, val screenName: String) :
    EventDecorator(event) {

    override fun getMap(): Map<String, String?> {
        val map = event.getMap().toMutableMap()
        // Prefixed with "aldanor:", so screen "home" is sent as "aldanor:home".
        map["ScreenName"] = "aldanor:$screenName"
        return map
    }


}
