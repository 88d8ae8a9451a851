package app.actions

/** ActionInvoker (variant, target, argument) under the name the plan page calls it by. */
typealias ClickCallback = ActionInvoker
