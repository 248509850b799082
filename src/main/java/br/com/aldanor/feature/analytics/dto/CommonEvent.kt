/*
 * Supplies app name and version as an insertion-ordered map, AppName first, then AppVersion.
 */
package br.com.aldanor.feature.analytics.dto

class CommonEvent(
    val appVersion: String, val appName: String
) : Event {
    override fun getMap(): Map<String, String> {
            val map = linkedMapOf<String, String>()
            map["AppName"] = appName
            map["AppVersion"] = appVersion

            return map
        }
}
