/*
 * Recognises one still-image container, chosen by type, and hands the real parsing to a
 * single-sample extractor. sniff peeks two header words from the input and compares them with
 * fixed values. init, seek and read pass straight through to the format delegate, so callers sniff
 * first and then drive init, read and seek as with any Extractor. All peeks of an instance share
 * the one scratch buffer, so an instance must not sniff two inputs at the same time.
 */
package image.sniff;

import util.ParsableByteArray;

import collect.RegularImmutableList;

import extractor.DefaultExtractorInput;
import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.PositionHolder;
import extractor.SingleSampleExtractor;

import androidx.media3.datasource.AssetDataSource$AssetDataSourceException;
import androidx.media3.datasource.ContentDataSource$ContentDataSourceException;
import androidx.media3.datasource.FileDataSource$FileDataSourceException;
import androidx.media3.datasource.HttpDataSource$HttpDataSourceException;
import androidx.media3.datasource.RawResourceDataSource$RawResourceDataSourceException;
import androidx.media3.datasource.UdpDataSource$UdpDataSourceException;

import java.io.EOFException;
import java.util.List;

public final class ImageFormatExtractor implements Extractor {
    // 0 = WebP, 1 = AVIF, anything else = HEIF
    public final int type;
    /**
     * Four-byte buffer reused for every header word peeked in sniff. It is reset before each peek
     * so that the read starts at the new bytes.
     */
    public final ParsableByteArray scratch;
    /**
     * Delegate that does the real work for init, seek and read. It gets a MIME type and no other
     * per-format state.
     */
    public final SingleSampleExtractor format;

    /**
     * Picks the delegate's MIME type from type: 1 gives image/avif, 2 gives image/heif, and any
     * other value, 0 included, gives image/webp.
     */
    public ImageFormatExtractor(int type) {
        this.type = type;
        switch (type) {
            case 1:
                scratch = new ParsableByteArray(4);
                format = new SingleSampleExtractor(-1, -1, "image/avif");
                return;
            case 2:
                scratch = new ParsableByteArray(4);
                format = new SingleSampleExtractor(-1, -1, "image/heif");
                return;
            default:
                scratch = new ParsableByteArray(4);
                format = new SingleSampleExtractor(-1, -1, "image/webp");
                return;
        }
    }

    private final void releaseWebp() {}

    private final void releaseAvif() {}

    private final void releaseHeif() {}

    /**
     * Holds no resources of its own, so there is nothing to free.
     */
    @Override
    public final void release() {
    }

    /**
     * Only peeks and never consumes, so the read position is left where it was for read. The cast
     * requires a DefaultExtractorInput; any other ExtractorInput fails with ClassCastException.
     */
    @Override
    public final boolean sniff(ExtractorInput extractorInput) {
        switch (type) {
            case 0:
                {
                    ParsableByteArray parsableByteArray = this.scratch;
                    parsableByteArray.reset(4);
                    DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) extractorInput;
                    boolean matches = false;
                    // Compares bytes 0–3 first. A mismatch there returns false without peeking
                    // further.
                    defaultExtractorInput.peekFully(parsableByteArray.data, 0, 4, false);
                    // "RIFF" followed by a size and "WEBP"
                    if (parsableByteArray.readUnsignedInt() == 1380533830L) {
                        // Steps over bytes 4–7 so that the second compare sees bytes 8–11. A
                        // 12-byte header, for example, is checked at offsets 0 and 8 only.
                        defaultExtractorInput.advancePeekPosition(4, false);
                        parsableByteArray.reset(4);
                        defaultExtractorInput.peekFully(parsableByteArray.data, 0, 4, false);
                        if (parsableByteArray.readUnsignedInt() == 1464156752L) {
                            matches = true;
                        }
                    }
                    return matches;
                }
            case 1:
                {
                    DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) extractorInput;
                    boolean matches = false;
                    // Skips bytes 0–3 before the first compare, so the word checked is bytes 4–7.
                    defaultExtractorInput.advancePeekPosition(4, false);
                    ParsableByteArray parsableByteArray = this.scratch;
                    parsableByteArray.reset(4);
                    defaultExtractorInput.peekFully(parsableByteArray.data, 0, 4, false);
                    // "ftyp" box with the "avif" brand
                    if (parsableByteArray.readUnsignedInt() == 1718909296) {
                        // No advance is needed here, because the previous peekFully already moved
                        // the peek position. This word is bytes 8–11.
                        parsableByteArray.reset(4);
                        defaultExtractorInput.peekFully(parsableByteArray.data, 0, 4, false);
                        if (parsableByteArray.readUnsignedInt() == 1635150182) {
                            matches = true;
                        }
                    }
                    return matches;
                }
            default:
                {
                    DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) extractorInput;
                    boolean matches = false;
                    // Same layout as the case-1 branch: skip bytes 0–3, compare bytes 4–7 with the
                    // same value, then compare bytes 8–11 with a different brand value.
                    defaultExtractorInput.advancePeekPosition(4, false);
                    ParsableByteArray parsableByteArray = this.scratch;
                    parsableByteArray.reset(4);
                    defaultExtractorInput.peekFully(parsableByteArray.data, 0, 4, false);
                    // "ftyp" box with the "heic" brand
                    if (parsableByteArray.readUnsignedInt() == 1718909296) {
                        parsableByteArray.reset(4);
                        defaultExtractorInput.peekFully(parsableByteArray.data, 0, 4, false);
                        if (parsableByteArray.readUnsignedInt() == 1751476579) {
                            matches = true;
                        }
                    }
                    return matches;
                }
        }
    }

    /**
     * Wraps no other extractor, so it reports itself.
     */
    @Override
    public final Extractor getUnderlyingImplementation() {
        return this;
    }

    /**
     * Every type forwards to the same delegate. The types differ only in the MIME type picked in
     * the constructor and in the values sniff compares.
     */
    @Override
    public final void init(ExtractorOutput extractorOutput) {
        switch (type) {
            case 0:
                this.format.init(extractorOutput);
                return;
            case 1:
                this.format.init(extractorOutput);
                return;
            default:
                this.format.init(extractorOutput);
                return;
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        switch (type) {
            case 0:
                this.format.seek(position, timeUs);
                return;
            case 1:
                this.format.seek(position, timeUs);
                return;
            default:
                this.format.seek(position, timeUs);
                return;
        }
    }

    /**
     * Reading is fully delegated, so the delegate's result code and exceptions reach the caller
     * unchanged.
     */
    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder)
            throws AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException,
            FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException,
            RawResourceDataSource$RawResourceDataSourceException, UdpDataSource$UdpDataSourceException,
            EOFException {
        switch (type) {
            case 0:
                return this.format.read(extractorInput, positionHolder);
            case 1:
                return this.format.read(extractorInput, positionHolder);
            default:
                return this.format.read(extractorInput, positionHolder);
        }
    }

    /**
     * Returns the same empty list for every type, so a failed sniff carries no detail.
     */
    @Override
    public final List getSniffFailureDetails() {
        switch (type) {
            case 0:
                {
                    return RegularImmutableList.EMPTY;
                }
            case 1:
                {
                    return RegularImmutableList.EMPTY;
                }
            default:
                {
                    return RegularImmutableList.EMPTY;
                }
        }
    }
}
