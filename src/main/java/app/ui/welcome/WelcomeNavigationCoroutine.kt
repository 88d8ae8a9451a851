/*
 * Collects state$inlined.effectFlow within the launching coroutine. Its collect call receives a
 * WelcomeEffectCollector built from openLogin and openGetStarted.
 */
package app.ui.welcome

import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeEffectCollector
import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenProcessor
import kotlinx.coroutines.CoroutineScope

public class WelcomeNavigationCoroutine(
  @JvmField public val `state$inlined`: WelcomeScreenProcessor,
  @JvmField public val `openLogin$inlined`: () -> Unit,
  @JvmField public val `openGetStarted$inlined`: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    // invoke does not return before this collect call does.
    `state$inlined`.effectFlow.collect(WelcomeEffectCollector(this@WelcomeNavigationCoroutine.`openLogin$inlined`, this@WelcomeNavigationCoroutine.`openGetStarted$inlined`))
  }
}
