package com.calvazo.android.common_db.database

import android.os.Looper
import config.OpenHelperConfig
import executor.QueryExecutor
import helper.SqliteOpenHelper
import runtime.DelegatingOpenHelper
import runtime.InvalidationTracker
import sqlite.SqliteDatabase
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Base for the generated database; the open helper, query executor and invalidation tracker are
 * reached through this class.
 */
abstract class SunoAppDatabase {

    /**
     * Volatile so a handle set on one thread is seen by queries running on others.
     */
    @Volatile
    @JvmField
    var database: SqliteDatabase? = null

    /**
     * Must be assigned before endTransaction can schedule a tracker refresh, or access throws.
     */
    lateinit var internalQueryExecutor: QueryExecutor

    lateinit var internalOpenHelper: SqliteOpenHelper

    @JvmField
    var callbacks: ArrayList<*>? = null

    /**
     * Built during construction by the subclass override, so that override must not read subclass
     * fields that are not yet initialised.
     */
    @JvmField
    val invalidationTracker: InvalidationTracker = createInvalidationTracker()

    @JvmField
    val migrationSpecs = LinkedHashMap<Any, Any>()

    @JvmField
    val closeLock = ReentrantReadWriteLock()

    @JvmField
    val transactionState = ThreadLocal<Any>()

    private val synchronizedEntries: Map<Any, Any> = Collections.synchronizedMap(mutableMapOf())

    @JvmField
    val typeConverters = LinkedHashMap<Any, Any>()

    /**
     * Throws when called on the main looper's thread; blocking work such as clearing tables goes
     * through this check first.
     */
    fun assertNotMainThread() {
        if (Looper.getMainLooper().thread === Thread.currentThread()) {
            throw IllegalStateException(
                "Cannot access database on the main thread since it may potentially lock the UI for a long period of time."
            )
        }
    }

    abstract fun clearAllTables()

    abstract fun createInvalidationTracker(): InvalidationTracker

    abstract fun createOpenHelper(config: OpenHelperConfig): SqliteOpenHelper

    open fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
        return emptyList<Any>()
    }

    fun getOpenHelper(): SqliteOpenHelper {
        return internalOpenHelper
    }

    open fun getRequiredAutoMigrationSpecs(): Set<*> {
        return emptySet<Any>()
    }

    open fun getRequiredTypeConverters(): Map<*, *> {
        return emptyMap<Any, Any>()
    }

    /**
     * Transactions may nest; the refresh is queued only when the outermost one has ended.
     */
    fun endTransaction() {
        getOpenHelper().getWritableDatabase().endTransaction()
        if (!getOpenHelper().getWritableDatabase().inTransaction()) {
            // Once no transaction is open, let the tracker run its refresh a single time.
            val tracker = invalidationTracker
            // The flag stays set until the refresh runs, so several transactions closing in a row
            // queue at most one refresh.
            if (tracker.pendingRefresh.compareAndSet(false, true)) {
                tracker.database.internalQueryExecutor.execute(tracker.refreshRunnable)
            }
        }
    }

    companion object {
        // Walks through delegating helpers until one of the requested type is found.
        @JvmStatic
        fun unwrapOpenHelper(type: Class<*>, openHelper: SqliteOpenHelper?): Any? {
            if (type.isInstance(openHelper)) {
                return openHelper
            }
            if (openHelper is DelegatingOpenHelper) {
                return unwrapOpenHelper(type, openHelper.delegate)
            }
            return null
        }
    }
}
