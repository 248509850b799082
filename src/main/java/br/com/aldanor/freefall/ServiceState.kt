package br.com.aldanor.freefall

/**
 * Adding a state means updating every exhaustive when over this enum.
 */
enum class ServiceState {
    STARTED,
    STOPPED,
}
