/*
 * Packs five separate composable bodies into one callable object that takes a receiver, a Composer
 * and an Int of change flags. The variant number chooses the body: a text field decoration with a
 * placeholder and a clear icon, a playlist picker sheet, a create-playlist sheet, a menu item, or
 * a playlist header, which is used for any number other than 0 to 3. The four slot fields are read
 * with unchecked casts whose meaning depends on the variant, so whoever builds an instance must
 * put objects of the matching types in the matching slots. Calling invoke forwards its arguments
 * to the stored composable lambda and returns Unit.
 */
package app.playlist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.actions.ButtonContentLambda
import app.actions.ClearQueryLambda
import app.actions.SelectionLambda
import app.callbacks.CloseActionContent
import app.callbacks.ListContentLambda
import app.callbacks.MenuActionLambda
import app.callbacks.NameChangeCallback
import app.callbacks.StateCallback
import app.design.LocalAppColors
import app.design.LocalAppTypography
import app.handlers.StateToggleLambda
import app.model.Playlist
import app.model.songs
import app.playlist.create.CreatePlaylistSingletons
import app.playlist.create.CreatePlaylistState
import app.playlist.picker.DismissLambda
import app.playlist.picker.PlaylistPickerSingletons
import app.playlist.picker.PlaylistPickerState
import app.theme.LoadingIndicator
import app.theme.appColors
import app.theme.appTypography
import app.ui.components.IconActionButton
import app.ui.menu.MenuItem
import shims.cast

/**
 * Instances never change after construction, and the slots are exposed as JvmFields. A slot of the
 * wrong type fails with ClassCastException only when the branch that reads it runs, not at
 * construction.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
class PlaylistUiLambda(
    @JvmField val variant: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val quaternary: Any?
) : (Any?, Any?, Any?) -> Any? {

    // Playlist header item with the song count and the add button.
    constructor(
        playlist: Playlist?,
        sheetVisible: MutableState<Boolean>,
        buttonLabel: String,
        buttonState: MutableState<Boolean>
    ) : this(4, playlist, sheetVisible, buttonState, buttonLabel)

    /**
     * The when runs on every recomposition, but variant is a constructor val, so an instance
     * always takes the same branch. Only variant 0 reads receiver; every other branch ignores it.
     */
    private val content: @Composable (Any?) -> Unit = { receiver ->
        when (variant) {
            // Here receiver is the inner text field, secondary holds the query text, tertiary a
            // focus flag, quaternary feeds the placeholder callback and primary keys the clear
            // action.
            0 -> {
                val innerTextField = receiver as @Composable () -> Unit
                val query = secondary as MutableState<String>
                val focused = tertiary as MutableState<Boolean>
                Row(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp)
                        .background(appColors().inputBackground, RoundedCornerShape(8.dp)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(2131231358),
                        contentDescription = stringResource(2131886896),
                        modifier = Modifier.size(24.dp),
                        tint = appColors().hint
                    )
                    // weight(1f) gives the text box all the width left over after the leading icon
                    // and the optional clear icon.
                    Row(modifier = Modifier.weight(1f).padding(start = 4.dp)) {
                        // The placeholder is stacked over the inner text field in one Box, so it
                        // appears in the same spot as the typed text.
                        Box {
                            innerTextField()
                            // The placeholder shows only while the query is empty and the field is
                            // unfocused. Typing one character hides it and brings up the clear
                            // icon.
                            if (query.value.isEmpty() && !focused.value) {
                                // remember has no keys, so the callback is built once for this
                                // slot. A new quaternary is not picked up while the placeholder
                                // stays in composition.
                                val onPlaceholderPositioned =
                                    remember { StateCallback(quaternary, 2) } as (LayoutCoordinates) -> Unit
                                Text(
                                    text = stringResource(2131886900),
                                    modifier = Modifier.onGloballyPositioned(onPlaceholderPositioned),
                                    color = appColors().hint,
                                    maxLines = 1,
                                    style = appTypography().body
                                )
                            }
                        }
                    }
                    // This condition is the inverse of the placeholder's emptiness test, so the
                    // placeholder and the clear icon are never shown together.
                    if (query.value.isNotEmpty()) {
                        // Keyed on primary, the clear action is rebuilt only when primary changes
                        // identity.
                        val onClear = remember(primary) { ClearQueryLambda(4, primary, query) } as () -> Unit
                        Icon(
                            painter = painterResource(2131230941),
                            contentDescription = stringResource(2131886231),
                            modifier = Modifier.size(24.dp).clickable(onClick = onClear),
                            tint = appColors().icon
                        )
                    }
                }
            }
            // Here primary is the dismiss action, secondary the picker state, tertiary the list
            // scroll state and quaternary an input to the list builder.
            1 -> {
                val onDismiss = primary
                val state = secondary as PlaylistPickerState
                // fillMaxHeight(0.8f) caps the sheet at 80 percent of the height offered to it.
                Column(modifier = Modifier.fillMaxWidth().fillMaxHeight(0.8f)) {
                    // A fixed 96dp header holds the centred title, with the close button aligned
                    // to the end over the same box.
                    Box(modifier = Modifier.fillMaxWidth().height(96.dp)) {
                        Text(
                            text = stringResource(2131886121),
                            modifier = Modifier.align(Alignment.Center),
                            style = LocalAppTypography.current.heading
                        )
                        IconActionButton(
                            Modifier.align(Alignment.CenterEnd).padding(24.dp),
                            2131230941,
                            stringResource(2131886235),
                            onDismiss as () -> Unit
                        )
                    }
                    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                        // The loading check and the items check are independent, so the spinner
                        // and the list can appear at the same time.
                        if (state.isLoading) {
                            Box(
                                modifier = Modifier.padding(vertical = 8.dp).fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                LoadingIndicator()
                            }
                        }
                        if (state.items.isNotEmpty()) {
                            // The list builder is recreated whenever the state or quaternary
                            // changes identity, and reused otherwise.
                            val listContent = remember(state, quaternary) {
                                SelectionLambda(18, state, quaternary)
                            } as LazyListScope.() -> Unit
                            // weight(1f) lets the list take whatever height remains after the
                            // load-more row, the button and the spacer.
                            LazyColumn(
                                modifier = Modifier.fillMaxWidth().weight(1f).padding(bottom = 8.dp),
                                state = tertiary as LazyListState,
                                content = listContent
                            )
                            // Because this sits inside the non-empty check, the load-more
                            // indicator appears only below a list that already has items.
                            if (state.isLoadingMore) {
                                Row(
                                    modifier = Modifier.fillMaxWidth().height(48.dp),
                                    horizontalArrangement = Arrangement.Center
                                ) {
                                    LoadingIndicator()
                                }
                            }
                        }
                        // The Done button closes the sheet through the same dismiss action as the
                        // close icon, wrapped and remembered against it.
                        val onDone = remember(onDismiss) { DismissLambda(onDismiss, 0) } as () -> Unit
                        Button(
                            onClick = onDone,
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = LocalAppColors.current.primary),
                            content = PlaylistPickerSingletons.doneButton
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
            // Here primary is the dismiss action, secondary the nullable create state, tertiary an
            // input to the list builder and quaternary the target of name edits.
            2 -> {
                val onDismiss = primary
                val createState = secondary as CreatePlaylistState?
                val viewModel = quaternary
                // The actions slot is built with rememberComposableLambda under a fixed key around
                // the close content, then cast to the RowScope lambda type that TopAppBar expects.
                TopAppBar(
                    title = CreatePlaylistSingletons.title,
                    modifier = Modifier.padding(end = 8.dp, bottom = 16.dp)
                        .background(LocalAppColors.current.sheetBackground),
                    actions = rememberComposableLambda(
                        1240521313,
                        true,
                        CloseActionContent(onDismiss, 2)
                    ).cast<@Composable RowScope.() -> Unit>()
                )
                // SpaceBetween pushes the name field to the top and lets the list fill the space
                // below it.
                Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceBetween) {
                    Row(modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp)) {
                        val onNameChange = remember(viewModel) { NameChangeCallback(viewModel, 22) } as (String) -> Unit
                        // A null create state shows an empty field. Container and indicator
                        // colours are transparent because the rounded fill comes from the clip and
                        // background modifiers.
                        TextField(
                            value = createState?.name ?: "",
                            onValueChange = onNameChange,
                            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(60.dp))
                                .background(LocalAppColors.current.inputBackground),
                            textStyle = LocalAppTypography.current.body,
                            placeholder = CreatePlaylistSingletons.placeholder,
                            singleLine = true,
                            colors = TextFieldDefaults.colors(
                                focusedContainerColor = Color.Transparent,
                                unfocusedContainerColor = Color.Transparent,
                                disabledContainerColor = Color.Transparent,
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent
                            )
                        )
                    }
                    // The list builder is rebuilt whenever the create state, tertiary or the
                    // dismiss action changes identity.
                    val listContent = remember(createState, tertiary, onDismiss) {
                        ListContentLambda(8, createState, tertiary, onDismiss)
                    } as LazyListScope.() -> Unit
                    LazyColumn(modifier = Modifier.weight(1f), content = listContent)
                }
            }
            // All four slots are passed on to the menu action, and remember is keyed on all four
            // so the action is rebuilt if any of them changes.
            3 -> {
                val title = stringResource(2131886865)
                val onClick = remember(primary, secondary, tertiary, quaternary) {
                    MenuActionLambda(4, primary, secondary, tertiary, quaternary)
                } as () -> Unit
                // The item colour is fixed to green whatever the theme provides.
                MenuItem(icon = 2131231619, title = title, color = Color.Green, onClick = onClick)
            }
            else -> {
                // With the secondary constructor, variant 4 lands here, with primary as the
                // playlist, secondary as the sheet flag, tertiary as the button state and
                // quaternary as the label.
                val playlist = primary as Playlist?
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 18.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(2131886752),
                            modifier = Modifier.padding(end = 8.dp),
                            color = appColors().textPrimary,
                            style = appTypography().title
                        )
                        // The clipped, rounded chip holds a list icon followed by the song count.
                        Row(
                            modifier = Modifier.clip(RoundedCornerShape(16.dp)).background(appColors().chipBackground),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(2131231518),
                                contentDescription = "Songs in list",
                                modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
                                tint = appColors().textPrimary
                            )
                            // A playlist of 12 songs shows "12"; a null playlist makes the chain
                            // null, and null.toString() yields "null".
                            Text(
                                text = playlist?.songs?.size.toString(),
                                modifier = Modifier.padding(end = 8.dp),
                                color = appColors().textPrimary,
                                style = appTypography().label.copy(fontWeight = FontWeight.Bold)
                            )
                        }
                    }
                    // remember has no keys, so the toggle is bound to the first secondary it sees;
                    // with the secondary constructor, that is the sheet visibility flag.
                    val onAddClick = remember { StateToggleLambda(secondary, 28) } as () -> Unit
                    // The button content is a composable lambda remembered under a fixed key and
                    // built from the label and the button state.
                    Button(
                        onClick = onAddClick,
                        modifier = Modifier.clip(RoundedCornerShape(4.dp)),
                        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                        contentPadding = PaddingValues(horizontal = 8.dp),
                        content = rememberComposableLambda(
                            -839989207,
                            true,
                            ButtonContentLambda(10, quaternary, tertiary)
                        ).cast<@Composable RowScope.() -> Unit>()
                    )
                }
            }
        }
    }

    // Runs the composable body with the composer and change flags passed by the caller. The cast is unchecked: a
    // composable lambda implements every arity, and a checked cast would take it for its lowest (2).
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p2 must be a Composer and p3 a Number; otherwise a ClassCastException is thrown before
        // the body runs.
        content.cast<(Any?, Composer, Int) -> Unit>().invoke(p1, p2 as Composer, (p3 as Number).toInt())
        // Unit is returned explicitly to meet the Any? result of the three-argument function type.
        return Unit
    }
}
