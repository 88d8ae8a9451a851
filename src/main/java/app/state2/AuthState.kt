/*
 * Holds a kind code and two untyped slots, first and second, which each constructor fills for one
 * role. Most methods cast those slots to the types they expect, so a method works only on an
 * instance built by the matching constructor. The roles include serializer caches, constraint JSON
 * anchors and dimensions, wake-lock control, settings and upload connections, transport-stream
 * program-table parsing, codec creation, bitmap fetches cached by last request, position-slot
 * arrays shifted on insert and remove, reflective object construction, and media-controller and
 * action-mode callbacks. All state lives in first and second, so calling a method meant for
 * another role fails on its cast.
 */
package app.state2

import actionmode.ActionModeCallback
import actionmode.SupportActionMode
import analytics.RequestFactory
import android.content.Context
import android.content.res.Resources
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.Messenger
import android.os.PowerManager
import android.os.RemoteException
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.ActionMode
import android.view.Menu
import android.view.Surface
import android.view.ViewGroup
import androidx.appcompat.view.menu.C_2
import androidx.appcompat.view.menu.n_2
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.G0_2
import apicall.TaskCallBuilder
import appcompatdelegate.ActivityDelegate
import appcompatdelegate.FadeListener
import appset.AppSetClient
import appset.AppSetStore
import appsetfeature.AppSetFeatures
import arraymap.SimpleArrayMap
import bitmap.BitmapLoader
import bitmapcache.BitmapCacheEntry
import callbacks.CallbackAdapter
import clparser.CLArray
import clparser.CLContainer
import clparser.CLElement
import clparser.CLNumber
import clparser.CLObject
import clparser.CLString
import codecadapter.AsyncCodecAdapter
import codecconfig.CodecConfiguration
import codeccontrol.CodecController
import collect.ImmutableList
import com.fasterxml.jackson.databind.JavaType
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.internal.measurement.u1_2
import com.google.firebase.messaging.A_2
import com.google.firebase.messaging.i_2
import com.google.gson.internal.ObjectConstructor
import com.google.gson.reflect.TypeToken
import compat.ContinuationAdapter
import compat.ControllerImplApi21
import compat.ControllerImplApi29
import compat.PlaybackStateCompat
import compat.SessionToken
import compat.TransportControlsApi21
import compat.TransportControlsApi29
import compat.UnsafeObjectConstructor
import constructors.TypedConstructor
import crashlytics.CrashController
import decoder.DecoderCounters
import events.EventRunnable
import extractor.BitReader
import extractor.ExtractorOutput
import futures.FutureCallback
import app.settings.ListenableFuture
import futures.ListeningExecutor
import futures.SettableFuture
import http.Connection
import jacksonutil.LRUMap
import jacksonutil.TypeKey
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.ReferenceQueue
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.util.Arrays
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPOutputStream
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KProperty
import library.ItemsWithStartPosition
import library.LibraryParams
import library.LibraryResult
import library.SessionError
import lrumap.ConcurrentLruMap
import mediacodec.BufferEnqueuer
import mediacodec.CodecAdapterFactory
import mediacodec.CodecInfo
import mediacodec.HandlerThreadSupplier
import mediaitem.MediaItem
import mediautil.ByteReader
import mediautil.Checks
import mediautil.MediaLog
import mediautil.TimestampAdjuster
import mediautil.Util
import pmt.PmtReader
import preconditions.Preconditions
import reflection.ReflectionAccessor
import remote.RemoteCallAdapter
import reportstore.FileStore
import reportstore.ReportPersistence
import resolver.TypeResolver
import ser.JsonSerializer
import tasks.SuccessContinuation
import tasks.Task
import tasks.TaskCompletionSource
import tasks.TaskExecutors
import tasks.TaskImpl
import ts.SectionPayloadReader
import ts.SectionReader
import ts.TrackIdGenerator
import ts.TsExtractor
import types.TypeBindings
import types.TypeFactory

class AuthState : SuccessContinuation, SectionPayloadReader, ActionModeCallback, FutureCallback, TypeResolver, CodecAdapterFactory {

    /**
     * Chooses the prefill branch in the Int-only constructor and the text in toString. Most other
     * constructors set a fixed value, such as 7, 2, 9, 1, 16, 25 or 17.
     */
    val kind: Int

    /**
     * First untyped slot. Its type depends on which constructor ran, and each method casts it to
     * the type it expects.
     */
    var first: Any? = null
    /**
     * Second untyped slot, cast per method like first. Some methods replace it lazily: the wake
     * lock, the cached bitmap entry and the unmodifiable map.
     */
    var second: Any? = null




	/**
	 * The value arguments come second-then-first, the reverse of the four-argument overload, so
	 * check the order when calling.
	 */
	constructor(kind: Int, secondValue: Any?, firstValue: Any?) {

		this.kind = kind
		second = secondValue
		first = firstValue

	}

	/**
	 * marker is not read; it only gives this overload a different signature.
	 */
	constructor(kind: Int,  firstValue: Any?, secondValue: Any?, marker: Boolean ) {

		this.kind = kind
		first = firstValue
		second = secondValue

	}

	/**
	 * marker is not read; both slots start null.
	 */
	constructor(kind: Int, marker: Boolean){

		this.kind = kind
		first = null
		second = null

	}

	constructor(firstValue: Any?, kind: Int ) {

		this.kind = kind
		first = firstValue
		second = null


	}

	/**
	 * Only kinds 12, 14, 15 and 29 get their own slot contents. Every other kind, including 0,
	 * falls to the else branch.
	 */
	constructor(kind: Int) {

		this.kind = kind
		first = null
		second = null

		when (kind) {

			12 -> {

				// Kind 12 gets two independent counters, both starting at 0.
				first = AtomicInteger()
				second = AtomicInteger()

			}

			14 -> {

				// Kind 14 pairs a concurrent map with a reference queue.
				first = ConcurrentHashMap<Any, Any>()
				second = ReferenceQueue<Any>()
			}

			15 -> {

				// Kind 15 leaves second null. getUnmodifiableMap treats null second as meaning the
				// snapshot is not built yet.
				first = HashMap<Any, Any>()

			}

			29 -> {

				// min(64, 1000) is 64, so the cache starts at 64 entries with a maximum of 4000.
				// lookupByType and lookupByClass read this cache.
				val initialSize = min(64, 1000)
				first = LRUMap( initialSize, 4000 )
				second = AtomicReference<Any>()


			}

			else -> {

				// Both maps are synchronized weak maps. failPendingResults copies each one under
				// that map's own lock.
				first = Collections.synchronizedMap(  WeakHashMap<Any, Any>() )
				second = Collections.synchronizedMap( WeakHashMap<Any, Any>() )

			}

		}

	}



	constructor(context: Context, kind: Int) {

		this.kind = kind

		when (kind) {

			27 -> {

				// The availability object is stored inside the client. checkProviderInstalled
				// queries it before making any call.
				val availability = com.google.android.gms.common.a_2.b
				first = AppSetClient( context, availability )
				val store : AppSetStore
				// Locking on the class keeps two threads from both seeing a null instance and each
				// creating a store.
				synchronized( AppSetStore::class.java ) {
					// The shared store is built from the application context rather than the
					// caller's context.
					if (AppSetStore.instance == null) { AppSetStore.instance =  AppSetStore( context.applicationContext )}
					store = AppSetStore.instance
				}
				second = store

			}

			else -> {

				// Any kind other than 27 stores the Resources and the package name that owns a
				// fixed resource id. getStringResourceByName uses both.
				Preconditions.checkNotNull(context)
				val resources = context.resources
				first = resources
				second = resources.getResourcePackageName( 2131886260 ) }

		}

	}

	/**
	 * Kind 7 holds the write key, used by fetchSettings, and the request factory, used by
	 * openUploadConnection.
	 */
	constructor( writeKey : String, requestFactory: RequestFactory) {

		kind = 7
		first = writeKey
		second = requestFactory

	}

	constructor(goalRow : GoalRow) {

		// first stays null here, so toString for kind 2 prints "[ ] null" until first is set.
		kind = 2
		second = goalRow

	}

	constructor(map: Map<*, *>) {

		// createInstanceCreator reads the map in first and the accessor in second. toString for
		// kind 9 prints the map.
		kind = 9
		second = ReflectionAccessor.INSTANCE
		first = map

	}

	constructor(index: Int, container : CLObject) {

		kind = 1
		first = container
		var anchorName = "start"
		// Index -1 maps to "end", 0 to "left" and 1 to "right". Index -2 and any unknown index
		// keep "start"; an unknown index also logs an error.
		when (index) {
			-1 -> {anchorName = "end"}
			0 -> {anchorName = "left"}
			1 -> {anchorName = "right"}
			-2 -> {anchorName = "start"}
			else -> {
				Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
			}
		}
		// linkTo later writes under this name into the CLObject held in first.
		second = anchorName


	}

	constructor(cryptoInfo: MediaCodec.CryptoInfo ) {

		kind = 16
		// The crypto info gets a zero pattern, (0, 0), stored alongside it.
		second = MediaCodec.CryptoInfo.Pattern(0, 0)
		first = cryptoInfo

	}

	constructor(context: Context, token : SessionToken? ) {

		kind = 25
		// A null token throws before either slot is set.
		if (token == null) {
			throw IllegalArgumentException("sessionToken must not be null")
		}
		second = Collections.synchronizedSet( HashSet<Any>() )
		// On API 29 and above the newer controller implementation is used; otherwise the API 21
		// one is used.
		first = if (Build.VERSION.SDK_INT >= 29) {
			ControllerImplApi29( context, token )
		} else {
			ControllerImplApi21( context, token )
		}

	}

	constructor(extractor : TsExtractor) {

		kind = 17
		second = extractor
		// A 4-byte scratch reader is reused by readPayload for each program entry.
		first = BitReader( ByteArray(4), 4 )

	}

	companion object {

		// Stores [anchor id, anchor name, margin, gone margin] under this scope's anchor name.
		@JvmStatic
		fun linkTo(scope: AuthState, anchor: Anchor, margin: Float, mask: Int) {
			var startMargin = margin
			// Bit 2 of mask forces the start margin to 0. For example, mask 3 gives 3 and 2 = 2,
			// so the margin becomes 0; mask 1 keeps the given margin.
			if ((mask and 2) != 0) {
				startMargin = 0f
			}
			val goneMargin = 0f
			val anchorIndex = anchor.index
			var anchorName = "start"
			// Uses the same index-to-name mapping as the CLObject constructor. Unknown indexes
			// fall back to "start" and log an error.
			when (anchorIndex) {
				-1 -> {anchorName = "end"}
				0 -> {anchorName = "left"}
				1 -> {anchorName = "right"}
				-2 -> {anchorName = "start"}
				else -> {
					Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
				}
			}
			// The element order is fixed: id, name, margin, gone margin.
			val array : CLContainer = CLArray(CharArray(0))
			array.add(CLString.from(anchor.id.toString()))
			array.add(CLString.from(anchorName))
			array.add(CLNumber(startMargin))
			array.add(CLNumber(goneMargin))
			(scope.first as CLObject).put(scope.second as String, array)
		}

	}


	/**
	 * Runs under the instance lock. It returns null when the kind-29 cache has no serializer for
	 * this type key.
	 */
	fun lookupByType(type: JavaType): JsonSerializer? {
		synchronized(this) {
			val cache = first as LRUMap
			val key = TypeKey(type)
			return (cache.map as ConcurrentLruMap)[key] as JsonSerializer?
		}
	}


	/**
	 * Same lookup as lookupByType, but the key is built from a raw class with false as its second
	 * argument.
	 */
	fun lookupByClass(type: Class<*>): JsonSerializer? {
		synchronized(this) {
			val cache = first as LRUMap
			val key = TypeKey(type, false)
			return (cache.map as ConcurrentLruMap)[key] as JsonSerializer?
		}
	}

	fun setWakeLockHeld(enabled: Boolean, stayAwake: Boolean) {
		// The lock is created lazily, only on the first enabled call. A disabled call with no lock
		// does nothing.
		if (enabled && second == null) {
			val systemService = ((first as Context).getSystemService("power")) as PowerManager?
			if (systemService == null) {
				MediaLog.warn(
					"WakeLockManager",
					"PowerManager is null, therefore not creating the WakeLock."
				)
				// No lock is stored, so a later enabled call tries to create one again.
				return
			} else {
				val lock = systemService.newWakeLock(1, "ExoPlayer:WakeLockManager")
				second = lock
				// With reference counting off, a single release undoes any number of earlier
				// acquires.
				lock.setReferenceCounted(false)
			}
		}
		// The lock is acquired only when both flags are true. For example, (true, false) releases
		// the lock, as does any call with enabled false.
		if ( second == null ) { return

		} else if (enabled && stayAwake) {
			(second as PowerManager.WakeLock).acquire()
		} else {
			(second as PowerManager.WakeLock).release()
		}
	}

	@Throws(IOException::class)
	fun openUploadConnection(apiHost: String): Connection {
		val connection : HttpURLConnection = (second as RequestFactory).upload(apiHost)
		val requestProperty = connection.getRequestProperty("Content-Encoding")
		val stream : OutputStream
		if ((requestProperty ?: "").contains("gzip", false)) { stream = GZIPOutputStream(connection.outputStream )
		} else { stream = connection.outputStream }
		return Connection(
			connection, /* inputStream= */
			null, stream, 1
		)
	}

	/**
	 * Both maps are copied under their own locks, and the loops then run over the copies. The
	 * callbacks therefore run without holding those locks, and changes to the maps during the
	 * loops do not affect them.
	 */
	fun failPendingResults(failAll: Boolean, status: Status) {
		val pendingResults : HashMap<Any?, Any?>
			synchronized(first as Map<*, *>) { pendingResults = HashMap(
				first as Map<out Any?, Any?>
			)}
		val completionSources: HashMap<Any?, Any?>
		synchronized(second as Map<*, *>) { completionSources = HashMap(
			second as Map<out Any?, Any?>
		)}

		for (entry in pendingResults.entries) {
			// Each entry's value is a Boolean flag. With failAll set, every entry is failed;
			// otherwise only entries flagged true are failed.
			if (failAll || (entry.value as Boolean)) {
				(entry.key as BasePendingResult<*>).C( status )
			}
		}
		for (entry in completionSources.entries) {
			// Completion sources are failed with an ApiException wrapping the same status.
			if (failAll || (entry.value as Boolean)) {
				(entry.key as TaskCompletionSource).trySetException(ApiException(status))
			}
		}
	}


	/**
	 * Returns without changes unless the first byte is 0 and the next byte has its high bit set.
	 * After skipping 6 more bytes, every 4 remaining bytes form one program entry; for example, 12
	 * bytes left gives 3 entries.
	 */
	override fun readPayload(data: ByteReader) {

		if ((data.readUnsignedByte() != 0) || ((data.readUnsignedByte() and 0x80) == 0))  return


		data.skipBytes(6)
		val programCount = data.bytesLeft() / 4

		var program = 0
		val extractor = (second) as TsExtractor


		// Registers a section reader for every program map PID that has none yet.
		while ( program < programCount ) {

			val bits = (first) as BitReader
			data.readBytes(bits.data, 0, 4)

			bits.setPosition(0)

			// Each entry is a 16-bit program number, 3 skipped bits, then a 13-bit PID.
			val programNumber = bits.readBits(16)

			bits.skipBits(3)

			// Entries with program number 0 are skipped, so no reader is made for them.
			if (programNumber == 0) {

				bits.skipBits(13)

			} else {

				val pid = bits.readBits(13)

				// A PID gets a new reader only if none is registered yet, so repeated tables do
				// not duplicate readers. remainingPmts counts each new one.
				if ((extractor.payloadReaders.get(pid)) == null) {

					val readers = extractor.payloadReaders
					val pmtReader =  PmtReader()
					pmtReader.extractor = extractor
					val sectionData = ByteArray(5)
					pmtReader.sectionBits = BitReader( sectionData,5)
					pmtReader.readerScratch = SparseArray<Any>()
					pmtReader.pidScratch = SparseIntArray()
					pmtReader.pid = pid
					readers.put(pid, SectionReader( pmtReader))
					extractor.remainingPmts++

				}

			}

			++program

		}




		// Once the table is processed, the reader registered under PID 0 is removed.
		extractor.payloadReaders.remove(0)

	}

	/**
	 * Intentionally empty; this role needs no track setup.
	 */
	override fun onTrackData(timestampAdjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TrackIdGenerator) {}

	override fun toJavaType(type: Type): JavaType {

		// Resolves the type with the stored factory and bindings, passing null as the first
		// argument.
		return (first as TypeFactory).fromAny(null, type, second as TypeBindings)

	}

	/**
	 * A null array stays null; an existing array is reset to -1 in every slot. The item list in
	 * second is dropped either way.
	 */
	fun clearSlots() {
		val slots = (first) as IntArray?
		if (slots != null) {
			Arrays.fill(slots, -1)
		}
		second = null
	}

	@Throws(IOException::class)
	override fun createCodec(configuration : CodecConfiguration): AsyncCodecAdapter {
		// The codec is created by name inside a trace section. The enqueuer runs on the thread
		// supplied by second, and the adapter uses the thread supplied by first.
		val codecName = (configuration.codecInfo as CodecInfo).name
		var adapter: AsyncCodecAdapter? = null
		var codec : MediaCodec? = null
		try {

			Trace.beginSection("createCodec:$codecName")

			codec = MediaCodec.createByCodecName(codecName)

			val enqueuer = BufferEnqueuer(
				codec, (second as HandlerThreadSupplier).get() as HandlerThread
			)

			adapter = AsyncCodecAdapter(
			codec,
			(first as HandlerThreadSupplier).get() as HandlerThread,
				enqueuer,
			configuration.codecController as CodecController
			)

			Trace.endSection()

			AsyncCodecAdapter.initialize(
				adapter,
				configuration.mediaFormat as MediaFormat,
				configuration.surface as Surface?,
				configuration.crypto as MediaCrypto?,
				// flags
				if (configuration.surface == null && (configuration.codecInfo as CodecInfo).detachedSurfaceSupported && Util.SDK_INT >= 35 ) 8 else 0
			)

			return adapter

		} catch (e: Exception) {

			// If the adapter was never built, only the raw codec is released. Otherwise the
			// adapter is released. The exception is rethrown in both cases.
			if (adapter == null) {

				codec?.release()

			} else {

				adapter.release()

			}

			throw e

		}


	}

	override fun onBootFetchFailed(exception: Throwable) {

		// Completes the future in first with result code -1, the current elapsed time, the stored
		// params and an error, then logs the failure.
		val elapsed = SystemClock.elapsedRealtime()
		val extras = Bundle.EMPTY

		val error = SessionError( -1,
			extras,
			"no error message provided"  )

		val params = (second) as LibraryParams

		val result = LibraryResult(
			-1,
			elapsed,
			params,
			error,
			null,
			4)

		(first as SettableFuture).set(result)

		MediaLog.error(
			"MediaSessionImpl",
			"Failed fetching recent media item at boot time: " + exception.message,
			exception)

	}


	fun fetchByContent(data: ByteArray): ListenableFuture {
		// This is a one-entry cache of the last request. Equal bytes return the same future, while
		// any other content submits a new load and replaces the entry. Alternating between two
		// arrays therefore reloads each time.
		val cached = (second) as BitmapCacheEntry?
		if ( (cached != null) && (cached.data as ByteArray?) != null && (Arrays.equals((cached.data as ByteArray), data))) {
			val future = (second as BitmapCacheEntry).future as ListenableFuture?
			Checks.checkStateNotNull(future)
			return future!!
		}
		val loader = first as BitmapLoader
		val task =  i_2( 1,
			loader,
			data )
		val future = (loader.executor as ListeningExecutor).submit(task)
		second = BitmapCacheEntry(data, future)
		return future
	}



	fun notifyListeners( counters : DecoderCounters ) {

		// The block is empty; the handler then posts an event carrying the counters. A null
		// handler drops the event.
		synchronized(counters) {}
		val handler = first as Handler?
		handler?.post(EventRunnable(15, this, counters))


	}


	override fun runCrashReports(value: Any?): Task {

		// A null value fails the Boolean cast.
		val booleanValue = value as Boolean
		val controller = (second) as CrashController
		val arbiter = controller.dataCollectionArbiter

		// With false, cached report files in all report directories are deleted, the
		// unsent-reports signal is resolved, and an already-completed task is returned.
		if (!booleanValue) {
			if ( Log.isLoggable("FirebaseCrashlytics", android.util.Log.VERBOSE)) {
				Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
			}
			val filter = CrashController.REPORT_FILTER
			for (file in FileStore.safeList((controller.reportStore.directory as File).listFiles(filter)) as List<File>) {
				file.delete()
			}

			val fileStore = (controller.reportingCoordinator.persistence as ReportPersistence).fileStore
			ReportPersistence.recursiveDelete(FileStore.safeList((fileStore.reportsDir as File).listFiles()))
			ReportPersistence.recursiveDelete(FileStore.safeList((fileStore.priorityReportsDir as File).listFiles()))
			ReportPersistence.recursiveDelete(FileStore.safeList((fileStore.nativeReportsDir as File).listFiles()))
			controller.unsentReportsHandled.trySetResult(null)
			return u1_2.l(null)
		}
		if (Log.isLoggable("FirebaseCrashlytics", android.util.Log.DEBUG)) {
			Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
		}
		// With true, explicit approval is granted, and the task in first is chained on the
		// background executor.
		return if (booleanValue) {
			(arbiter.explicitApproval as TaskCompletionSource).trySetResult(null)

			val executor =  controller.backgroundWorker.executor
			val continuation = CallbackAdapter( this,
					6 )

			(first as TaskImpl).onSuccessTask( executor, continuation )

		} else {
			throw IllegalStateException("An invalid data collection token was used.")
		}
	}



	 override fun onSuccess(result :Any?) {

		// An empty item list completes the future with result code -2 and an error.
		val payload = result as ItemsWithStartPosition

		if ( payload.items.isEmpty()) {

			val elapsed = SystemClock.elapsedRealtime()
			val extras = Bundle.EMPTY

			val error = SessionError( -2,
				extras,
				"no error message provided" )

		   val libraryResult = LibraryResult(
				-2,
				elapsed,
				second as LibraryParams,
				error,
				null,
				4)
			(first as SettableFuture).set(libraryResult)

		} else {

			val items = payload.items
			val lastIndex = items.size - 1

			// The start index is clamped into [0, size - 1]. For example, with 3 items, startIndex
			// 5 picks index 2 and startIndex -1 picks index 0.
			val item = items.get(max(0, min(payload.startIndex, lastIndex)) ) as MediaItem

			val itemList = ImmutableList.of(item)

			val params = (second) as LibraryParams
			val libraryResult = LibraryResult.ofItemList(itemList, params)
			(first as SettableFuture).set( libraryResult )

		}

	}

	fun getStringResourceByName(name : String): String? {

		val packageName = (second) as String
		val resources = (first) as Resources
		val identifier = resources.getIdentifier( name, "string", packageName)
		// getIdentifier returns 0 for an unknown name, which this method turns into null rather
		// than throwing.
		if (identifier == 0) { return null }
		return resources.getString(identifier)
	}

	fun getTransportControls() : TransportControlsApi21 {
		val transportControls = (first as ControllerImplApi21).controller.transportControls
		// The controls wrapper is chosen by SDK level, using the same API 29 split as the
		// constructor.
		return if ( Build.VERSION.SDK_INT >= 29) {
			TransportControlsApi29(transportControls)
		} else {
			TransportControlsApi21(transportControls)
		}

	}

	fun fetchByUri(uri: Uri): ListenableFuture {
		val cached = (second) as BitmapCacheEntry?
		if ( (cached != null) && (cached.uri as Uri?) != null && (cached.uri as Uri?) == uri) {
			val future = (second as BitmapCacheEntry).future as ListenableFuture?
			Checks.checkStateNotNull(future)
			return future!!
		}

		val loader = first as BitmapLoader
		val task =  i_2( 2, loader, uri)
		val future = (loader.executor as ListeningExecutor).submit(task)
		second = BitmapCacheEntry(uri, future)
		return future
	}



	fun ensureCapacity(position: Int) {
		val slots = (first) as IntArray?
		if (slots == null) {
			// The first allocation holds max(position, 10) + 1 slots, all -1. For example,
			// position 3 gives 11 slots and position 20 gives 21.
			val created = IntArray(max(position, 10) + 1)
			first = created
			Arrays.fill(created, -1)
			return
		}
		if ( position >= slots.size ) {
			var length = (first as IntArray).size
			// Doubles the length until it exceeds position. For example, length 11 with position
			// 30 grows to 22, then 44. The new tail is filled with -1.
			while ( length <= position ) {
				length *= 2
			}

			val grown = IntArray( length )
			System.arraycopy( first as IntArray, 0, grown, 0, (first as IntArray).size )
			first = grown
			Arrays.fill(grown, slots.size, grown.size,  -1 )

		}
	}

	/**
	 * Does nothing when there is no array or positionStart is past its end. Otherwise entries from
	 * positionStart move right by itemCount, and the gap is set to -1.
	 */
	fun offsetForAddition(positionStart: Int, itemCount: Int) {
		val slots = (first) as IntArray?
		if (slots != null && positionStart < slots.size) {
			val end = positionStart + itemCount
			ensureCapacity(end)
			val grown = first as IntArray
			// For example, with size 11, start 1 and count 2, indices 1..8 move to 3..10, and
			// slots 1 and 2 become -1. Entries pushed past the end are lost.
			System.arraycopy(grown, positionStart, grown, end, grown.size - positionStart - itemCount)
			Arrays.fill(first as IntArray, positionStart, end, -1)
			val items = second as ArrayList<*>?
			if (items != null) {
				// Adds itemCount to the a field of every item whose a is at least positionStart.
				for (index in items.size - 1 downTo 0) {
					val item = (second as ArrayList<*>).get(index) as G0_2
					val position = item.a
					if (position >= positionStart) {
						item.a = position + itemCount
					}
				}
			}
		}
	}

	fun offsetForRemoval(positionStart: Int, itemCount: Int) {
		val slots = (first) as IntArray?
		if (slots != null && positionStart < slots.size) {
			val end = positionStart + itemCount
			ensureCapacity(end)
			val grown = first as IntArray
			// Entries after end move left by itemCount, and the last itemCount slots become -1.
			System.arraycopy(grown, end, grown, positionStart, grown.size - positionStart - itemCount)
			val shifted = first as IntArray
			Arrays.fill(shifted, shifted.size - itemCount, shifted.size, -1)
			val items = second as ArrayList<*>?
			if (items != null) {
				// Walks backwards so removeAt does not shift items not yet visited. Items with a
				// in [start, end) are removed, and later ones shift down. For example, with start
				// 2 and count 3, a=3 is removed and a=7 becomes 4.
				for (index in items.size - 1 downTo 0) {
					val item = (second as ArrayList<*>).get(index) as G0_2
					val position = item.a
					if (position >= positionStart) {
						if (position < end) {
							(second as ArrayList<*>).removeAt(index)
						} else {
							item.a = position - itemCount
						}
					}
				}
			}
		}
	}

	override fun toString(): String {
		// Kind 2 lists 9 strength values from the variable in first, then the variable itself. If
		// first is null, the result is "[ ] null".
		return when (kind) {
			0 -> "ObservableProperty(value=" + first + ")"
			2 -> {
				val variable = first as SolverVariable?
				var text = "[ "
				if (variable != null) {
					for (i in 0 until 9) {
						text = text + (first as SolverVariable).strengthVector[i] + " "
					}
				}
				text + "] " + (first as SolverVariable?)
			}
			9 -> (first as Map<*, *>).toString()
			else -> super.toString()
		}
	}


	fun createInstanceCreator(token: TypeToken<*>): ObjectConstructor<*> {
		val type = token.type
		val rawType = token.rawType
		// Throws ClassCastException when the map already has an entry for either the full type or
		// the raw type.
		if (( first as Map<*, *> )[type] != null || (first as Map<*, *>)[rawType] != null ) {

			throw ClassCastException()

		}

		var constructor: ObjectConstructor<*>? = null
		var defaultConstructor: CallbackAdapter? = null
		try {

			// An accessible no-argument constructor takes precedence over every other option. A
			// missing constructor is ignored, and the checks below are tried instead.
			val declaredConstructor: AccessibleObject = rawType.getDeclaredConstructor()
			if (!declaredConstructor.isAccessible) {
				(second as ReflectionAccessor).makeAccessible(declaredConstructor)
			}
			// Default Constructor
			defaultConstructor = CallbackAdapter(declaredConstructor, 3)

		} catch (e: NoSuchMethodException) { }

		if (defaultConstructor != null) return defaultConstructor

		// More specific interfaces are checked first, because every SortedSet is also a Set and
		// every ConcurrentNavigableMap is also a ConcurrentMap.
		if (Collection::class.java.isAssignableFrom(rawType)) {

			// SortedSet
			constructor = if (java.util.SortedSet::class.java.isAssignableFrom(rawType)) {
				RequestFactory(22)
			}
			// EnumSet
			else if (java.util.EnumSet::class.java.isAssignableFrom(rawType)) {
				TypedConstructor(type, 2, false)
			}
			// Set
			else if (java.util.Set::class.java.isAssignableFrom(rawType)) {
				RequestFactory(23)
			}
			// Queue
			else if (java.util.Queue::class.java.isAssignableFrom(rawType)) {
				RequestFactory(24)
			} else {
				RequestFactory(25)
			}

		} else if (java.util.Map::class.java.isAssignableFrom(rawType)) {

			constructor =
				// ConcurrentNavigableMap
				if (java.util.concurrent.ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
					RequestFactory(26)
				}
				// Concurrent
				else if (java.util.concurrent.ConcurrentMap::class.java.isAssignableFrom(rawType)) {
					RequestFactory(18)
				}
				// SortedMap
				else if (java.util.SortedMap::class.java.isAssignableFrom(rawType)) {
					RequestFactory(19)
				} else if (type is java.lang.reflect.ParameterizedType && !java.lang.String::class.java.isAssignableFrom(
						com.google.gson.reflect.TypeToken.get((type as java.lang.reflect.ParameterizedType).actualTypeArguments[0]).rawType))
				{
				RequestFactory(20)

				} else {
				RequestFactory(21)

			}
		}

		// Types that are neither collections nor maps fall back to the unsafe constructor.
		return constructor ?: UnsafeObjectConstructor(rawType, type)

	}


	fun checkProviderInstalled() : TaskImpl {

		val client = first as AppSetClient
		// A nonzero result from the availability check yields a failed task with status 17,
		// without making the remote call. In both cases the task is continued on the default
		// executor.
		val task : TaskImpl = if (
			client.availability.b(client.context, 212800000 ) != 0 ) {

			val status = Status(17, null, null, null)
			u1_2.k( ApiException(status) )

		} else {

			val builder = TaskCallBuilder.builder()
			builder.features = arrayOf(AppSetFeatures.FEATURE)
			builder.call = RemoteCallAdapter( client, 10 )
			// Missing features are not auto-resolved.
			builder.autoResolveMissingFeatures = false
			builder.methodKey = 27601
			client.submitCall(0, builder.build())

		}

		return task.continueWith( TaskExecutors.DEFAULT, ContinuationAdapter(this, 14) )

	}


	fun getPlaybackStateCompat(): PlaybackStateCompat? {
		val controllerImpl = first as ControllerImplApi21
		val binder = controllerImpl.sessionToken.getExtraBinder()
		// The extra binder is preferred. A RemoteException is logged, and the method falls back to
		// the platform controller's state, returning null if that state is null.
		if ( binder != null) {
			try {
				return binder.getPlaybackState()
			} catch (e: android.os.RemoteException ) {
				Log.e("MediaControllerCompat", "Dead object in getPlaybackState.", e)
			}
		}
		val playbackState = controllerImpl.controller.playbackState
		return playbackState?.let { PlaybackStateCompat.fromPlaybackState(it) }
	}

	@Synchronized
	fun getUnmodifiableMap(): Map<*, *> {
		// The snapshot is built once. Later changes to first are not reflected until second is
		// cleared.
		if ((second as Map<*, *>?) == null) {
			second = Collections.unmodifiableMap(
				HashMap(
					first as HashMap<Any?, Any?>
				)
			)
		}
		return second as Map<*, *>
	}

	fun finishActionMode( mode : SupportActionMode) {

		val callbackWrapper = first as A_2
		val wrappedMode = callbackWrapper.t(mode)

		(callbackWrapper.b as ActionMode.Callback).onDestroyActionMode(wrappedMode)

		val delegate = second as ActivityDelegate
		// Removes any pending callback that would show the popup.
		if ( delegate.actionModePopup != null) {
			delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
		}

		if ( delegate.actionModeView != null) {
			// Cancels the previous fade before starting a fade to alpha 0, so two animations do
			// not run on the view at once.
			val previousAnimation = delegate.fadeAnim
			previousAnimation?.cancel()

			val fadeOut = ViewCompat.animate(delegate.actionModeView)
			fadeOut.alpha( 0F )
			delegate.fadeAnim = fadeOut
			fadeOut.setListener( FadeListener(this,2) )
		}

		val callback = delegate.appCompatCallback
		callback?.onSupportActionModeFinished(delegate.actionMode)
		// The host is told the mode finished before the reference is cleared. The back callback is
		// updated last.
		delegate.actionMode = null

		val subDecor : ViewGroup = delegate.subDecor
		androidx.core.view.G_2.c(subDecor)
		delegate.updateBackCallback()


	}

	fun prepareActionMode(mode : SupportActionMode, menu: Menu?): Boolean {

		val subDecor = (second as ActivityDelegate).subDecor
		androidx.core.view.G_2.c( subDecor )

		val callbackWrapper = first as A_2
		val wrappedMode = callbackWrapper.t(mode)
		val menus = callbackWrapper.e as SimpleArrayMap
		// The first time a menu is seen, a Menu is created from it and cached in the map, so later
		// calls reuse the same object.
		var wrappedMenu = menus.get(menu) as Menu?
		if (wrappedMenu == null) {
			wrappedMenu = C_2(
				callbackWrapper.c as Context,
				(menu as n_2?)
			)
			menus.put(menu, wrappedMenu)
		}
		return (callbackWrapper.b as ActionMode.Callback).onPrepareActionMode(wrappedMode, wrappedMenu)

	}

	@Throws(RemoteException::class)
	fun sendMessage(what: Int, bundle: Bundle?, resultReceiver: Messenger) {
		val message = Message.obtain()
		message.what = what
		// arg1 is always 1. Data is attached only when a bundle is given, and replyTo lets the
		// receiver answer.
		message.arg1 = 1
		if (bundle != null) {
			message.data = bundle
		}
		message.replyTo = resultReceiver
		(first as Messenger).send(message)
	}



	// Writes the new dimension into the scope's container under the property's name.
	fun setDimension(thisRef: Any?, property: KProperty<*>, newValue: Any?) {


		// Stores the value before it is written into the container.
		first = newValue


		val container = (second as ConstrainScope).containerObject
		val name = property.name
		val dimension = newValue as DimensionDescription
		val minDimension = dimension.min



		// When both min and max have null b and c fields, the dimension is written as its bare
		// value. Otherwise an object is written with "value" and whichever of "min" and "max" is
		// set.
		val noMin = if (  (minDimension.b) == null && (minDimension.c) == null ) 1 else 0
		val valueDimension = dimension.value

		val maxDimension = dimension.max


		val element : CLElement = if (  noMin != 0 &&
			(maxDimension.b) == null && (maxDimension.c ) == null ){

			valueDimension.p()

		} else {

			val bounds : CLContainer = CLObject(CharArray(0))

			if ( ( minDimension.b ) != null || ( minDimension.c ) != null ){

				bounds.put("min", minDimension.p())

			}

			if (  ( maxDimension.b) != null || (maxDimension.c ) != null ) {

				bounds.put("max", maxDimension.p())

			}


			bounds.put("value", valueDimension.p())
			bounds

		}

		container.put( name, element )



	}


	@Throws(IOException::class)
	fun fetchSettings(cdnHost: String): Connection {
		val writeKey = (first as String)
		val connection = RequestFactory.openConnection("https://$cdnHost/projects/$writeKey/settings")
		connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
		val responseCode = connection.getResponseCode()
		// Any status other than 200 disconnects and throws with the code and message.
		if (responseCode != 200) {
			connection.disconnect()
			throw IOException("HTTP $responseCode: " + connection.getResponseMessage())
		}
		var inputStream : InputStream? = null
		// If reading the body fails, the error stream is returned instead. The returned Connection
		// has no output stream.
		try {
			inputStream = connection.inputStream
		} catch (e: IOException) {
			inputStream = connection.errorStream
		}
		return Connection(
			connection, inputStream,
			null, 0 )
	}


}
