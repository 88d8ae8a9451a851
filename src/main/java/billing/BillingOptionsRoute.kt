package billing

/** The billing options destination's content (the plan screen route) under the name ScreenLambda uses. */
typealias BillingOptionsRoute = app.billing.ViewModelComposableRoute
