package app.ui.create

/** The create screen's modes, one per pager page: text, camera, audio recording. */
enum class MviStore { TEXT, CAMERA, RECORD }
