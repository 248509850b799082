/*
 * Two commands, start and stop, for the free-fall package.
 */
package br.com.aldanor.freefall

enum class Actions {
    START,
    STOP
}
