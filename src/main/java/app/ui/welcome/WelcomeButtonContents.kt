package app.ui.welcome

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** The welcome buttons' labels as composable lambdas (ButtonContentLambda's two instances). */
object WelcomeButtonContents {
    /**
     * Each key must stay fixed and distinct. false turns off tracking of changes to the lambda.
     */
    @JvmField val textButtonLabel: ComposableLambda = composableLambdaInstance(-1207364823, false, ButtonContentLambda.textButtonItem)
    @JvmField val buttonLabel: ComposableLambda = composableLambdaInstance(1535213064, false, ButtonContentLambda.buttonItem)
}
