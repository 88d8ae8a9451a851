package app.screen

import app.notifications2.NotificationComposables

/** The inbox's state under the name ScreenComposables' titled bar (kind 5) reads it by. */
typealias ScreenState = app.notifications2.HomeUiState

/** That bar's title: the inbox's title lambda (NotificationComposables.content). */
object TopBarSlots {
    /**
     * This is typed Any, so a reader must cast it to the lambda type it expects. A wrong type
     * fails at the cast.
     */
    @JvmField val title: Any = NotificationComposables.content
}
