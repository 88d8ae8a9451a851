/*
 * Decides whether a source holds SVG, and if so wraps it with the decode defaults in a
 * SourceDecodeInput for branch 0 of DispatchingThunk. A source passes if its MIME type is
 * image/svg+xml, or if it begins with SvgSignatures.prefix and SvgSignatures.tag is found within
 * the first 1024 bytes; otherwise it returns null.
 */
package app.image.decode

/** Creates a [SourceDecodeInput] for sources that hold an SVG document. */
class SvgImageDecoder : o5.i_2 {

    override fun a(input: q5.i_2, defaults: z5.l_2): o5.j_2? {
        val isSvgMimeType = input.b == "image/svg+xml"
        val source = input.a
        // A matching MIME type skips all content checks.
        if (!isSvgMimeType) {
            val bufferedSource = source.Q()
            if (!bufferedSource.w(0L, SvgSignatures.prefix)) {
                return null
            }
            // Look for the tag within the first 1024 bytes.
            val tag = SvgSignatures.tag
            val bytes = tag.a
            // An empty tag throws instead of matching everything.
            if (bytes.size <= 0) {
                throw IllegalArgumentException("bytes is empty")
            }
            val firstByte = bytes[0]
            // The search stops early enough for the whole tag to fit within 1024 bytes; a 5-byte
            // tag gives a last index of 1019.
            val lastIndex = 1024L - bytes.size
            var fromIndex = 0L
            var index = -1L
            // Each pass finds the tag's first byte through r; the loop ends when r returns -1 or w
            // accepts the tag at that index, and otherwise resumes one byte later.
            while (true) {
                if (fromIndex >= lastIndex) {
                    index = -1L
                    break
                }
                index = bufferedSource.r(firstByte, fromIndex, lastIndex)
                if (index == -1L || bufferedSource.w(index, tag)) {
                    break
                }
                fromIndex = index + 1L
            }
            if (index == -1L) {
                return null
            }
        }
        return SourceDecodeInput(source, defaults)
    }
}
