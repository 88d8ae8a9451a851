/*
 * Walks modifier-node chains to find or visit nodes of the 0x40000 kind, and adds small data
 * helpers: a DASH data request, a component lookup, a cached database reference, stream copying,
 * okio deletion and file creation, and a DataStore built over a file. The three ancestor walks
 * climb from a node's parent to the head of its owner's chain, then continue at the tail of each
 * parent owner's chain; the subtree walk goes downward depth-first. All four expand delegating
 * nodes the same way, with a lazily made stack of extra delegates. Each walk requires its start
 * node to be attached and throws otherwise.
 */
package app.ui.common

// Members of TreeUtils as they stood in the first commit that copy library code with no public
// equivalent to call instead: the concurrent-future helper's atomic operations (the class's
// abstract members), and, from its companion, media3's DASH data spec builder, the DI component
// lookup, Compose's modifier-node tree walks, Room's database reference holder, okio file helpers
// and DataStore's factory. Nothing in the app calls them; the libraries run their own. This file
// stays out of the build.

import android.database.sqlite.SQLiteDatabase
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.collect.RegularMap
import app.collection.NodeStack
import app.common.ServiceTask
import app.compose.util.collectState
import app.concurrent.Listener
import app.concurrent.ResolvableFuture
import app.concurrent.Waiter
import app.data.corruption.ReplaceCorruptionHandler
import app.data.db.DatabaseRefHolder
import app.data.db.ScreenModuleConfig
import app.data.defaults.NoOpCorruptionHandler
import app.data.file.FileStorage
import app.data.prefs.DataStoreWrapper
import app.data.store.CorruptionHandler
import app.data.store.DataStoreImpl
import app.data.store.MigrationInitializer
import app.di.ComponentHolder
import app.di.ComponentHolderProvider
import app.flow.ReadonlyFlow
import app.material.ClickCallbackWrapper
import app.media.dash.MediaBaseUrl
import app.media.dash.MediaRepresentation
import app.media.dash.UriRange
import app.media.source.DataRequest
import app.media.util.Checks
import app.media.util.UriHelper
import app.onboarding.callbacks.AnalyticsViewModel
import app.onboarding.callbacks.AppNavHost
import app.onboarding.callbacks.NavListenerCoroutine
import app.result.ResultFlowParams
import app.theme2.AppColors
import app.theme2.AppTypography
import app.theme2.ThemeDefaults
import app.ui.country.CountryPickerState
import app.ui.country.CountryPickerViewModel
import app.ui.login.Country
import app.ui.modifier.NodeLink
import app.ui.node.ClickFactory
import app.ui.node.LinkedNode
import app.ui.node.NodeChainHelpers
import app.ui.node.NodeOwner
import app.ui.node.TraversableLink
import app.ui.node.TraverseAction
import app.ui.picker.CountryPickerContent
import app.ui.pointer.HoverIconNode
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import okio.FileSystem
import okio.Path

/**
 * Abstract and private, so only a subclass can supply the abstract members; the companion's
 * functions need no instance and share no state.
 */
private abstract class TreeUtilsLibraryCopies {
    /**
     * Answers true for any params unless a subclass overrides it.
     */
    open fun isEnabled(t: ResultFlowParams): Boolean = true
    abstract fun linkNode(p0: Waiter, p1: Waiter)
    abstract fun setNodeThread(p0: Waiter, p1: Thread)
    abstract fun casFirst(p0: ResolvableFuture, p1: Listener, p2: Listener): Boolean
    abstract fun casSlot(p0: ResolvableFuture, p1: Any, p2: Any): Boolean
    abstract fun casNode(p0: ResolvableFuture, p1: Waiter, p2: Waiter): Boolean
    abstract fun getFirstQueue(p0: ResolvableFuture): Listener
    abstract fun getTail(p0: ResolvableFuture): Waiter
    abstract fun setName(p0: String)

    companion object {
        // Builds a request for one range of a representation: the URI is range.reference resolved
        // against baseUrl, with empty headers, the range's start and length, and the given flags
        // passed through.
        fun buildDataSpec(representation: MediaRepresentation, baseUrl: String, range: UriRange, flags: Int): DataRequest {
            val headers = RegularMap.EMPTY
            val uri = UriHelper.resolveToUri(baseUrl, range.reference)
            val cacheKey = representation.cacheKey()
            // The cache key prefers the representation's own key; when that is null the range is
            // resolved against the first of the representation's base URLs instead, so an empty
            // baseUrls list throws IndexOutOfBoundsException there.
            val key = cacheKey
                ?: UriHelper.resolveToUri((representation.baseUrls[0] as MediaBaseUrl).url, range.reference).toString()
            Checks.checkNotNull(uri, "The uri must be set.")
            return DataRequest(uri, 1, null, headers, range.start, range.length, key, flags)
        }

        // Resolves a holder: an object that is a ComponentHolder is cast to holder's class, which
        // throws ClassCastException if it is not an instance; a ComponentHolderProvider is
        // unwrapped through component() and checked again; anything else throws
        // IllegalStateException naming its class.
        fun getComponent(holder: Class<*>, cls: Any?): Any? {
            if (cls is ComponentHolder) {
                return holder.cast(cls)
            }
            if (cls !is ComponentHolderProvider) {
                // A null cls reaches this line, where the !! throws NullPointerException before
                // the message is built.
                throw IllegalStateException("Given component holder " + cls!!.javaClass + " does not implement " + ComponentHolder::class.java + " or " + ComponentHolderProvider::class.java)
            }
            // One provider level is removed per call, so a provider that returns another provider
            // recurses until a holder appears.
            return getComponent(holder, cls.component())
        }

        // Returns the nearest ancestor TraversableLink whose name() equals key, searching upward
        // through this owner's chain and then through each parent owner's chain, or null if none
        // matches.
        fun findAncestorByKey(node: LinkedNode, key: Any?): TraversableLink? {
            val head = (node as NodeLink).node
            // Detached nodes are refused, because the walk depends on the node's parent links and
            // owner.
            if (!head.isAttached) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            var current: NodeLink? = head.parent
            var owner: NodeOwner? = NodeChainHelpers.owner(node)
            while (owner != null) {
                // 0x40000 marks nodes of the traversable kind
                if ((owner.chain.head.aggregateChildKindSet and 0x40000) != 0) {
                    while (current != null) {
                        // Only nodes carrying the bit themselves are inspected; the rest are
                        // stepped past by parent.
                        if ((current.kindSet and 0x40000) != 0) {
                            var candidate: NodeLink? = current
                            var stack: NodeStack<NodeLink>? = null
                            while (candidate != null) {
                                if (candidate is TraversableLink) {
                                    // Compared with ==, so a null key matches a node whose name()
                                    // is null.
                                    if (key == candidate.name()) {
                                        return candidate
                                    }
                                } else if ((candidate.kindSet and 0x40000) != 0 && candidate is ClickFactory) {
                                    var delegate: NodeLink? = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x40000) != 0) {
                                            // The first marked delegate becomes the candidate with
                                            // no stack. For delegates A (marked), B (unmarked), C
                                            // (marked): A sets candidate, C brings count to 2, so
                                            // the stack is made, A is pushed and candidate
                                            // cleared, then C is pushed; count is 2, so the loop
                                            // falls to pop and visits C, then A.
                                            if (++count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeStack(arrayOfNulls(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        // With exactly one marked delegate the loop runs again on
                                        // it directly, which also expands it if it delegates in
                                        // turn.
                                        continue
                                    }
                                }
                                // Takes the next deferred delegate from the stack; the inner loop
                                // ends once this gives null.
                                candidate = NodeChainHelpers.pop(stack)
                            }
                        }
                        current = current.parent
                    }
                }
                owner = owner.parentOwner()
                // A parent owner's search starts at the tail of its chain and climbs by parent
                // toward the head.
                current = owner?.chain?.tail
            }
            return null
        }

        // Copies every byte from inputStream to out through an 8192-byte buffer until read returns
        // a negative count; neither stream is closed. A 20000-byte stream read in full chunks
        // writes 8192, 8192, then 3616 bytes.
        fun copyToFile(inputStream: InputStream, out: OutputStream) {
            val bArr = ByteArray(8192)
            while (true) {
                val read = inputStream.read(bArr)
                // A read of 0 writes nothing, and the loop tries again.
                if (read >= 0) {
                    out.write(bArr, 0, read)
                } else {
                    return
                }
            }
        }

        // Keeps one ScreenModuleConfig per holder: the current one is returned while its
        // adapterScopeProvider equals (==) this database; otherwise a new one is built for
        // sqLiteDatabase and replaces it in the holder.
        fun getOrCreateDatabaseRef(refHolder: DatabaseRefHolder, sqLiteDatabase: SQLiteDatabase): ScreenModuleConfig {
            val current = refHolder.current
            if (current != null) {
                if (current.adapterScopeProvider == sqLiteDatabase) {
                    return current
                }
            }
            val ref = ScreenModuleConfig(sqLiteDatabase)
            refHolder.current = ref
            return ref
        }

        // Deletes everything under path, depth-first, but not path itself; a path that list
        // reports missing (FileNotFoundException) is a no-op.
        fun deleteRecursively(fileSystem: FileSystem, path: Path) {
            val list = try {
                fileSystem.list(path)
            } catch (e: FileNotFoundException) {
                return
            }
            var ioException: IOException? = null
            for (path2 in list) {
                try {
                    // A directory is emptied first, so the delete on the next line meets an empty
                    // directory.
                    if (fileSystem.metadata(path2).isDirectory) {
                        deleteRecursively(fileSystem, path2)
                    }
                    fileSystem.delete(path2)
                } catch (e: IOException) {
                    // Only the first failure is kept; the remaining entries are still tried, and
                    // that first exception is thrown once the loop ends.
                    if (ioException == null) {
                        ioException = e
                    }
                }
            }
            if (ioException != null) {
                throw ioException
            }
        }

        // Acts only when path does not exist: it opens a sink without append, which creates the
        // file, and closes it at once. An existing path is left alone.
        fun closeQuietly(fileSystem: FileSystem, path: Path) {
            if (!fileSystem.exists(path)) {
                val closeable: Closeable = fileSystem.sink(path, false)
                try {
                    closeable.close()
                } catch (e: RuntimeException) {
                    // Runtime exceptions from close propagate; any other exception from close is
                    // dropped.
                    throw e
                } catch (e: Exception) {
                }
            }
        }

        // Visits the subtree below node depth-first and calls block on each TraversableLink with
        // the same name() and class as node. block's answer steers the walk: CancelTraversal ends
        // it, SkipSubtreeAndContinueTraversal drops the rest of the popped node's chain and its
        // children, and anything else goes on.
        fun visitSubtreeIf(node: TraversableLink, block: (TraversableLink) -> TraverseAction) {
            val headSegment = (node as NodeLink).node
            if (!headSegment.isAttached) {
                ServiceTask.throwIllegalState("visitSubtreeIf called on an unattached node")
                throw NullPointerException()
            }
            val mutableVector = NodeStack<NodeLink>(arrayOfNulls(16))
            val child = headSegment.child
            // Starts at head's child when it has one, else with the children NodeChainHelpers
            // pushes for head.
            if (child == null) {
                NodeChainHelpers.pushChildren(mutableVector, headSegment)
            } else {
                mutableVector.add(child)
            }
            outer@ while (mutableVector.isNotEmpty()) {
                // Taking the last element makes the vector a stack, so the most recently pushed
                // children are visited first.
                val pop = mutableVector.removeAt(mutableVector.size - 1)
                // When the aggregate set lacks the bit the chain is not scanned, but its children
                // are still pushed below.
                if ((pop.aggregateChildKindSet and 0x40000) != 0) {
                    var node2: NodeLink? = pop
                    while (node2 != null) {
                        if ((node2.kindSet and 0x40000) != 0) {
                            var stack: NodeStack<NodeLink>? = null
                            var candidate: NodeLink? = node2
                            while (candidate != null) {
                                if (candidate is TraversableLink) {
                                    // Non-matching nodes count as ContinueTraversal, so block sees
                                    // only nodes of node's exact class and name.
                                    val action = if (node.name() == candidate.name() && node.javaClass == candidate.javaClass) {
                                        block(candidate)
                                    } else {
                                        TraverseAction.ContinueTraversal
                                    }
                                    if (action == TraverseAction.CancelTraversal) {
                                        return
                                    }
                                    if (action == TraverseAction.SkipSubtreeAndContinueTraversal) {
                                        // Skipping jumps past pushChildren, so none of the popped
                                        // node's children are queued.
                                        continue@outer
                                    }
                                } else if ((candidate.kindSet and 0x40000) != 0 && candidate is ClickFactory) {
                                    var backupNode: NodeLink? = candidate.delegate
                                    var count = 0
                                    while (backupNode != null) {
                                        if ((backupNode.kindSet and 0x40000) != 0) {
                                            if (++count == 1) {
                                                candidate = backupNode
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeStack(arrayOfNulls(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(backupNode)
                                            }
                                        }
                                        backupNode = backupNode.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = NodeChainHelpers.pop(stack)
                            }
                        }
                        node2 = node2.child
                    }
                }
                // Children are pushed only after the whole chain below pop has been scanned.
                NodeChainHelpers.pushChildren(mutableVector, pop)
            }
        }

        // Builds a DataStore on the system file system over the file from produceFile, with the
        // given scope, and wraps it twice in DataStoreWrapper.
        fun createDataStore(
            corruptionHandler: ReplaceCorruptionHandler?,
            migrations: List<*>,
            scope: CoroutineScope,
            produceFile: () -> File,
        ): DataStoreWrapper {
            val storage = FileStorage(FileSystem.SYSTEM, ClickCallbackWrapper(produceFile, 2))
            // With no corruption handler given, NoOpCorruptionHandler is used.
            val handler: CorruptionHandler = corruptionHandler ?: NoOpCorruptionHandler(24)
            // The migrations list is handed whole to a single initializer.
            val initializers = listOf(MigrationInitializer(migrations))
            val dataStore = DataStoreImpl(storage, initializers, handler, scope)
            return DataStoreWrapper(DataStoreWrapper(dataStore))
        }

        // Calls block on each ancestor HoverIconNode whose name() is the PointerHoverIcon class
        // name, nearest first, across this owner and its parent owners; a false answer stops the
        // walk.
        fun visitAncestorsIf(node: HoverIconNode, block: (HoverIconNode) -> Boolean) {
            val head = node.node
            if (!head.isAttached) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            var current: NodeLink? = head.parent
            var owner: NodeOwner? = NodeChainHelpers.owner(node)
            while (owner != null) {
                if ((owner.chain.head.aggregateChildKindSet and 0x40000) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x40000) != 0) {
                            var candidate: NodeLink? = current
                            var stack: NodeStack<NodeLink>? = null
                            while (candidate != null) {
                                if (candidate is TraversableLink) {
                                    var proceed = true
                                    // Both the name string and the exact class HoverIconNode must
                                    // match before block runs; other traversable nodes leave
                                    // proceed true.
                                    if ("androidx.compose.ui.input.pointer.PointerHoverIcon" == candidate.name() &&
                                        HoverIconNode::class.java == candidate.javaClass
                                    ) {
                                        proceed = block(candidate as HoverIconNode)
                                    }
                                    if (!proceed) {
                                        return
                                    }
                                } else if ((candidate.kindSet and 0x40000) != 0 && candidate is ClickFactory) {
                                    var dq: NodeLink? = candidate.delegate
                                    var cnt = 0
                                    while (dq != null) {
                                        if ((dq.kindSet and 0x40000) != 0) {
                                            if (++cnt == 1) {
                                                candidate = dq
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeStack(arrayOfNulls(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(dq)
                                            }
                                        }
                                        dq = dq.child
                                    }
                                    if (cnt == 1) {
                                        continue
                                    }
                                }
                                candidate = NodeChainHelpers.pop(stack)
                            }
                        }
                        current = current.parent
                    }
                }
                owner = owner.parentOwner()
                current = owner?.chain?.tail
            }
        }

        // Returns the nearest ancestor TraversableLink of node's exact class and equal name(),
        // over the same upward route as findAncestorByKey, or null.
        fun findAncestorWithType(node: TraversableLink): TraversableLink? {
            val head = (node as NodeLink).node
            if (!head.isAttached) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            var current: NodeLink? = head.parent
            var owner1: NodeOwner? = NodeChainHelpers.owner(node)
            while (owner1 != null) {
                if ((owner1.chain.head.aggregateChildKindSet and 0x40000) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x40000) != 0) {
                            var node3: NodeLink? = current
                            var stack: NodeStack<NodeLink>? = null
                            while (node3 != null) {
                                if (node3 is TraversableLink) {
                                    // Compares with node's own name and class, so a node of a
                                    // different subclass with the same name does not match.
                                    if (node.name() == node3.name() && node.javaClass == node3.javaClass) {
                                        return node3
                                    }
                                } else if ((node3.kindSet and 0x40000) != 0 && node3 is ClickFactory) {
                                    var dq: NodeLink? = node3.delegate
                                    var cnt = 0
                                    while (dq != null) {
                                        if ((dq.kindSet and 0x40000) != 0) {
                                            if (++cnt == 1) {
                                                node3 = dq
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeStack(arrayOfNulls(16))
                                                }
                                                if (node3 != null) {
                                                    stack.add(node3)
                                                    node3 = null
                                                }
                                                stack.add(dq)
                                            }
                                        }
                                        dq = dq.child
                                    }
                                    if (cnt == 1) {
                                        continue
                                    }
                                }
                                node3 = NodeChainHelpers.pop(stack)
                            }
                        }
                        current = current.parent
                    }
                }
                owner1 = owner1.parentOwner()
                current = owner1?.chain?.tail
            }
            return null
        }
    }
}
