/*
 * Picks its delegate extractor once in the constructor from the format code, then hands sniff,
 * read, seek and init to it unchanged. In each of these methods both switch branches make the same
 * call, so after construction the format has no further effect on behaviour. release does nothing
 * in any branch and does not touch the delegate.
 */
package image;

import common.HomeUiState;
import common.Extractor;
import common.SessionState;
import common.ExtractorOutput;
import common.PositionHolder;

// Image extractor for PNG or BMP files; both formats delegate to a single-sample extractor
// keyed by the file signature.
public final class ImageFormatExtractor implements Extractor {
    public final int format; // 1 = PNG, otherwise BMP
    /**
     * Built once per instance and shared by every forwarded call, so any state it keeps carries
     * over between sniff, read and seek.
     */
    public final HomeUiState extractor;

    public ImageFormatExtractor(int format) {
        this.format = format;
        // Only 1 selects PNG; 0, negative numbers and any other value select BMP.
        switch (format) {
            case 1:
                // PNG signature, "image/png"
                this.extractor = new HomeUiState(35152, 2, "image/png");
                break;
            default:
                // BMP signature, "image/bmp"
                this.extractor = new HomeUiState(16973, 2, "image/bmp");
                break;
        }
    }

    private final void releaseBmp() {}

    private final void releasePng() {}

    @Override
    public final boolean sniff(SessionState input) {
        switch (format) {
            case 0:  return extractor.sniff(input);
            default: return extractor.sniff(input);
        }
    }

    @Override
    public final int read(SessionState input, PositionHolder output) {
        switch (format) {
            case 0:  return extractor.read(input, output);
            default: return extractor.read(input, output);
        }
    }

    @Override
    public final void seek(long timeUs, long bytePosition) {
        switch (format) {
            case 0:  extractor.seek(timeUs, bytePosition); break;
            default: extractor.seek(timeUs, bytePosition); break;
        }
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        switch (format) {
            case 0:  extractor.init(extractorOutput); break;
            default: extractor.init(extractorOutput); break;
        }
    }

    @Override
    public final void release() {
        switch (format) {
            case 0:  break;
            default: break;
        }
    }
}
