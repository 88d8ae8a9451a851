package app.mvi

/**
 * What an MviViewModel hands its events to: MviProcessor.
 */
interface EventProcessor
