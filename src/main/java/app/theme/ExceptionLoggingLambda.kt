package app.theme

import app.onboarding.screens.getCrashlytics
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** A flow's catch handler that records the failure and lets the flow end. */
fun <T> ExceptionLoggingLambda(owner: Any?, completion: Continuation<*>?, kind: Int): suspend FlowCollector<T>.(Throwable) -> Unit =
    { getCrashlytics().recordException(it) }
