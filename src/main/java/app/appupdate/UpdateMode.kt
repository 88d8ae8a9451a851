package app.appupdate

/**
 * What the server's version answer asks of this build: a forced update, a suggested one, none,
 * or Error when the answer could not be read.
 */
enum class UpdateMode {
    Force,
    Warn,
    None,
    Error,
}
