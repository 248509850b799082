/*
 * Contract for events flattened into string keys with optionally null values.
 */
package br.com.aldanor.feature.analytics.dto

interface Event {
    fun getMap(): Map<String, String?>
}
