/*
 * Gathers several kinds of helper behind one object: readers for length-prefixed Parcel fields,
 * gated logging, small text and date formatting, and Compose screens that drive a ComposerImpl by
 * hand. A parcel read starts with validateObjectHeader, which returns the end offset of the
 * object. Each field then goes through a read method or skipField, and all of them take the field
 * size from its header int through readSize. checkEnd finally compares the position with that end
 * offset. Each Compose function opens a restart group, builds a dirty mask of per-parameter change
 * bits, and skips when every slot reads unchanged; otherwise it remembers callbacks and effects
 * that are rebuilt only when their slots change, emits nodes, and registers a restart object.
 * GenerationResultContent calls ClosableToggleSection, which calls LabeledCheckbox, and each
 * passes shifted slot bits down.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.util

import actionbar.ActionBarRestart
import actionbar.ActionTitle
import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.c_2
import android.util.Log
import q0.LayoutWeightElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import platform.AndroidCompositionLocals as AndroidCompositionLocals_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.theme2.AppColors
import apptheme.AppTypography
import apptheme.ThemeLocals
import bottomsheets.SheetComponents
import buttons.ButtonTitle
import callbacks.ClickCallback
import callbacks.SuspendCallback
import callbacks.ValueCallback
import checks.ArgumentChecks
import clicks.ClickForwarder
import collectionhelpers.Lists
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.gms.internal.measurement.u1_2
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameState
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameViewModel
import com.calvazo.android.ui.screens.onboarding.whats_your_name.WhatsYourNameBody
import com.calvazo.android.ui.screens.onboarding.whats_your_name.WhatsYourNameTopBar
import app.ui.compose.ButtonComponent
import app.ui.compose.ChipComponent
import app.ui.compose.ConnectivityChecker
import app.ui.compose.GraphicsMath
import app.ui.compose.MaterialText
import components.ScaffoldLayout
import app.ui.compose.SongRepository
import create.CheckboxRestart
import create.CloseAction
import app.generation.CreateScreenComposables
import app.generation.UiState as CreateScreenState
import app.generation.CreateScreenViewModel
import create.GenerationResponseEffect
import create.KeyboardEffect
import create.PlaceholderEffect
import create.SongIdEffect
import app.generation.ValueChangeHandler as ToggleAction
import create.ToggleSectionRestart
import create.UpsellContent
import create.ViewModelAction
import create.ViewModelContent
import createform.FormContent
import credits.CreditsBody
import credits.CreditsRestart
import app.credits.CreditsUiState as CreditsState
import app.credits.CreditsViewModel
import credits.MessageEffect
import credits.SnackbarHostLambda
import defaults.EmptyAction
import design.DesignKit
import dialogparts.ScrolledLambda
import dialogparts.SheetBody
import dialogrestarts.DialogRestart
import extras.EmptyExtras
import flow.ReadOnlyFlow
import focus.FocusManager
import androidx.compose.ui.geometry.Rect as Bounds
import graphics.BrushCompanion
import graphics.BrushType
import graphics.ColorValue
import graphics.GraphicsHelpers
import helpers.ViewModelLoader
import imagery.Images
import images.AsyncImages
import images.GenerationContentRestart
import injection.FactoryProvider
import keys.KeyHashUpdater
import lambdas.ComposableContent
import lambdas.ComposableLambdas
import layoutkit.Arrangements
import layoutkit.Boxes
import layoutkit.Columns
import layoutkit.InsetsFactory
import layoutkit.Rows
import layoutkit.Spacers
import lazylists.LazyLists
import lists.ListStates
import measure.ContentScaling
import node.NodeOps
import onboardingeffects.ReadyEffect
import onboardingrestarts.NameScreenRestart
import owners.ViewModelOwnerLocal
import painters.SolidPainter
import platform.InspectorSettings
import platform.KeyboardController
import platform.LocalDensityKeys
import playlist.PlaylistState
import app.playlist.PlaylistViewModel
import playlist.ScrollEffect
import playlist.VisibilityEffect
import profile.UserProfileRowRestart
import runtime.ComposeScopeUpdate
import runtime.Composer
import runtime.ComposerHelpers
import runtime.ComposerImpl
import runtime.Composers
import runtime.CoroutineContextHolder
import runtime.Dispatchable
import runtime.RuntimeHelpers
import shapes.Shapes
import states.FlowStates
import stringhelpers.CommonHelpers
import textstyle.TextAppearance
import theming.Clips
import theming.ThemeAccess
import toggles.ToggleForwarder
import ui.Alignments
import ui.Modifier
import ui.ModifierChain
import ui.ModifierFactory
import units.UnitValue
import androidx.compose.ui.graphics.Color
import app.ui.compose.isVisible
import runtime.changedBoolean
import runtime.changedInt
import runtime.endGroup
import runtime.invoke
import runtime.isDefaultsInvalid
import runtime.isSkipping
import runtime.updateScope
import ui.instance
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Date

object ParcelAndComposeUtils {
    /**
     * Threshold shared by every log method through isLoggable: a priority at or above it logs
     * without asking Log.isLoggable. At the starting value 3, DEBUG (3), WARN (5) and ERROR (6)
     * all pass outright. Raising it to 7 leaves every decision to Log.isLoggable for the tag. It
     * is a public mutable field, so one write changes logging for all callers.
     */
    @JvmField
    var logLevel = 3

    const val defaultFlags = 0

    const val emptyFlags = 0

    const val noFlags = 0

    /**
     * Returns the last value a start..end progression with the given step actually reaches, so a
     * loop can stop on it exactly. Example: start 1, end 9, step 3 visits 1, 4, 7 and returns 7.
     * When the progression is empty (start >= end for a positive step, start <= end for a negative
     * one) end comes back unchanged. A step of 0 throws IllegalArgumentException.
     */
    @JvmStatic
    fun progressionLastElement(start: Int, end: Int, step: Int): Int {
        if (step > 0) {
            if (start < end) {
                // Both remainders are folded into 0 until step so that negative bounds work. For
                // start 1, end 9, step 3: endRem is 0, startMod is 1, diff is (0 - 1) % 3 = -1,
                // which becomes 2, and the result is 9 - 2 = 7.
                val endMod = end % step
                val endRem = if (endMod < 0) endMod + step else endMod
                val startMod = start % step
                val diff = (endRem - (if (startMod < 0) startMod + step else startMod)) % step
                return end - (if (diff < 0) diff + step else diff)
            }
        } else {
            // Reached only when step <= 0, so this check rejects exactly a zero step.
            if (step >= 0) {
                throw IllegalArgumentException("Step is zero.")
            }
            // Mirrors the positive case with the step made positive, then counts up from end. For
            // start 10, end 0, step -3: startRem is 1, endMod is 0, diff is 1, and the result is 1
            // + 0 = 1, matching the visits 10, 7, 4, 1.
            if (start > end) {
                val negatedStep = -step
                val startMod = start % negatedStep
                val startRem = if (startMod < 0) startMod + negatedStep else startMod
                val endMod = end % negatedStep
                val diff = (startRem - (if (endMod < 0) endMod + negatedStep else endMod)) % negatedStep
                return (if (diff < 0) diff + negatedStep else diff) + end
            }
        }
        // Empty progressions in either direction end up here.
        return end
    }

    /**
     * Short-circuits on logLevel, so Log.isLoggable is consulted only when priority is below the
     * shared threshold. Example: with logLevel 3, priority 5 returns true without checking the
     * tag; with logLevel 7 the answer comes from Log.isLoggable alone.
     */
    @JvmStatic
    fun isLoggable(priority: Int, tag: String?): Boolean {
        return logLevel <= priority || Log.isLoggable(tag, priority)
    }

    /**
     * Reads a four-byte int field as a boolean, where any non-zero value is true. checkFieldSize
     * runs first, so a header that declares another size throws ParseException before anything is
     * read.
     */
    @JvmStatic
    fun readBoolean(parcel: Parcel, header: Int): Boolean {
        checkFieldSize(parcel, header, 4)
        return parcel.readInt() != 0
    }

    /**
     * Like readBoolean, except that a declared size of 0 yields null instead of throwing. Any
     * other size except 4 throws through checkSize. Since readSize may already have consumed an
     * extended size int, the value is read right after it.
     */
    @JvmStatic
    fun readBooleanObject(parcel: Parcel, header: Int): Boolean? {
        val size = readSize(parcel, header)
        if (size == 0) {
            return null
        }
        checkSize(parcel, size, 4)
        return parcel.readInt() != 0
    }

    /**
     * Both readers demand the exact width of the primitive in the header: 8 bytes for double, 4
     * for float.
     */
    @JvmStatic
    fun readDouble(parcel: Parcel, header: Int): Double {
        checkFieldSize(parcel, header, 8)
        return parcel.readDouble()
    }

    @JvmStatic
    fun readFloat(parcel: Parcel, header: Int): Float {
        checkFieldSize(parcel, header, 4)
        return parcel.readFloat()
    }

    /**
     * Records the position after the size, returns null for an empty field, and otherwise reads
     * the binder and then jumps to start + size. The jump leaves the parcel at the next field
     * header no matter how many bytes readStrongBinder consumed.
     */
    @JvmStatic
    fun readBinder(parcel: Parcel, header: Int): IBinder? {
        val size = readSize(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val binder = parcel.readStrongBinder()
        parcel.setDataPosition(start + size)
        return binder
    }

    /**
     * Fixed widths again: an int field must declare 4 bytes and a long field 8, or ParseException
     * is thrown.
     */
    @JvmStatic
    fun readInt(parcel: Parcel, header: Int): Int {
        checkFieldSize(parcel, header, 4)
        return parcel.readInt()
    }

    @JvmStatic
    fun readLong(parcel: Parcel, header: Int): Long {
        checkFieldSize(parcel, header, 8)
        return parcel.readLong()
    }

    // The size sits in the upper half of the header; 0xffff there means the real size follows as its own int.
    @JvmStatic
    fun readSize(parcel: Parcel, header: Int): Int {
        // The mask keeps the upper 16 bits of header; only the pattern 0xffff0000 (-65536) means
        // an extended size. Example: header 0x00040002 gives (header shr 16) and 0xffff = 4.
        // Header 0xffff0003 falls through and reads the following int as the size, moving the
        // parcel four bytes further.
        if ((header and 0xffff.inv()) != -65536) {
            return (header shr 16) and 0xffff
        }
        return parcel.readInt()
    }

    /**
     * Advances past the field body without interpreting it. With an extended size, readSize has
     * already consumed the extra int, so the body still starts at the current position.
     */
    @JvmStatic
    fun skipField(parcel: Parcel, header: Int) {
        val size = readSize(parcel, header)
        parcel.setDataPosition(parcel.dataPosition() + size)
    }

    /**
     * Reads the object's own header int, requires its low 16 bits to be 0x4f45, and returns the
     * absolute offset where the object ends. Callers keep that value for checkEnd.
     */
    @JvmStatic
    fun validateObjectHeader(parcel: Parcel): Int {
        val header = parcel.readInt()
        val size = readSize(parcel, header)
        // Captured after readSize, so an extended size int is not counted inside the object.
        val start = parcel.dataPosition()
        if ((header and 0xffff) != 0x4f45) {
            throw SafeParcelReader.ParseException(
                "Expected object header. Got 0x" + Integer.toHexString(header),
                parcel,
            )
        }
        // end < start can only happen when size + start overflows int. Example: start 8, size 100,
        // dataSize 80 gives end 108 > 80, which throws. A negative size from an extended header
        // also lands in the end < start branch.
        val end = size + start
        if (end < start || end > parcel.dataSize()) {
            throw SafeParcelReader.ParseException(
                "Size read is invalid start=$start end=$end",
                parcel,
            )
        }
        return end
    }

    /**
     * Logs at WARN (priority 5) and only when isLoggable allows it for this tag; a null message
     * becomes an empty string.
     */
    @JvmStatic
    fun logWarning(tag: String?, message: String?) {
        if (isLoggable(5, tag)) {
            Log.w(tag, message.orEmpty())
        }
    }

    /**
     * Same gate as the two-argument overload, and the throwable is forwarded to Log.w.
     */
    @JvmStatic
    fun logWarning(tag: String?, message: String?, throwable: Throwable?) {
        if (isLoggable(5, tag)) {
            Log.w(tag, message.orEmpty(), throwable)
        }
    }

    // Shifts both letters of a two-letter country code onto the regional indicator symbols.
    @JvmStatic
    fun countryCodeToFlag(countryCode: String): String {
        // Each letter's code point moves up by 127397. For "US", 'U' is 85 and becomes 127482, and
        // 'S' is 83 and becomes 127480. The input needs at least two chars, or codePointAt throws
        // an index exception. Lowercase letters land on other code points, so the input is
        // expected in uppercase.
        val first = Character.codePointAt(countryCode, 0) + 127397
        val second = Character.codePointAt(countryCode, 1) + 127397
        // The shifted values are above 0xFFFF, so Character.toChars returns a surrogate pair for
        // each letter and the result has four chars.
        val firstChars = Character.toChars(first)
        val firstText = String(firstChars)
        val secondChars = Character.toChars(second)
        return firstText + String(secondChars)
    }

    /**
     * Parses an ISO-8601 instant such as "2000-01-01T00:00:00Z". Text that Instant.parse rejects,
     * or any other exception, yields Date(0L), the epoch, rather than an error.
     */
    @JvmStatic
    fun parseIsoDate(text: String): Date {
        return try {
            Date.from(Instant.parse(text))
        } catch (e: Exception) {
            Date(0L)
        }
    }

    /**
     * Formats how long ago an ISO-8601 instant was, in the largest whole unit up to weeks. Unlike
     * parseIsoDate, nothing catches the parse, so malformed text throws DateTimeParseException to
     * the caller.
     */
    @JvmStatic
    fun toRelativeTime(text: String): String {
        val instant = Instant.parse(text)
        val now = Instant.now()
        // Seconds from the instant to now. An instant in the future gives a negative count, which
        // the first branch reports as "Just now".
        val between = ChronoUnit.SECONDS.between(instant, now)
        if (between < 60L) {
            return "Just now"
        }
        if (between < 3600L) {
            // Integer division truncates. 90 s gives "1 min ago", and 150 s reaches 120 and gives
            // "2 mins ago". The singular is chosen by comparing with twice the unit rather than by
            // the computed number.
            return (between / 60).toString() + " " + (if (between < 120L) "min" else "mins") + " ago"
        }
        if (between < 86400L) {
            // Same pattern for hours, days and weeks. 5400 s is below 7200 and gives "1 hr ago";
            // 200000 s gives 200000 / 86400 = 2 and "2 days ago".
            return (between / 3600).toString() + " " + (if (between < 7200L) "hr" else "hrs") + " ago"
        }
        if (between < 604800L) {
            return (between / 86400).toString() + " " + (if (between < 172800L) "day" else "days") + " ago"
        }
        // Anything of 604800 s or more lands here with no upper cap: 604800 s gives "1 week ago"
        // and 3000000 s gives "4 weeks ago".
        return (between / 604800).toString() + " " + (if (between < 1209600L) "week" else "weeks") + " ago"
    }

    /**
     * Limits a title to 30 chars. Longer text keeps its first 27 chars plus a single ellipsis
     * char, so a 40-char title comes back 28 chars long. Text of exactly 30 chars is returned
     * untouched.
     */
    @JvmStatic
    fun sanitizeTitle(text: String): String {
        if (text.length <= 30) {
            return text
        }
        return text.take(27) + "\u2026"
    }

    /**
     * Compares a size already read. The exception message shows it in decimal and hex; expected 4
     * with 8 read gives "Expected size 4 got 8 (0x8)".
     */
    @JvmStatic
    fun checkSize(parcel: Parcel, size: Int, expected: Int) {
        if (size != expected) {
            val hex = Integer.toHexString(size)
            val message = "Expected size $expected got $size (0x$hex)"
            throw SafeParcelReader.ParseException(message, parcel)
        }
    }

    /**
     * Reads the size from header through readSize and then runs the same comparison as checkSize.
     * Reading the size may consume an extended size int, which is why callers read the value only
     * after this returns.
     */
    @JvmStatic
    fun checkFieldSize(parcel: Parcel, header: Int, expected: Int) {
        val size = readSize(parcel, header)
        if (size != expected) {
            val hex = Integer.toHexString(size)
            val message = "Expected size $expected got $size (0x$hex)"
            throw SafeParcelReader.ParseException(message, parcel)
        }
    }

    /**
     * Shows a playlist bottom sheet bound to a PlaylistViewModel. It collects the model's uiState
     * and remembers a list state together with a derived scrolled flag. Two effects are keyed on
     * that flag and on the sheet's visibility, and the remembered dismiss callback and a SheetBody
     * content lambda go to GraphicsMath.bottomSheet.
     */
    @JvmStatic
    fun DismissibleDialogContent(
        viewModel: PlaylistViewModel?,
        playlistId: String?,
        onDismiss: ClickCallback,
        sheetState: ConnectivityChecker,
        composer: Composer?,
        changed: Int,
    ) {
        // Each parameter owns a three-bit slot in dirty: slot i covers bits 3i+1 to 3i+3.
        // viewModel is forced to 2 (unchanged). playlistId gives 32 when changed and 16 when not,
        // onDismiss 256 or 128, and sheetState 2048 or 1024.
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(191937069)
        val dirty = changed or 2 or (if (composerImpl.changed(playlistId)) 32 else 16) or
            (if (composerImpl.changedInstance(onDismiss)) 256 else 128) or
            (if (composerImpl.changed(sheetState)) 2048 else 1024)
        // Skipping needs bit 0 clear and the unchanged bit set in all four slots, which is 2 + 16
        // + 128 + 1024 = 1170. If playlistId changed, bit 5 replaces bit 4, the masked value
        // becomes 1154 and the body runs again.
        val restartViewModel: PlaylistViewModel?
        if ((dirty and 0x493) == 1170 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
            restartViewModel = viewModel
        } else {
            // Within the defaults section only the ViewModel is resolved, and which branch runs
            // depends on bit 0 of the caller's changed.
            composerImpl.startDefaults()
            val activeViewModel: PlaylistViewModel?
            val dirtyAfterDefaults: Int
            // With bit 0 set and defaults still valid, the caller's viewModel is kept as is.
            // Otherwise the ViewModel comes from the current store owner and the viewModel
            // argument is not used. Both branches clear bits 1 to 3, the viewModel slot.
            if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                dirtyAfterDefaults = dirty and 0xe.inv()
                activeViewModel = viewModel
            } else {
                composerImpl.startReplaceableGroup(1890788296)
                // A missing owner is an error, not a fallback: IllegalStateException is thrown
                // here.
                val owner = ViewModelOwnerLocal.current(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = FactoryProvider.createFactory(owner, composerImpl)
                composerImpl.startReplaceableGroup(1729797275)
                // Extras come from the owner when it implements
                // HasDefaultViewModelProviderFactory; any other owner gets EmptyExtras.instance.
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    EmptyExtras.instance
                }
                val loaded = ViewModelLoader.load(PlaylistViewModel::class.java, owner, factory, extras, composerImpl)
                // These two endGroup calls close the groups opened with keys 1729797275 and
                // 1890788296, innermost first, so the group structure stays balanced before
                // endDefaults.
                composerImpl.endGroup(false)
                composerImpl.endGroup(false)
                activeViewModel = loaded as PlaylistViewModel
                dirtyAfterDefaults = dirty and 0xe.inv()
            }
            composerImpl.endDefaults()
            // The !! throws NullPointerException when the kept viewModel argument was null, so
            // callers must pass a model on a defaults-skipping pass.
            val stateFlow = activeViewModel!!.uiState
            val state = FlowStates.collectAsState(ReadOnlyFlow(stateFlow), composerImpl).value as PlaylistState?
            val listState = ListStates.rememberListState(composerImpl)
            composerImpl.startReplaceGroup(1094074760)
            // The derived scrolled state is built once and stored. Later passes get the same
            // object back instead of wrapping listState again.
            var scrolledValue = composerImpl.rememberedValue()
            val empty = Composers.empty
            if (scrolledValue === empty) {
                scrolledValue = RuntimeHelpers.derivedStateOf(ScrolledLambda(listState, 1))
                composerImpl.updateRememberedValue(scrolledValue)
            }
            val scrolledState = scrolledValue as CoroutineContextHolder
            composerImpl.endGroup(false)
            // The current boolean is passed as the key of the scroll effect below, together with a
            // ScrollEffect block that is rebuilt only when the ViewModel instance changes.
            val scrolled = scrolledState.value as Boolean
            composerImpl.startReplaceGroup(1094079001)
            val viewModelChanged = composerImpl.changedInstance(activeViewModel)
            var scrollEffect = composerImpl.rememberedValue()
            if (viewModelChanged || scrollEffect === empty) {
                scrollEffect = ScrollEffect(activeViewModel, scrolledState, null)
                composerImpl.updateRememberedValue(scrollEffect)
            }
            val scrollBlock = scrollEffect as SuspendCallback
            composerImpl.endGroup(false)
            RuntimeHelpers.launchedEffect(scrollBlock, composerImpl, scrolled)
            val sheetVisible = sheetState.isVisible()
            composerImpl.startReplaceGroup(1094082942)
            // sheetState counts as changed when its slot holds 2048. When the slot holds neither
            // verdict, composerImpl.changed compares it again. The block is also rebuilt for a new
            // ViewModel instance or when playlistId's slot reads 32.
            val visibilityChanged = (
                (((dirtyAfterDefaults and 0x1c00) xor 0xc00) > 2048 && composerImpl.changed(sheetState)) ||
                    (dirtyAfterDefaults and 0xc00) == 2048
                ) or composerImpl.changedInstance(activeViewModel) or ((dirtyAfterDefaults and 0x70) == 32)
            var visibilityEffect = composerImpl.rememberedValue()
            if (visibilityChanged || visibilityEffect === empty) {
                visibilityEffect = VisibilityEffect(sheetState, activeViewModel, playlistId, null)
                composerImpl.updateRememberedValue(visibilityEffect)
            }
            val visibilityBlock = visibilityEffect as SuspendCallback
            composerImpl.endGroup(false)
            // sheetVisible is the key here, so the VisibilityEffect block is handed a new key each
            // time isVisible flips.
            RuntimeHelpers.launchedEffect(visibilityBlock, composerImpl, sheetVisible)
            composerImpl.startReplaceGroup(1094087244)
            // onDismiss's slot holds 256 only when it compared as changed; otherwise the
            // remembered forwarder is reused.
            val dismissChanged = (dirtyAfterDefaults and 0x380) == 256
            var dismissAction = composerImpl.rememberedValue()
            if (dismissChanged || dismissAction === empty) {
                dismissAction = ClickForwarder(onDismiss, 29)
                composerImpl.updateRememberedValue(dismissAction)
            }
            val dismissCallback = dismissAction as ClickCallback
            composerImpl.endGroup(false)
            // The restart object will receive the resolved ViewModel, not the original argument.
            restartViewModel = activeViewModel
            // The last changed argument shifts the sheetState verdict from bits 10-12 down by 3
            // into bits 7-9, the slot of the third argument, where sheetState is passed.
            // 0x30000000 is added as a constant.
            GraphicsMath.bottomSheet(
                dismissCallback, null, sheetState, 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null,
                ComposableLambdas.rememberLambda(
                    29941962,
                    SheetBody(1, onDismiss, state, listState, activeViewModel),
                    composerImpl,
                ),
                composerImpl,
                ((dirtyAfterDefaults shr 3) and 0x380) or 0x30000000,
                3578,
            )
        }
        // The restart object is installed only when a scope comes back. It receives the caller's
        // original changed value, not dirty.
        val scope: ComposeScopeUpdate? = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope = DialogRestart(restartViewModel, playlistId, onDismiss, sheetState, changed, 5)
        }
    }

    /**
     * Shows the credits screen, optionally bound to a CreditsViewModel. It collects the model's
     * uiState when a model is present and keeps one remembered SongRepository. A MessageEffect is
     * keyed on the current snackbar message, and the snackbar host and CreditsBody lambdas are
     * handed to a scaffold. Bit 2 of defaults marks performAction as omitted, in which case a
     * remembered EmptyAction stands in for it.
     */
    @JvmStatic
    fun SectionContent(
        viewModelInstance: CreditsViewModel?,
        performAction: ClickCallback?,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-868917949)
        // The caller's bits for slot 0 win when either is set; only when bits 1-2 are both 0 is
        // viewModelInstance compared here, giving 4 when it changed and 2 when not.
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composerImpl.changedInstance(viewModelInstance)) 4 else 2)
        } else {
            changed
        }
        // With performAction defaulted, slot 1 is set to 0x30 without comparing anything, because
        // the remembered default replaces the argument.
        val actionDefaulted = defaults and 2
        val dirtyWithAction: Int
        var action = performAction
        if (actionDefaulted != 0) {
            dirtyWithAction = dirty or 0x30
        } else {
            dirtyWithAction = dirty or (if (composerImpl.changedInstance(performAction)) 32 else 16)
        }
        // Skip only when bit 0 is clear, the viewModel slot reads 2 and the action slot has bit 4,
        // 18 in total. A changed action gives 32, bit 4 stays clear and the body runs.
        if ((dirtyWithAction and 0x13) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val empty = Composers.empty
            // The default EmptyAction is created once and reused, so the action identity stays
            // stable across recompositions.
            if (actionDefaulted != 0) {
                composerImpl.startReplaceGroup(-1231576256)
                var defaultAction = composerImpl.rememberedValue()
                if (defaultAction === empty) {
                    defaultAction = EmptyAction(8)
                    composerImpl.updateRememberedValue(defaultAction)
                }
                action = defaultAction as ClickCallback
                composerImpl.endGroup(false)
            }
            val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
            val stateFlow = if (viewModelInstance != null) ReadOnlyFlow(viewModelInstance.uiState) else null
            composerImpl.startReplaceGroup(-1231573253)
            // Without a ViewModel there is no flow, nothing is collected and state stays null. The
            // replace group surrounds the conditional collection so both outcomes occupy the same
            // group.
            val collected = if (stateFlow == null) null else FlowStates.collectAsState(stateFlow, composerImpl)
            composerImpl.endGroup(false)
            val state = if (collected != null) collected.value as CreditsState? else null
            composerImpl.startReplaceGroup(-1231571138)
            // Created on the first pass only and shared by the snackbar host lambda and
            // MessageEffect.
            var hostValue = composerImpl.rememberedValue()
            if (hostValue === empty) {
                hostValue = SongRepository()
                composerImpl.updateRememberedValue(hostValue)
            }
            val repository = hostValue as SongRepository
            composerImpl.endGroup(false)
            val message = state?.snackBarMessage
            composerImpl.startReplaceGroup(-1231568396)
            // The effect block is rebuilt whenever the state object or the ViewModel instance
            // changes, while its key below is only the message text.
            val messageChanged = composerImpl.changedInstance(state) or composerImpl.changedInstance(viewModelInstance)
            var messageEffect = composerImpl.rememberedValue()
            if (messageChanged || messageEffect === empty) {
                messageEffect = MessageEffect(state, repository, viewModelInstance, null)
                composerImpl.updateRememberedValue(messageEffect)
            }
            val messageBlock = messageEffect as SuspendCallback
            composerImpl.endGroup(false)
            // A null state gives a null message key.
            RuntimeHelpers.launchedEffect(messageBlock, composerImpl, message)
            ScaffoldLayout.scaffold(
                d_2.c, null, null,
                ComposableLambdas.rememberLambda(-1336035523, SnackbarHostLambda(0, repository, viewModelInstance), composerImpl),
                null, 0, 0L, 0L, null,
                ComposableLambdas.rememberLambda(1108670612, CreditsBody(action, state, viewModelInstance, context), composerImpl),
                composerImpl, 805309446, 502,
            )
        }
        // The restart object stores the resolved action, so a later restart passes the remembered
        // default and not null.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope = CreditsRestart(viewModelInstance, action, changed, defaults, 0)
        }
    }

    /**
     * Builds the song creation screen: a padded column holding the toggle header, a weighted lazy
     * form, a spacer and the create button. Up to five dialogs follow, each driven by a flag in
     * the collected CreateScreenState. Four effects start with a Unit key: response handling, song
     * id, keyboard and placeholder. Field length limits decide whether creation is disabled.
     */
    @JvmStatic
    fun GenerationResultContent(
        viewModel: CreateScreenViewModel?,
        onGenerationResponse: ValueCallback,
        onClosePressed: ClickCallback,
        onUpsellClicked: ClickCallback,
        songId: String?,
        composer: Composer?,
        changed: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(114088303)
        // Five slots are filled: viewModel (4/2), onGenerationResponse (32/16), onClosePressed
        // (256/128), onUpsellClicked (2048/1024) and songId (16384/8192). A slot is compared here
        // only when the caller left its bits at 0; otherwise the caller's verdict is kept.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changedInstance(viewModel)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onGenerationResponse)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onClosePressed)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onUpsellClicked)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changed(songId)) 16384 else 8192)
        }
        // Skip needs bit 0 clear and every unchanged bit set: 2 + 16 + 128 + 1024 + 8192 = 9362.
        if ((dirty and 0x2493) == 9362 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val unit = UnitValue.instance
            composerImpl.startReplaceGroup(1041302516)
            // The response effect depends on onUpsellClicked (slot 3 reads 2048),
            // onGenerationResponse (slot 1 reads 32) and the ViewModel instance; any of these
            // rebuilds it.
            val responseChanged = ((dirty and 0x1c00) == 2048) or
                (((dirty and 0x70) == 32) or composerImpl.changedInstance(viewModel))
            var responseEffect = composerImpl.rememberedValue()
            val empty = Composers.empty
            if (responseChanged || responseEffect === empty) {
                responseEffect = GenerationResponseEffect(viewModel, onGenerationResponse, onUpsellClicked, null)
                composerImpl.updateRememberedValue(responseEffect)
            }
            val responseBlock = responseEffect as SuspendCallback
            composerImpl.endGroup(false)
            // Each of the four effects below gets the same Unit value as its key; only their
            // blocks are rebuilt when inputs change.
            RuntimeHelpers.launchedEffect(responseBlock, composerImpl, unit)
            composerImpl.startReplaceGroup(1041316750)
            // Only songId's slot (16384) and the ViewModel instance rebuild the SongIdEffect.
            val songChanged = ((0xe000 and dirty) == 16384) or composerImpl.changedInstance(viewModel)
            var songEffect = composerImpl.rememberedValue()
            if (songChanged || songEffect === empty) {
                songEffect = SongIdEffect(viewModel, songId, null)
                composerImpl.updateRememberedValue(songEffect)
            }
            val songBlock = songEffect as SuspendCallback
            composerImpl.endGroup(false)
            RuntimeHelpers.launchedEffect(songBlock, composerImpl, unit)
            val stateFlow = if (viewModel != null) ReadOnlyFlow(viewModel.uiState) else null
            composerImpl.startReplaceGroup(1041321317)
            val collected = if (stateFlow == null) null else FlowStates.collectAsState(stateFlow, composerImpl)
            composerImpl.endGroup(false)
            // A null viewModel gives a null state. Every later read goes through state?. or a null
            // check, so the screen still renders with empty defaults.
            val state = if (collected != null) collected.value as CreateScreenState? else null
            val keyboardController = composerImpl.consume(LocalDensityKeys.keyboardController) as KeyboardController?
            val focusManager = composerImpl.consume(LocalDensityKeys.focusManager) as FocusManager?
            composerImpl.startReplaceGroup(1041327215)
            // The keyboard effect block follows the current keyboard controller instance.
            val keyboardChanged = composerImpl.changed(keyboardController)
            var keyboardEffect = composerImpl.rememberedValue()
            if (keyboardChanged || keyboardEffect === empty) {
                keyboardEffect = KeyboardEffect(keyboardController, null)
                composerImpl.updateRememberedValue(keyboardEffect)
            }
            val keyboardBlock = keyboardEffect as SuspendCallback
            composerImpl.endGroup(false)
            RuntimeHelpers.launchedEffect(keyboardBlock, composerImpl, unit)
            composerImpl.startReplaceGroup(1041331470)
            var placeholderValue = composerImpl.rememberedValue()
            if (placeholderValue === empty) {
                // An int state is created once with a fixed initial value and shared by
                // PlaceholderEffect and FormContent, so both see the same value.
                placeholderValue = RuntimeHelpers.mutableIntStateOf(2131886842)
                composerImpl.updateRememberedValue(placeholderValue)
            }
            val placeholderState = placeholderValue as Dispatchable
            // Fetches the next remembered slot under a new group key, where the PlaceholderEffect
            // is created only once and never rebuilt.
            var placeholderEffect = ComposerHelpers.nextRememberedValue(composerImpl, false, 1041334871)
            if (placeholderEffect === empty) {
                placeholderEffect = PlaceholderEffect(placeholderState, null)
                composerImpl.updateRememberedValue(placeholderEffect)
            }
            val placeholderBlock = placeholderEffect as SuspendCallback
            composerImpl.endGroup(false)
            RuntimeHelpers.launchedEffect(placeholderBlock, composerImpl, unit)
            // Three lists of strings are looked up by resource id on every pass and passed to
            // FormContent, which is rebuilt when any list compares as changed.
            val firstTagGroup = Lists.listOf(
                C1_2.s(composerImpl, 2131886115), C1_2.s(composerImpl, 2131886124), C1_2.s(composerImpl, 2131886136),
                C1_2.s(composerImpl, 2131886142), C1_2.s(composerImpl, 2131886157), C1_2.s(composerImpl, 2131886228),
                C1_2.s(composerImpl, 2131886303), C1_2.s(composerImpl, 2131886333), C1_2.s(composerImpl, 2131886338),
                C1_2.s(composerImpl, 2131886342), C1_2.s(composerImpl, 2131886348), C1_2.s(composerImpl, 2131886428),
                C1_2.s(composerImpl, 2131886458), C1_2.s(composerImpl, 2131886479), C1_2.s(composerImpl, 2131886481),
                C1_2.s(composerImpl, 2131886496), C1_2.s(composerImpl, 2131886646), C1_2.s(composerImpl, 2131886645),
                C1_2.s(composerImpl, 2131886832), C1_2.s(composerImpl, 2131886845), C1_2.s(composerImpl, 2131886890),
                C1_2.s(composerImpl, 2131886941), C1_2.s(composerImpl, 2131886971), C1_2.s(composerImpl, 2131887014),
            )
            val secondTagGroup = Lists.listOf(
                C1_2.s(composerImpl, 2131886123), C1_2.s(composerImpl, 2131886134), C1_2.s(composerImpl, 2131886145),
                C1_2.s(composerImpl, 2131886146), C1_2.s(composerImpl, 2131886149), C1_2.s(composerImpl, 2131886150),
                C1_2.s(composerImpl, 2131886230), C1_2.s(composerImpl, 2131886278), C1_2.s(composerImpl, 2131886295),
                C1_2.s(composerImpl, 2131886299), C1_2.s(composerImpl, 2131886300), C1_2.s(composerImpl, 2131886319),
                C1_2.s(composerImpl, 2131886339), C1_2.s(composerImpl, 2131886324), C1_2.s(composerImpl, 2131886332),
                C1_2.s(composerImpl, 2131886335), C1_2.s(composerImpl, 2131886337), C1_2.s(composerImpl, 2131886341),
                C1_2.s(composerImpl, 2131886442), C1_2.s(composerImpl, 2131886456), C1_2.s(composerImpl, 2131886457),
                C1_2.s(composerImpl, 2131886475), C1_2.s(composerImpl, 2131886480), C1_2.s(composerImpl, 2131886478),
                C1_2.s(composerImpl, 2131886483), C1_2.s(composerImpl, 2131886487), C1_2.s(composerImpl, 2131886495),
                C1_2.s(composerImpl, 2131886508), C1_2.s(composerImpl, 2131886509), C1_2.s(composerImpl, 2131886511),
                C1_2.s(composerImpl, 2131886512), C1_2.s(composerImpl, 2131886648), C1_2.s(composerImpl, 2131886766),
                C1_2.s(composerImpl, 2131886769), C1_2.s(composerImpl, 2131886797), C1_2.s(composerImpl, 2131886827),
                C1_2.s(composerImpl, 2131886850), C1_2.s(composerImpl, 2131886852), C1_2.s(composerImpl, 2131886856),
                C1_2.s(composerImpl, 2131886861), C1_2.s(composerImpl, 2131886862), C1_2.s(composerImpl, 2131886889),
                C1_2.s(composerImpl, 2131886891), C1_2.s(composerImpl, 2131886892), C1_2.s(composerImpl, 2131886893),
                C1_2.s(composerImpl, 2131886910), C1_2.s(composerImpl, 2131886952), C1_2.s(composerImpl, 2131886972),
                C1_2.s(composerImpl, 2131886969), C1_2.s(composerImpl, 2131886973), C1_2.s(composerImpl, 2131886977),
                C1_2.s(composerImpl, 2131886994), C1_2.s(composerImpl, 2131887001),
            )
            val thirdTagGroup = Lists.listOf(
                C1_2.s(composerImpl, 2131886082), C1_2.s(composerImpl, 2131886441), C1_2.s(composerImpl, 2131886083),
                C1_2.s(composerImpl, 2131886301), C1_2.s(composerImpl, 2131886302), C1_2.s(composerImpl, 2131886777),
                C1_2.s(composerImpl, 2131886488), C1_2.s(composerImpl, 2131887051), C1_2.s(composerImpl, 2131886084),
                C1_2.s(composerImpl, 2131886085), C1_2.s(composerImpl, 2131887043), C1_2.s(composerImpl, 2131887052),
                C1_2.s(composerImpl, 2131886983), C1_2.s(composerImpl, 2131886147),
            )
            Lists.listOf(C1_2.s(composerImpl, 2131886614), C1_2.s(composerImpl, 2131886439))
            // Length limits: description over 3000 chars, style over 200, and lyrics over 3000
            // unless isInstrumental, which forces false. A null field or null state gives null
            // rather than false.
            val promptTooLong: Boolean? = state?.songDescriptionInput?.let { it.length > 3000 }
            val styleTooLong: Boolean? = state?.styleInput?.let { it.length > 200 }
            val lyricsTooLong: Boolean? = if (state != null && state.isInstrumental) {
                false
            } else if (state != null) {
                state.lyricsInput?.let { it.length > 3000 }
            } else {
                null
            }
            val modifierCompanion = Modifier.instance
            val fillMaxSize: ModifierChain = d_2.c
            val padding = 16f
            // padding feeds both this modifier and the spacer before the create button.
            val paddedModifier = a_2.l(fillMaxSize, padding)
            val inspectorMode = InspectorSettings.mode
            val insetsModifier = ModifierFactory.composed(paddedModifier, InsetsFactory(3, 0))
            val columnPolicy = Columns.columnPolicy(Arrangements.top, Alignments.start, composerImpl, 0)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap()
            val columnModifier = ModifierFactory.materialize(composerImpl, insetsModifier)
            val nodeFactory = NodeOps.factory
            // Emits the column node. While inserting, a node comes from NodeOps.factory, otherwise
            // useNode is called. The measure policy, the locals and the modifier are pushed
            // through updateNode. The key hash setter runs only while inserting or when the
            // remembered value differs from compoundKeyHash.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            RuntimeHelpers.updateNode(NodeOps.setMeasurePolicy, composerImpl, columnPolicy)
            RuntimeHelpers.updateNode(NodeOps.setLocalMap, composerImpl, columnLocals)
            val setKeyHash = NodeOps.setKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                KeyHashUpdater.update(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            RuntimeHelpers.updateNode(NodeOps.setModifier, composerImpl, columnModifier)
            // Inputs for ClosableToggleSection: remaining falls back to 0 and isCustom to false
            // when state is null, and withoutPlan is true whenever there is no plan, including a
            // null state.
            val remaining: Int = state?.songsRemaining ?: 0
            val isCustom = state != null && state.isCustom
            val plan = state?.subscriptionInfo?.plan
            val withoutPlan = plan == null
            composerImpl.startReplaceGroup(-361397943)
            // The close callback is rebuilt for a new keyboard controller or when onClosePressed's
            // slot reads 256.
            val closeChanged = composerImpl.changed(keyboardController) or ((dirty and 0x380) == 256)
            var closeAction = composerImpl.rememberedValue()
            if (closeChanged || closeAction === empty) {
                closeAction = CloseAction(0, keyboardController, onClosePressed)
                composerImpl.updateRememberedValue(closeAction)
            }
            val closeCallback = closeAction as ClickCallback
            composerImpl.endGroup(false)
            composerImpl.startReplaceGroup(-361393803)
            val toggleChanged = composerImpl.changedInstance(viewModel)
            var toggleAction = composerImpl.rememberedValue()
            if (toggleChanged || toggleAction === empty) {
                toggleAction = ToggleAction(viewModel, 0)
                composerImpl.updateRememberedValue(toggleAction)
            }
            val toggleCallback = toggleAction as ValueCallback
            composerImpl.endGroup(false)
            // changed is 0, so ClosableToggleSection compares every argument itself.
            ClosableToggleSection(closeCallback, isCustom, toggleCallback, remaining, withoutPlan, composerImpl, 0)
            Spacers.spacer(composerImpl, d_2.h(modifierCompanion, 8f))
            val weight = 1.0f
            if (!(1.0f > 0.0)) {
                val message = c_2.n("invalid weight ", 1.0f, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            val listModifier = fillMaxSize.then(
                LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
            )
            composerImpl.startReplaceGroup(-361358330)
            // The form lambda is rebuilt when any captured input compares as changed, including
            // the tag lists and the focus manager.
            val formChanged = composerImpl.changedInstance(state) or composerImpl.changedInstance(viewModel) or
                composerImpl.changed(lyricsTooLong) or composerImpl.changed(styleTooLong) or
                composerImpl.changed(firstTagGroup) or composerImpl.changed(secondTagGroup) or
                composerImpl.changed(thirdTagGroup) or composerImpl.changedInstance(focusManager)
            var formContent = composerImpl.rememberedValue()
            if (formChanged || formContent === empty) {
                formContent = FormContent(
                    state, viewModel, lyricsTooLong, styleTooLong, placeholderState,
                    firstTagGroup, secondTagGroup, thirdTagGroup, focusManager,
                )
                composerImpl.updateRememberedValue(formContent)
            }
            val formBlock = formContent as ValueCallback
            composerImpl.endGroup(false)
            // The formBlock is handed to LazyLists.lazyColumn along with listModifier.
            LazyLists.lazyColumn(listModifier, null, null, null, null, null, false, formBlock, composerImpl, 0, 254)
            Spacers.spacer(composerImpl, d_2.h(modifierCompanion, padding))
            composerImpl.startReplaceGroup(-360695042)
            val createChanged = composerImpl.changedInstance(viewModel)
            var createAction = composerImpl.rememberedValue()
            if (createChanged || createAction === empty) {
                createAction = ViewModelAction(viewModel, 0)
                composerImpl.updateRememberedValue(createAction)
            }
            val createCallback = createAction as ClickCallback
            composerImpl.endGroup(false)
            // In the non-custom mode creation is disabled by an empty description or one over 3000
            // chars. Otherwise only the style and lyrics limits count. Example: a custom form with
            // a 250-char style has styleTooLong true and is disabled. A null state takes the
            // second branch with both flags null, so the button is enabled.
            val createDisabled = if (state != null && !state.isCustom) {
                state.songDescriptionInput.length == 0 || promptTooLong == true
            } else {
                styleTooLong == true || lyricsTooLong == true
            }
            DesignKit.createButton(null, createCallback, createDisabled, composerImpl, 0, 1)
            // Closes the column node opened above, so the dialogs below are emitted outside it.
            composerImpl.endGroup(true)
            composerImpl.startReplaceGroup(1042247609)
            // Each dialog lives in its own replace group, so a flag turning on or off adds or
            // removes only that group. Its dismiss action is a ViewModelAction rebuilt only when
            // the ViewModel instance changes.
            if (state != null && state.showingTooManyJobsDialog) {
                composerImpl.startReplaceGroup(1042250544)
                val dismissChanged = composerImpl.changedInstance(viewModel)
                var dismissAction = composerImpl.rememberedValue()
                if (dismissChanged || dismissAction === empty) {
                    dismissAction = ViewModelAction(viewModel, 1)
                    composerImpl.updateRememberedValue(dismissAction)
                }
                val dismissCallback = dismissAction as ClickCallback
                composerImpl.endGroup(false)
                SheetComponents.sheet(
                    dismissCallback, null,
                    ComposableLambdas.rememberLambda(-1909597571, ViewModelContent(viewModel, 2), composerImpl),
                    composerImpl, 384, 2,
                )
            }
            composerImpl.endGroup(false)
            composerImpl.startReplaceGroup(1042264924)
            // The upsell sheet and the out-of-credits sheet below both use UpsellContent with
            // onUpsellClicked and differ in the number passed to it.
            if (state != null && state.showUpsellDialog) {
                composerImpl.startReplaceGroup(1042266148)
                val dismissChanged = composerImpl.changedInstance(viewModel)
                var dismissAction = composerImpl.rememberedValue()
                if (dismissChanged || dismissAction === empty) {
                    dismissAction = ViewModelAction(viewModel, 2)
                    composerImpl.updateRememberedValue(dismissAction)
                }
                val dismissCallback = dismissAction as ClickCallback
                composerImpl.endGroup(false)
                SheetComponents.sheet(
                    dismissCallback, null,
                    ComposableLambdas.rememberLambda(634980774, UpsellContent(viewModel, onUpsellClicked, 2), composerImpl),
                    composerImpl, 384, 2,
                )
            }
            composerImpl.endGroup(false)
            composerImpl.startReplaceGroup(1042320052)
            if (state != null && state.showOutOfV4CreditsDialog) {
                composerImpl.startReplaceGroup(1042321508)
                val dismissChanged = composerImpl.changedInstance(viewModel)
                var dismissAction = composerImpl.rememberedValue()
                if (dismissChanged || dismissAction === empty) {
                    dismissAction = ViewModelAction(viewModel, 3)
                    composerImpl.updateRememberedValue(dismissAction)
                }
                val dismissCallback = dismissAction as ClickCallback
                composerImpl.endGroup(false)
                SheetComponents.sheet(
                    dismissCallback, null,
                    ComposableLambdas.rememberLambda(1582147717, UpsellContent(viewModel, onUpsellClicked, 0), composerImpl),
                    composerImpl, 384, 2,
                )
            }
            composerImpl.endGroup(false)
            composerImpl.startReplaceGroup(1042375479)
            // Both remaining dialogs are alert dialogs, each built from ViewModelContent with a
            // fixed header and message content from CreateScreenComposables.
            if (state != null && state.showingNoCreditsRemainingDialog) {
                composerImpl.startReplaceGroup(1042377517)
                val dismissChanged = composerImpl.changedInstance(viewModel)
                var dismissAction = composerImpl.rememberedValue()
                if (dismissChanged || dismissAction === empty) {
                    dismissAction = ViewModelAction(viewModel, 4)
                    composerImpl.updateRememberedValue(dismissAction)
                }
                val dismissCallback = dismissAction as ClickCallback
                composerImpl.endGroup(false)
                ButtonComponent.alertDialog(
                    dismissCallback,
                    ComposableLambdas.rememberLambda(-522365469, UpsellContent(onUpsellClicked, viewModel), composerImpl),
                    null,
                    ComposableLambdas.rememberLambda(1235261669, ViewModelContent(viewModel, 0), composerImpl),
                    null,
                    CreateScreenComposables.HeaderContent,
                    CreateScreenComposables.MessageTextAlt,
                    null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, 1772592, 16276,
                )
            }
            composerImpl.endGroup(false)
            // This block is not wrapped in an outer replace group of its own, unlike the four
            // before it.
            if (state != null && state.showingInternalErrorDialog) {
                composerImpl.startReplaceGroup(1042419215)
                val dismissChanged = composerImpl.changedInstance(viewModel)
                var dismissAction = composerImpl.rememberedValue()
                if (dismissChanged || dismissAction === empty) {
                    dismissAction = ViewModelAction(viewModel, 5)
                    composerImpl.updateRememberedValue(dismissAction)
                }
                val dismissCallback = dismissAction as ClickCallback
                composerImpl.endGroup(false)
                ButtonComponent.alertDialog(
                    dismissCallback,
                    ComposableLambdas.rememberLambda(424801474, ViewModelContent(viewModel, 1), composerImpl),
                    null, null, null,
                    CreateScreenComposables.ErrorTextContent,
                    CreateScreenComposables.MessageText,
                    null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, 1769520, 16284,
                )
            }
        }
        // Registers a restart with all five arguments and the caller's original changed bits.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope = GenerationContentRestart(
                viewModel, onGenerationResponse, onClosePressed, onUpsellClicked, songId, changed,
            )
        }
    }

    /**
     * Renders a Row holding a Checkbox and a text label. checked and onCheckedChange pass straight
     * through, wrapped in theme colors taken from ThemeLocals.colors.
     */
    @JvmStatic
    fun LabeledCheckbox(
        modifier: ModifierChain?,
        label: String,
        checked: Boolean,
        onCheckedChange: ValueCallback,
        composer: Composer?,
        changed: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-415367532)
        // Slot 0, the modifier, is forced to 6. Slot 1 (label) gives 32 or 16, slot 2 (checked)
        // 256 or 128 and slot 3 (onCheckedChange) 2048 or 1024, each compared only when the caller
        // sent no bits for it. Skipping then needs 2 + 16 + 128 + 1024 = 1170 under the mask
        // 0x493.
        var dirty = changed or 6
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(label)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedBoolean(checked)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onCheckedChange)) 2048 else 1024)
        }
        val restartModifier: ModifierChain?
        if ((dirty and 0x493) == 1170 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
            restartModifier = modifier
        } else {
            val modifierCompanion = Modifier.instance
            val verticalAlignment = Alignments.centerVertically
            val rowPolicy = Rows.rowPolicy(Arrangements.start, verticalAlignment, composerImpl, 48)
            val keyHash = composerImpl.compoundKeyHash
            val locals = composerImpl.currentCompositionLocalMap()
            // The row's node modifier is built from Modifier.instance.
            val rowModifier = ModifierFactory.materialize(composerImpl, modifierCompanion)
            val nodeFactory = NodeOps.factory
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            RuntimeHelpers.updateNode(NodeOps.setMeasurePolicy, composerImpl, rowPolicy)
            RuntimeHelpers.updateNode(NodeOps.setLocalMap, composerImpl, locals)
            val setKeyHash = NodeOps.setKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
            }
            RuntimeHelpers.updateNode(NodeOps.setModifier, composerImpl, rowModifier)
            val scaledModifier = androidx.compose.ui.graphics.a_2.b(
                modifierCompanion, 0.8f, 0.8f, 0.0f, 0.0f, 0.0f, 0L, null, false, 131068,
            )
            // The colors local is consumed twice, for the checked color and for the accent, in
            // separate groups with the same key.
            composerImpl.startReplaceGroup(-2079281647)
            val colorsLocal = ThemeLocals.colors
            val colors = composerImpl.consume(colorsLocal) as AppColors
            composerImpl.endGroup(false)
            val checkedColor = colors.foreground
            composerImpl.startReplaceGroup(-2079281647)
            val accentColors = composerImpl.consume(colorsLocal) as AppColors
            composerImpl.endGroup(false)
            val checkboxColors = ButtonComponent.checkboxColors(checkedColor, accentColors.accent, 0L, 0L, composerImpl, 65532)
            // dirty shr 6 moves checked's slot (bits 7-9) to bits 1-3 and onCheckedChange's slot
            // (bits 10-12) to bits 4-6, matching their first and second positions in the checkbox
            // call. Example: checked changed gives 256, which becomes 4 in the first slot. 0x180
            // is added as a constant.
            val shiftedDirty = dirty shr 6
            androidx.compose.material3.a_2.a(
                checked, onCheckedChange, scaledModifier, false, checkboxColors, composerImpl,
                (shiftedDirty and 0xe) or 0x180 or (shiftedDirty and 0x70),
            )
            // (dirty shr 3) and 0xe moves label's verdict from bits 4-6 to bits 1-3, the first
            // slot of the text call, where label is the first argument.
            MaterialText.text(
                label, a_2.n(modifierCompanion, 4f, 0.0f, 2), 0L, 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, TextAppearance(0L, DesignKit.sp(16), null, null, 0L, 0, 0L, 16777213), composerImpl,
                ((dirty shr 3) and 0xe) or 0x30, 1572864, 65532,
            )
            // Closes the row node before the restart group is ended.
            composerImpl.endGroup(true)
            restartModifier = modifierCompanion
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope = CheckboxRestart(restartModifier, label, checked, onCheckedChange, changed)
        }
    }

    /**
     * Onboarding screen asking for a name. A ReadyEffect gets the ViewModel and
     * onReadyForNextScreen, the ViewModel's stateFlow is collected, and a scaffold is built with a
     * top bar and body lambdas that capture the model and state.
     */
    @JvmStatic
    fun WhatsYourNameScreen(
        viewModel: OnboardingWhatsYourNameViewModel?,
        onReadyForNextScreen: ClickCallback,
        composer: Composer?,
        changed: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(404309119)
        // Both slots are compared every time, regardless of the caller's bits: viewModel gives 4
        // or 2 and the callback 32 or 16. Skipping needs 2 + 16 = 18 under the mask 0x13.
        val dirty = (if (composerImpl.changedInstance(viewModel)) 4 else 2) or changed or
            (if (composerImpl.changedInstance(onReadyForNextScreen)) 32 else 16)
        if ((dirty and 0x13) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            // When the caller sets bit 0 and defaults are still valid, the defaults group is
            // skipped.
            composerImpl.startDefaults()
            if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endDefaults()
            val unit = UnitValue.instance
            composerImpl.startReplaceGroup(1426290926)
            // The ReadyEffect is rebuilt when the callback's slot reads 32 or when a different
            // ViewModel instance arrives.
            val readyChanged = ((dirty and 0x70) == 32) or composerImpl.changedInstance(viewModel)
            var readyEffect = composerImpl.rememberedValue()
            if (readyChanged || readyEffect === Composers.empty) {
                readyEffect = ReadyEffect(viewModel, onReadyForNextScreen, null)
                composerImpl.updateRememberedValue(readyEffect)
            }
            val readyBlock = readyEffect as SuspendCallback
            composerImpl.endGroup(false)
            RuntimeHelpers.launchedEffect(readyBlock, composerImpl, unit)
            // viewModel!! throws NullPointerException for a null model, so this screen requires
            // one even though the parameter is nullable.
            val state = FlowStates.collectAsState(viewModel!!.stateFlow, composerImpl).value as OnboardingWhatsYourNameState?
            val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
            ScaffoldLayout.scaffold(
                null,
                ComposableLambdas.rememberLambda(656769347, WhatsYourNameTopBar(context, viewModel), composerImpl),
                null, null, null, 0, 0L, 0L, null,
                ComposableLambdas.rememberLambda(626621966, WhatsYourNameBody(viewModel, state), composerImpl),
                composerImpl, 805306416, 509,
            )
        }
        // Registers a restart with the same arguments and the caller's changed value.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope = NameScreenRestart(viewModel, onReadyForNextScreen, changed, 10)
        }
    }

    /**
     * Renders a clickable profile row: a circular avatar loaded from avatarImageUrl, then a
     * weighted text column with username and handle, and a detail row that shows an icon and the
     * subtitle only when the subtitle is neither null nor empty.
     */
    @JvmStatic
    fun UserProfileRow(
        modifier: Modifier?,
        backgroundColor: Color,
        textColor: Color,
        avatarImageUrl: String,
        handle: String,
        username: String,
        subtitle: String?,
        onClick: ClickCallback,
        composer: Composer?,
        changed: Int,
    ) {
        var background = backgroundColor
        var foreground = textColor
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-234529533)
        // 0x96 forces slot 0 (modifier) to 6 and marks slots 1 and 2 (the colors) unchanged. Slots
        // 3 to 7 cover avatarImageUrl, handle, username, subtitle and onClick with their own
        // changed/unchanged bits. Skipping requires 0x492492 (4793490) under the mask 0x492493.
        val dirty = changed or 0x96 or (if (composerImpl.changed(avatarImageUrl)) 2048 else 1024) or
            (if (composerImpl.changed(handle)) 16384 else 8192) or
            (if (composerImpl.changed(username)) 131072 else 65536) or
            (if (composerImpl.changed(subtitle)) 1048576 else 524288) or
            (if (composerImpl.changedInstance(onClick)) 8388608 else 4194304)
        val activeModifier: Modifier?
        if ((0x492493 and dirty) == 4793490 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
            activeModifier = modifier
        } else {
            composerImpl.startDefaults()
            val modifierCompanion = Modifier.instance
            val dirtyAfterDefaults: Int
            // With bit 0 set and defaults valid, the passed modifier and colors are kept. On the
            // other path, background and foreground are replaced by the theme's background and
            // foreground colors and the modifier by Modifier.instance. Both paths clear bits 4-9,
            // the color slots.
            if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                dirtyAfterDefaults = dirty and 0x3f0.inv()
                activeModifier = modifier
            } else {
                composerImpl.startReplaceGroup(-2079281647)
                val colorsLocal = ThemeLocals.colors
                val colors = composerImpl.consume(colorsLocal) as AppColors
                composerImpl.endGroup(false)
                background = colors.background
                composerImpl.startReplaceGroup(-2079281647)
                val textColors = composerImpl.consume(colorsLocal) as AppColors
                composerImpl.endGroup(false)
                foreground = textColors.foreground
                dirtyAfterDefaults = dirty and 0x3f0.inv()
                activeModifier = modifierCompanion
            }
            composerImpl.endDefaults()
            val backgroundModifier = androidx.compose.foundation.a_2.c(activeModifier, background, GraphicsHelpers.rectangleShape)
            val verticalPadding = 8f
            val paddedModifier = d_2.f(a_2.m(backgroundModifier, 16f, verticalPadding), 1.0f)
            composerImpl.startReplaceGroup(2073536400)
            // onClick's slot (bits 22-24) reads 8388608 only when it compared as changed;
            // otherwise the remembered forwarder is reused.
            val clickChanged = (dirtyAfterDefaults and 0x1c00000) == 8388608
            var clickAction = composerImpl.rememberedValue()
            if (clickChanged || clickAction === Composers.empty) {
                clickAction = ClickForwarder(onClick, 16)
                composerImpl.updateRememberedValue(clickAction)
            }
            val clickCallback = clickAction as ClickCallback
            composerImpl.endGroup(false)
            val clickableModifier = d_2.h(
                androidx.compose.foundation.d_2.c(paddedModifier, false, null, clickCallback, 7),
                96f,
            )
            val boxPolicy = Boxes.boxPolicy(Alignments.topStart, false)
            val boxKeyHash = composerImpl.compoundKeyHash
            val boxLocals = composerImpl.currentCompositionLocalMap()
            val boxModifier = ModifierFactory.materialize(composerImpl, clickableModifier)
            val nodeFactory = NodeOps.factory
            // Four nested nodes are opened in order: box, row, text column and detail row. Each
            // reuses the node factory and setters captured here.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            RuntimeHelpers.updateNode(setMeasurePolicy, composerImpl, boxPolicy)
            val setLocalMap = NodeOps.setLocalMap
            RuntimeHelpers.updateNode(setLocalMap, composerImpl, boxLocals)
            val setKeyHash = NodeOps.setKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                KeyHashUpdater.update(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            val setModifier = NodeOps.setModifier
            RuntimeHelpers.updateNode(setModifier, composerImpl, boxModifier)
            val fillMaxSize = d_2.c
            val verticalAlignment = Alignments.centerVertically
            val rowPolicy = Rows.rowPolicy(Arrangements.spaceBetween, verticalAlignment, composerImpl, 54)
            val rowKeyHash = composerImpl.compoundKeyHash
            val rowLocals = composerImpl.currentCompositionLocalMap()
            val rowModifier = ModifierFactory.materialize(composerImpl, fillMaxSize)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            RuntimeHelpers.updateNode(setMeasurePolicy, composerImpl, rowPolicy)
            RuntimeHelpers.updateNode(setLocalMap, composerImpl, rowLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                KeyHashUpdater.update(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            RuntimeHelpers.updateNode(setModifier, composerImpl, rowModifier)
            // The avatar's verdict sits in bits 10-12, and shr 9 moves it to bits 1-3, the first
            // slot, where avatarImageUrl is passed. A placeholder color from the theme is painted
            // as a solid painter.
            AsyncImages.asyncImage(
                avatarImageUrl, null, Clips.clip(d_2.p(modifierCompanion, 64f), Shapes.circle),
                SolidPainter(ThemeAccess.colors(composerImpl).placeholder), null, composerImpl,
                ((dirtyAfterDefaults shr 9) and 0xe) or 0x30, 6, 31728,
            )
            if (!(1.0f > 0.0)) {
                val message = c_2.n("invalid weight ", 1.0f, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            val textColumnModifier = a_2.n(
                LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true),
                verticalPadding, 0.0f, 2,
            )
            val columnPolicy = Columns.columnPolicy(Arrangements.top, Alignments.start, composerImpl, 0)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap()
            val columnModifier = ModifierFactory.materialize(composerImpl, textColumnModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            RuntimeHelpers.updateNode(setMeasurePolicy, composerImpl, columnPolicy)
            RuntimeHelpers.updateNode(setLocalMap, composerImpl, columnLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                KeyHashUpdater.update(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            RuntimeHelpers.updateNode(setModifier, composerImpl, columnModifier)
            val textSpacing = 4f
            // username's slot (bits 16-18) shifted by 15 and handle's slot (bits 13-15) shifted by
            // 12 both land in bits 1-3 for their text calls. The handle text uses foreground at
            // half alpha.
            MaterialText.text(
                username, a_2.p(modifierCompanion, textSpacing, 0.0f, 0.0f, textSpacing, 6), foreground, 0L, null, 0L,
                null, null, 0L, 2, false, 1, 0, null, ThemeAccess.typography(composerImpl).small, composerImpl,
                (dirtyAfterDefaults shr 15) and 0xe, 3120, 55288,
            )
            MaterialText.text(
                handle, a_2.p(modifierCompanion, textSpacing, 0.0f, 0.0f, 0.0f, 14), ColorValue.withAlpha(0.5f, foreground),
                0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, ThemeAccess.typography(composerImpl).small, composerImpl,
                ((dirtyAfterDefaults shr 12) and 0xe) or 0x30, 3120, 55288,
            )
            val detailRowModifier = a_2.p(modifierCompanion, 0.0f, textSpacing, 0.0f, 0.0f, 13)
            val detailRowPolicy = Rows.rowPolicy(Arrangements.start, verticalAlignment, composerImpl, 48)
            val detailKeyHash = composerImpl.compoundKeyHash
            val detailLocals = composerImpl.currentCompositionLocalMap()
            val detailModifier = ModifierFactory.materialize(composerImpl, detailRowModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            RuntimeHelpers.updateNode(setMeasurePolicy, composerImpl, detailRowPolicy)
            RuntimeHelpers.updateNode(setLocalMap, composerImpl, detailLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != detailKeyHash) {
                KeyHashUpdater.update(detailKeyHash, composerImpl, detailKeyHash, setKeyHash)
            }
            RuntimeHelpers.updateNode(setModifier, composerImpl, detailModifier)
            composerImpl.startReplaceGroup(473425126)
            // The subtitle row sits in its own replace group, so a subtitle that appears or
            // disappears changes only this group. Its verdict comes from bits 19-21 shifted by 18.
            if (subtitle != null && subtitle != "") {
                val iconModifier = d_2.p(modifierCompanion, 20f)
                ChipComponent.icon(a2_2.w(2131230840, composerImpl, 6), null, iconModifier, foreground, composerImpl, 432, 0)
                MaterialText.text(
                    subtitle, null, foreground, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    ThemeAccess.typography(composerImpl).small, composerImpl,
                    (dirtyAfterDefaults shr 18) and 0xe, 3120, 55290,
                )
            }
            // Closes the subtitle group, then the four nodes innermost first: detail row, column,
            // row and box. Changing the nesting means changing this count.
            composerImpl.endGroup(false)
            composerImpl.endGroup(true)
            composerImpl.endGroup(true)
            composerImpl.endGroup(true)
            composerImpl.endGroup(true)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope = UserProfileRowRestart(
                activeModifier, background, foreground, avatarImageUrl, handle, username, subtitle, onClick, changed,
            )
        }
    }

    /**
     * Header row of the create screen: a close icon button and a count text on the left, and on
     * the right a LabeledCheckbox toggling the custom mode. The count text is looked up with
     * remaining both as a quantity and as its only format argument, from one of two resource ids
     * chosen by withoutPlan.
     */
    @JvmStatic
    fun ClosableToggleSection(
        onClosePressed: ClickCallback,
        customChecked: Boolean,
        onCustomToggled: ValueCallback,
        remaining: Int,
        withoutPlan: Boolean,
        composer: Composer?,
        changed: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-11424308)
        // Every slot is compared on each call: onClosePressed (4/2), customChecked (32/16),
        // onCustomToggled (256/128), remaining (2048/1024) and withoutPlan (16384/8192). Skip
        // needs 9362 under 0x2493.
        val dirty = changed or (if (composerImpl.changedInstance(onClosePressed)) 4 else 2) or
            (if (composerImpl.changedBoolean(customChecked)) 32 else 16) or
            (if (composerImpl.changedInstance(onCustomToggled)) 256 else 128) or
            (if (composerImpl.changedInt(remaining)) 2048 else 1024) or
            (if (composerImpl.changedBoolean(withoutPlan)) 16384 else 8192)
        if ((dirty and 0x2493) == 9362 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val modifierCompanion = Modifier.instance
            val fullWidthModifier = d_2.f(modifierCompanion, 1.0f)
            val spaceBetween = Arrangements.spaceBetween
            val verticalAlignment = Alignments.centerVertically
            val outerPolicy = Rows.rowPolicy(spaceBetween, verticalAlignment, composerImpl, 54)
            val outerKeyHash = composerImpl.compoundKeyHash
            val outerLocals = composerImpl.currentCompositionLocalMap()
            val outerModifier = ModifierFactory.materialize(composerImpl, fullWidthModifier)
            val nodeFactory = NodeOps.factory
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            RuntimeHelpers.updateNode(setMeasurePolicy, composerImpl, outerPolicy)
            val setLocalMap = NodeOps.setLocalMap
            RuntimeHelpers.updateNode(setLocalMap, composerImpl, outerLocals)
            val setKeyHash = NodeOps.setKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != outerKeyHash) {
                KeyHashUpdater.update(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
            }
            val setModifier = NodeOps.setModifier
            RuntimeHelpers.updateNode(setModifier, composerImpl, outerModifier)
            // The inner row groups the close button and the count text so that the outer
            // spaceBetween row pushes the checkbox to the far end.
            val innerPolicy = Rows.rowPolicy(Arrangements.start, verticalAlignment, composerImpl, 48)
            val innerKeyHash = composerImpl.compoundKeyHash
            val innerLocals = composerImpl.currentCompositionLocalMap()
            val innerModifier = ModifierFactory.materialize(composerImpl, modifierCompanion)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            RuntimeHelpers.updateNode(setMeasurePolicy, composerImpl, innerPolicy)
            RuntimeHelpers.updateNode(setLocalMap, composerImpl, innerLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
                KeyHashUpdater.update(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
            }
            RuntimeHelpers.updateNode(setModifier, composerImpl, innerModifier)
            // (dirty and 0xe) passes onClosePressed's verdict through unchanged in the first slot,
            // since it is the first argument here as well.
            ButtonComponent.iconButton(
                onClosePressed, d_2.p(modifierCompanion, 24f), false, null, CreateScreenComposables.IconButton,
                composerImpl, (dirty and 0xe) or 0x30030, 28,
            )
            val countText: String
            // Each branch sits in its own replace group, so switching withoutPlan swaps groups
            // instead of reusing the text's slots.
            if (withoutPlan) {
                composerImpl.startReplaceGroup(1995518994)
                countText = C1_2.l(2131755019, remaining, arrayOf<Any>(remaining), composerImpl)
                composerImpl.endGroup(false)
            } else {
                composerImpl.startReplaceGroup(1995748332)
                countText = C1_2.l(2131755020, remaining, arrayOf<Any>(remaining), composerImpl)
                composerImpl.endGroup(false)
            }
            val countModifier = a_2.p(modifierCompanion, 8f, 0.0f, 0.0f, 0.0f, 14)
            composerImpl.startReplaceGroup(1997692114)
            val typography = composerImpl.consume(ThemeLocals.typography) as AppTypography
            composerImpl.endGroup(false)
            val countStyle = typography.small
            composerImpl.startReplaceGroup(-2079281647)
            val colors = composerImpl.consume(ThemeLocals.colors) as AppColors
            composerImpl.endGroup(false)
            MaterialText.text(
                countText, countModifier, colors.foreground, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                countStyle, composerImpl, 48, 0, 65528,
            )
            // Closes the inner row; the checkbox that follows belongs to the outer row.
            composerImpl.endGroup(true)
            val customLabel = C1_2.s(composerImpl, 2131886296)
            composerImpl.startReplaceGroup(768990762)
            // Only onCustomToggled's slot reading 256 rebuilds the forwarder.
            val toggleChanged = (dirty and 0x380) == 256
            var toggleAction = composerImpl.rememberedValue()
            if (toggleChanged || toggleAction === Composers.empty) {
                toggleAction = ToggleForwarder(6, onCustomToggled)
                composerImpl.updateRememberedValue(toggleAction)
            }
            val toggleCallback = toggleAction as ValueCallback
            composerImpl.endGroup(false)
            // (dirty shl 3) and 0x380 moves customChecked's verdict from bits 4-6 to bits 7-9,
            // LabeledCheckbox's slot for checked. Example: a changed customChecked gives 32, which
            // becomes 256 there. The other slots are 0, so LabeledCheckbox compares them itself.
            LabeledCheckbox(null, customLabel, customChecked, toggleCallback, composerImpl, (dirty shl 3) and 0x380)
            // Closes the outer row.
            composerImpl.endGroup(true)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope = ToggleSectionRestart(
                onClosePressed, customChecked, onCustomToggled, remaining, withoutPlan, changed,
            )
        }
    }

    /**
     * Renders a card with rounded corners: a cropped background image, a vertical gradient overlay
     * column, a weighted centered box that invokes topDisplayContent, and a bottom row with a left
     * text button and a right colored text button.
     */
    @JvmStatic
    fun TopBarWithActions(
        modifier: Modifier?,
        leftActionTitle: String,
        onLeftActionClick: ClickCallback,
        rightActionTitle: String,
        onRightActionClick: ClickCallback,
        topDisplayContent: ComposableContent,
        composer: Composer?,
        changed: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-319383334)
        // Slots 1 to 4 (the two titles and the two callbacks) are compared here.
        // topDisplayContent's slot (bits 16-18) is not, so skipping, which needs 0x12490 under
        // 0x12491, also requires the caller's changed to carry bit 16 for it.
        val dirty = changed or (if (composerImpl.changed(leftActionTitle)) 32 else 16) or
            (if (composerImpl.changedInstance(onLeftActionClick)) 256 else 128) or
            (if (composerImpl.changed(rightActionTitle)) 2048 else 1024) or
            (if (composerImpl.changedInstance(onRightActionClick)) 16384 else 8192)
        val activeModifier: Modifier?
        if ((0x12491 and dirty) == 74896 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
            activeModifier = modifier
        } else {
            val modifierCompanion = Modifier.instance
            // The modifier argument is not applied on this path; the card and the restart both use
            // Modifier.instance.
            activeModifier = modifierCompanion
            val cardModifier = Clips.clip(
                d_2.h(d_2.t(modifierCompanion, 310f), 410f),
                Shapes.rounded(8f),
            )
            val cardPolicy = Boxes.boxPolicy(Alignments.topStart, false)
            val cardKeyHash = composerImpl.compoundKeyHash
            val cardLocals = composerImpl.currentCompositionLocalMap()
            val cardNodeModifier = ModifierFactory.materialize(composerImpl, cardModifier)
            val nodeFactory = NodeOps.factory
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            RuntimeHelpers.updateNode(setMeasurePolicy, composerImpl, cardPolicy)
            val setLocalMap = NodeOps.setLocalMap
            RuntimeHelpers.updateNode(setLocalMap, composerImpl, cardLocals)
            val setKeyHash = NodeOps.setKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != cardKeyHash) {
                KeyHashUpdater.update(cardKeyHash, composerImpl, cardKeyHash, setKeyHash)
            }
            val setModifier = NodeOps.setModifier
            RuntimeHelpers.updateNode(setModifier, composerImpl, cardNodeModifier)
            val fillMaxSize = d_2.c
            Images.image(
                u1_2.w(2131230859, composerImpl, 0), null, fillMaxSize, null, ContentScaling.crop, 0.0f,
                composerImpl, 25008, 104,
            )
            val brushCompanion = BrushType.Companion
            // The two gradient stops are built from fixed color values and drawn over the whole
            // image through gradientModifier.
            val gradientColors = arrayOf(
                ColorValue(GraphicsHelpers.colorFromInt(0)),
                ColorValue(GraphicsHelpers.colorFromLong(2852126720L)),
            )
            val gradientModifier = androidx.compose.foundation.a_2.b(
                fillMaxSize,
                BrushCompanion.verticalGradient(brushCompanion, Lists.listOf(*gradientColors), 0.0f, 14),
                null,
                6,
            )
            val columnPolicy = Columns.columnPolicy(Arrangements.top, Alignments.start, composerImpl, 0)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap()
            val columnModifier = ModifierFactory.materialize(composerImpl, gradientModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            RuntimeHelpers.updateNode(setMeasurePolicy, composerImpl, columnPolicy)
            RuntimeHelpers.updateNode(setLocalMap, composerImpl, columnLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                KeyHashUpdater.update(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            RuntimeHelpers.updateNode(setModifier, composerImpl, columnModifier)
            if (!(1.0f > 0.0)) {
                val message = c_2.n("invalid weight ", 1.0f, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            val contentAreaModifier = d_2.f(
                LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true),
                1.0f,
            )
            val contentPolicy = Boxes.boxPolicy(Alignments.center, false)
            val contentKeyHash = composerImpl.compoundKeyHash
            val contentLocals = composerImpl.currentCompositionLocalMap()
            val contentModifier = ModifierFactory.materialize(composerImpl, contentAreaModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            RuntimeHelpers.updateNode(setMeasurePolicy, composerImpl, contentPolicy)
            RuntimeHelpers.updateNode(setLocalMap, composerImpl, contentLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != contentKeyHash) {
                KeyHashUpdater.update(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
            }
            RuntimeHelpers.updateNode(setModifier, composerImpl, contentModifier)
            // The content lambda runs inside the centered, weighted box, so it fills whatever
            // height the action row leaves.
            CommonHelpers.invokeContent(6, topDisplayContent, composerImpl, true)
            val actionRowModifier = a_2.n(d_2.f(d_2.h(modifierCompanion, 64f), 1.0f), 16f, 0.0f, 2)
            val actionRowPolicy = Rows.rowPolicy(Arrangements.spaceBetween, Alignments.top, composerImpl, 6)
            val actionRowKeyHash = composerImpl.compoundKeyHash
            val actionRowLocals = composerImpl.currentCompositionLocalMap()
            val actionRowNodeModifier = ModifierFactory.materialize(composerImpl, actionRowModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            RuntimeHelpers.updateNode(setMeasurePolicy, composerImpl, actionRowPolicy)
            RuntimeHelpers.updateNode(setLocalMap, composerImpl, actionRowLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != actionRowKeyHash) {
                KeyHashUpdater.update(actionRowKeyHash, composerImpl, actionRowKeyHash, setKeyHash)
            }
            RuntimeHelpers.updateNode(setModifier, composerImpl, actionRowNodeModifier)
            composerImpl.startReplaceGroup(1752581723)
            // Each button's forwarder is rebuilt only when its callback slot reads changed: 256
            // for the left callback and 16384 for the right one.
            val leftChanged = (dirty and 0x380) == 256
            var leftAction = composerImpl.rememberedValue()
            val empty = Composers.empty
            if (leftChanged || leftAction === empty) {
                leftAction = ClickForwarder(onLeftActionClick, 6)
                composerImpl.updateRememberedValue(leftAction)
            }
            val leftCallback = leftAction as ClickCallback
            composerImpl.endGroup(false)
            ButtonComponent.textButton(
                leftCallback, null, false, null, null, null,
                ComposableLambdas.rememberLambda(-1893129033, ButtonTitle(leftActionTitle, 3), composerImpl),
                composerImpl, 805306368, 510,
            )
            val rightColor = ColorValue.highlight
            composerImpl.startReplaceGroup(1752595964)
            val rightChanged = (dirty and 0xe000) == 16384
            var rightAction = composerImpl.rememberedValue()
            if (rightChanged || rightAction === empty) {
                rightAction = ClickForwarder(onRightActionClick, 7)
                composerImpl.updateRememberedValue(rightAction)
            }
            val rightCallback = rightAction as ClickCallback
            composerImpl.endGroup(false)
            SheetComponents.colorTextButton(
                null, rightCallback, rightColor,
                ComposableLambdas.rememberLambda(-1673861595, ActionTitle(rightActionTitle, 1), composerImpl),
                composerImpl, 3456, 1,
            )
            // These three endGroup calls close the open nodes innermost first.
            composerImpl.endGroup(true)
            composerImpl.endGroup(true)
            composerImpl.endGroup(true)
        }
        // Registers a restart with all six arguments and the caller's changed bits.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope = ActionBarRestart(
                activeModifier, leftActionTitle, onLeftActionClick, rightActionTitle, onRightActionClick,
                topDisplayContent, changed,
            )
        }
    }

    /** Guava's checkState as R8 outlined it here, message first: an IllegalStateException when [expression] is false. */
    @JvmStatic
    fun checkState(message: String, expression: Boolean) = check(expression) { message }

    /** Compose's IntSize(width, height) packed into one long, width in the high half. */
    @JvmStatic
    fun packSize(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

    /**
     * Rejects a null value with NullPointerException and the fixed message; non-null values pass
     * without effect.
     */
    @JvmStatic
    fun checkProvided(value: Any?) {
        if (value == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    /**
     * Every edge is inclusive. For bounds left 0, top 0, right 10, bottom 10, the point (10, 5) is
     * inside and (10.1, 5) is not.
     */
    @JvmStatic
    fun containsPoint(bounds: Bounds, x: Float, y: Float): Boolean {
        val left = bounds.left
        return x <= bounds.right && left <= x && y <= bounds.bottom && bounds.top <= y
    }

    /**
     * Same pattern as every nullable reader below: an empty field gives null. Otherwise the value
     * is read and the position jumps to start + size, skipping any bytes the read did not consume
     * or moving back if it read past the field.
     */
    @JvmStatic
    fun readBundle(parcel: Parcel, header: Int): Bundle? {
        val size = readSize(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val bundle = parcel.readBundle()
        parcel.setDataPosition(start + size)
        return bundle
    }

    /**
     * createByteArray reads its own length prefix inside the field; the jump afterwards still
     * follows the size from the header.
     */
    @JvmStatic
    fun readByteArray(parcel: Parcel, header: Int): ByteArray? {
        val size = readSize(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val bytes = parcel.createByteArray()
        parcel.setDataPosition(start + size)
        return bytes
    }

    @JvmStatic
    fun readIntArray(parcel: Parcel, header: Int): IntArray? {
        val size = readSize(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val ints = parcel.createIntArray()
        parcel.setDataPosition(start + size)
        return ints
    }

    /**
     * Reads a count int and then that many ints. A count of 0 or less gives an empty list, which
     * differs from the null returned for a zero-size field.
     */
    @JvmStatic
    fun readIntegerList(parcel: Parcel, header: Int): ArrayList<Int>? {
        val size = readSize(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val list = ArrayList<Int>()
        val count = parcel.readInt()
        for (index in 0 until count) {
            list.add(parcel.readInt())
        }
        parcel.setDataPosition(start + size)
        return list
    }

    @JvmStatic
    fun readLongArray(parcel: Parcel, header: Int): LongArray? {
        val size = readSize(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val longs = parcel.createLongArray()
        parcel.setDataPosition(start + size)
        return longs
    }

    /**
     * The creator consumes the parcel from the current position; the result is cast to Parcelable?
     * and the position then jumps to the field's end.
     */
    @JvmStatic
    fun readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<*>): Parcelable? {
        val size = readSize(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val parcelable = creator.createFromParcel(parcel) as Parcelable?
        parcel.setDataPosition(start + size)
        return parcelable
    }

    /**
     * An empty field gives null, which is not the same as a field holding an empty string.
     */
    @JvmStatic
    fun readString(parcel: Parcel, header: Int): String? {
        val size = readSize(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val text = parcel.readString()
        parcel.setDataPosition(start + size)
        return text
    }

    @JvmStatic
    fun readStringList(parcel: Parcel, header: Int): ArrayList<String>? {
        val size = readSize(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val list = parcel.createStringArrayList()
        parcel.setDataPosition(start + size)
        return list
    }

    /**
     * Both typed readers use the creator for each element; the size from the header still decides
     * where the next field starts.
     */
    @JvmStatic
    fun <T> readTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? {
        val size = readSize(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val items = parcel.createTypedArray(creator)
        parcel.setDataPosition(start + size)
        return items
    }

    @JvmStatic
    fun <T> readTypedList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
        val size = readSize(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val list = parcel.createTypedArrayList(creator)
        parcel.setDataPosition(start + size)
        return list
    }

    /**
     * Logs at DEBUG (priority 3), which the default logLevel of 3 always allows; a null message
     * becomes an empty string.
     */
    @JvmStatic
    fun logDebug(tag: String?, message: String?) {
        if (isLoggable(3, tag)) {
            Log.d(tag, message.orEmpty())
        }
    }

    /**
     * ERROR has priority 6, so with logLevel at 6 or below these calls log without consulting
     * Log.isLoggable.
     */
    @JvmStatic
    fun logError(tag: String?, message: String?) {
        if (isLoggable(6, tag)) {
            Log.e(tag, message.orEmpty())
        }
    }

    @JvmStatic
    fun logError(tag: String?, message: String?, throwable: Throwable?) {
        if (isLoggable(6, tag)) {
            Log.e(tag, message.orEmpty(), throwable)
        }
    }

    /**
     * Compares the position with the end offset from validateObjectHeader. Any mismatch, whether
     * the fields stopped short of the end or ran past it, throws the same ParseException.
     */
    @JvmStatic
    fun checkEnd(parcel: Parcel, end: Int) {
        if (parcel.dataPosition() != end) {
            throw SafeParcelReader.ParseException("Overread allowed size end=$end", parcel)
        }
    }
}
