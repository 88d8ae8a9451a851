/*
 * Builds a color palette off the main thread and writes its vibrant color into shared UI state.
 * doInBackground ignores the bitmaps passed to it and calls the generator. Any exception is logged
 * and becomes a null palette. onPostExecute then branches on request.kind to decide how
 * request.first and request.second are used, falling back to Color3.Default whenever the palette
 * is null or lacks a vibrant color.
 */
package p4

import Cb.PlayerBackDrop5
import L0.MutableState
import L2.PaletteBuilder
import Z1.PlayerBackdrop2
import android.graphics.Bitmap
import android.os.AsyncTask
import android.util.Log
import e1.Color2
import e1.Color3

class PaletteGenerateTask(
    val generator: PaletteBuilder,
    val request: PlayerBackdrop2
) : AsyncTask<Bitmap?, Void?, Palette?>() {

    override fun doInBackground(vararg bitmaps: Bitmap?): Palette? {
        return try {
            generator.generate()
        } catch (e: Exception) {
            Log.e("Palette", "Exception thrown during async generate", e)
            // A null result still reaches onPostExecute, which substitutes the default color.
            null
        }
    }

    override fun onPostExecute(palette: Palette?) {
        when (request.kind) {
            // Kind 3 treats both request slots as MutableState<Color3>. The vibrant color is
            // written to the first slot.
            3 -> {
                var c3 =Color3(
                    Color2.argbToLong(
                        palette?.getColorForTarget(
                            Target.VIBRANT, Color2.toArgb(
                                Color3.Default))
                            ?:Color2.toArgb(Color3.Default))
                )
                // Debug summary; built but never logged
                val message =
                    "Vibrant: ${palette?.getColorForTarget(Target.VIBRANT, Color2.toArgb(Color3.Default))}, " +
                            "Dominant: ${palette?.let { it.dominantSwatch?.rgb ?: Color2.toArgb(Color3.Default) }}, " +
                            "Muted: ${palette?.getColorForTarget(Target.MUTED, Color2.toArgb(Color3.Default))}"
                ((request.first) as MutableState<Color3>).value = c3

                val backdrop1 =
                    ( request.first) as MutableState<Color3>
                // This value is read back from the first slot and copied into the second, so after
                // this branch both slots hold the same color.
                val backDrop =  backdrop1.value

                ( request.second as MutableState<Color3>).value = backDrop
            }
else ->{
    // Other kinds expect a PlayerBackDrop5 in the first slot and a nullable color state in the
    // second, so a mismatched request fails at this cast.
    val callback = (request.first) as PlayerBackDrop5
    val strokeColor = (request.second) as MutableState<Color3?>

    val vibrantColor=palette?.getColorForTarget(Target.VIBRANT, Color2.toArgb(Color3.Default))
        ?:Color2.toArgb(Color3.Default)
    palette?.getSwatchForTarget(Target.VIBRANT)
    // The callback gets the raw palette, which may be null, before the stroke color is updated.
    callback.invoke(palette)
    // Debug summary; built but never logged
    val message =
        "Vibrant: ${palette?.getColorForTarget(Target.VIBRANT, Color2.toArgb(Color3.Default))}, " +
                "Dominant: ${palette?.let { it.dominantSwatch?.rgb ?: Color2.toArgb(Color3.Default) }}, " +
                "Muted: ${palette?.getColorForTarget(Target.MUTED, Color2.toArgb(Color3.Default))}"
    strokeColor.value =Color3(Color2.argbToLong( vibrantColor))
}
        }
    }
}
