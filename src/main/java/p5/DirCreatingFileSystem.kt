package p5

import lc.FileSystem
import lc.ForwardingFileSystem
import lc.Path
import lc.Sink

/**
 * Extends [ForwardingFileSystem] to create all of a sink's parent directories before opening it.
 */
class DirCreatingFileSystem(delegate: FileSystem) : ForwardingFileSystem(delegate) {
    override fun sink(file: Path, mustCreate: Boolean): Sink {
        // A path with no parent skips directory creation and opens directly.
        file.parent?.let(::createDirectories)
        return super.sink(file, mustCreate)
    }
}
