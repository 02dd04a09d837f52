/*
 * One class serves several unrelated roles, and the constructor used decides which one. The four
 * Object fields hold whatever that role needs, and each method casts them to the types it expects.
 * Built with type 11, parseFrames reads segmented, optionally zlib-compressed bitmap subtitle
 * data, collects palette, geometry and run-length pixels in a CueBuilder, and passes the cues to a
 * ResultConsumer. Other methods compute decay-animation velocities, cache Android permission
 * checks, assemble a WorkInitializer from four providers, chain callables onto a Task under a
 * lock, or index emoji metadata into a char array. On an instance built for another role, a method
 * finds fields that are null or of the wrong type.
 */
package codec;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.util.SparseArray;

import androidx.datastore.preferences.protobuf.K_2;
import androidx.emoji2.text.s_2;
import androidx.emoji2.text.v_2;

import animation.AnimationVector;
import callbacks.CallableContinuation;
import checks.Preconditions2;
import collection.CompactLongMap;
import collection.CompactMap;
import continuations.IndexedContinuation;
import decay.DecaySpec;
import flatbuffer.MetadataItem;
import fontmetadata.MetadataList;
import media.ByteArrayReader;
import media.MediaUtil;
import media.ResultConsumer;
import overlay.CueBuilder;
import persistence.EventStore;
import physics.FlingCalculator;
import provider.ValueProvider;
import runtime.Intrinsics;
import scheduling.WorkInitializer;
import scheduling.WorkScheduler;
import spline.FlingInfo;
import spline.FlingSpline;
import spline.SplinePoint;
import subtitle.DecodedSubtitle;
import subtitle.SubtitleDecoder;
import subtitle.TimedCues;
import synchronization.SynchronizationGuard;
import text.Cue;

import com.google.android.gms.tasks.Task;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.zip.Inflater;

// The roles of the four fields depend on the constructor used.
public final class FrameDecoder implements ValueProvider, SubtitleDecoder {
    /**
     * Filled lazily by getInstance; because it is public and not final, other code can also read
     * or replace it directly.
     */
    public static FrameDecoder instance;
    /**
     * Depending on the role, this holds the input reader for parsing, a DecaySpec for velocities,
     * the Executor for task chaining, the first provider for get, or the MetadataList for emoji.
     */
    public Object primary;
    /**
     * Depending on the role, this holds the inflate target reader, the cached WAKE_LOCK answer,
     * the current tail Task, the second provider, or the char array of code points.
     */
    public Object secondary;
    /**
     * Depending on the role, this holds the CueBuilder, the cached velocity vector, the cached
     * ACCESS_NETWORK_STATE answer, the lock object for task submission, the third provider, or an
     * s_2.
     */
    public Object state;
    /**
     * Depending on the role, this holds a lazily made Inflater, the ArrayDeque from the default
     * int branch, the fourth provider, or the Typeface.
     */
    public Object extra;

    /**
     * The caller supplies all four slots, in the form that get needs (four ValueProviders) or that
     * task submission needs (an Executor, a tail Task and a non-null lock object).
     */
    public FrameDecoder(Object primary, Object secondary, Object state, Object extra) {
        this.primary = primary;
        this.secondary = secondary;
        this.state = state;
        this.extra = extra;
    }

    /**
     * Being synchronized stops concurrent first callers from each creating an instance. Type 0
     * takes the default branch, so only extra is set, to an empty ArrayDeque.
     */
    public synchronized static FrameDecoder getInstance() {
        if (instance == null) {
            instance = new FrameDecoder(0);
        }
        return instance;
    }


    /**
     * The result comes wholly from K_2.o, which receives this decoder together with data and
     * limit; length is not forwarded.
     */
    @Override
    public DecodedSubtitle decodeFrame(byte[] data, int length, int limit) {
        return K_2.o(this, data, limit);
    }

    @Override
    public void release() {
    }


    /**
     * Type 11 prepares parseFrames with an input reader, an inflate target reader and a
     * CueBuilder. It leaves extra null so that the Inflater is made on the first compressed input.
     * Types 1 and 5 fill the slots with an empty string, a list or maps. Any other value,
     * including the 0 used by getInstance, sets only extra.
     */
    public FrameDecoder(int type) {
        switch (type) {
            case 1:
                this.secondary = null;
                this.state = new ArrayList<>();
                this.extra = null;
                this.primary = "";
                break;
            case 5:
                this.primary = new CompactMap();
                this.secondary = new SparseArray<>();
                this.state = new CompactLongMap();
                this.extra = new CompactMap();
                break;
            case 11:
                this.primary = new ByteArrayReader();
                this.secondary = new ByteArrayReader();
                this.state = new CueBuilder();
                break;
            default:
                this.primary = null;
                this.secondary = null;
                this.state = null;
                this.extra = new ArrayDeque<>();
                break;
        }
    }



    /**
     * limit is a byte count from offset, not an end index, because the reader's limit becomes
     * offset + limit. Example: offset 10 with limit 50 reads bytes 10 through 59.
     */
    @Override
    public void parseFrames(byte[] data, int offset, int limit, ResultConsumer output) {

        ByteArrayReader buffer = (ByteArrayReader) this.primary;
        int n = offset + limit;
        buffer.setData(data, n);
        buffer.setPosition(offset);
        if (buffer.bytesLeft() > 0) {
            // 0x78 marks zlib-compressed input
            if ((buffer.data[buffer.position] & 255) == 120) {
                // A single Inflater is kept in extra and reused by later calls.
                if (this.extra == null) {
                    this.extra = new Inflater();
                }
                // When inflation succeeds, reads switch to the inflated bytes held in secondary.
                // Otherwise parsing continues over the raw input.
                if (MediaUtil.inflate(buffer, (ByteArrayReader) this.secondary, (Inflater) this.extra)) {
                    buffer.setData(((ByteArrayReader) this.secondary).data, ((ByteArrayReader) this.secondary).limit);
                }
            }
        }
        ArrayList<Cue> list = new ArrayList();
        CueBuilder cueBuilder = (CueBuilder) state;
        // Clearing the builder first stops pieces left over from a previous call from combining
        // with this call's segments into a cue.
        cueBuilder.planeWidth = 0;
        cueBuilder.planeHeight = 0;
        cueBuilder.bitmapX = 0;
        cueBuilder.bitmapY = 0;
        cueBuilder.bitmapWidth = 0;
        cueBuilder.bitmapHeight = 0;
        cueBuilder.bitmapData.reset(0);
        cueBuilder.colorsSet = false;
        // Each segment starts with a 3-byte header (one type byte and a two-byte length), so fewer
        // than 3 bytes left ends parsing.
        while (buffer.bytesLeft() >= 3) {
            int bufferLimit = buffer.limit;
            int segmentType = buffer.readUnsignedByte();
            int segmentLength = buffer.readUnsignedShort();
            int nextSegmentPosition = buffer.position + segmentLength;
            Cue cue = null;
            // A segment whose declared length runs past the data moves the reader to the end,
            // which drops that segment and ends the loop.
            if (nextSegmentPosition > bufferLimit) {
                buffer.setPosition(bufferLimit);
            } else {
                int[] colors = cueBuilder.colors;
                // Types other than 128, 21, 22 and 20 do nothing here and are stepped over by the
                // repositioning below.
                switch (segmentType) {
                    case 128:
                        // Builds the cue from the collected data, then resets the builder
                        if (cueBuilder.planeWidth != 0 && cueBuilder.planeHeight != 0) {
                            if (cueBuilder.bitmapWidth != 0 && cueBuilder.bitmapHeight != 0) {
                                ByteArrayReader bitmapData = cueBuilder.bitmapData;
                                // The pixel buffer must be full: position reaches limit only once
                                // bytes matching the declared total have been copied in across all
                                // fragments.
                                if (bitmapData.limit != 0 && bitmapData.position == bitmapData.limit) {
                                    if (cueBuilder.colorsSet) {
                                        bitmapData.setPosition(0);
                                        int pixelCount = cueBuilder.bitmapWidth * cueBuilder.bitmapHeight;
                                        int[] argbBitmapData = new int[pixelCount];
                                        int index = 0;
                                        // A nonzero byte is one pixel's palette index. A zero byte
                                        // is followed by a switch byte: its bit 64 selects a
                                        // 14-bit run length (6 bits plus the next byte) instead of
                                        // a 6-bit one, and its bit 128 reads a color index byte
                                        // instead of using colors[0]. Example: 00 C1 02 07 fills
                                        // (1 << 8) | 2 = 258 pixels with colors[7].
                                        while (index < pixelCount) {
                                            int nextIndex;
                                            int colorIndex = bitmapData.readUnsignedByte();
                                            if (colorIndex != 0) {
                                                nextIndex = index + 1;
                                                argbBitmapData[index] = colors[colorIndex];
                                            } else {
                                                int switchBits = bitmapData.readUnsignedByte();
                                                // A zero switch byte writes no pixel and leaves
                                                // index where it was.
                                                if (switchBits == 0) {
                                                    continue;
                                                }
                                                int runLength;
                                                if ((switchBits & 64) == 0) {
                                                    runLength = switchBits & 63;
                                                } else {
                                                    runLength = ((switchBits & 63) << 8) | bitmapData.readUnsignedByte();
                                                }
                                                int runColor;
                                                if ((switchBits & 128) == 0) {
                                                    runColor = colors[0];
                                                } else {
                                                    runColor = colors[bitmapData.readUnsignedByte()];
                                                }
                                                // Clamping to pixelCount keeps a run that overshoots
                                                // the bitmap from filling past the end of the array.
                                                nextIndex = Math.min(runLength + index, pixelCount);
                                                Arrays.fill(argbBitmapData, index, nextIndex, runColor);
                                            }
                                            index = nextIndex;
                                        }
                                        Bitmap bitmap = Bitmap.createBitmap(argbBitmapData, cueBuilder.bitmapWidth, cueBuilder.bitmapHeight, Bitmap.Config.ARGB_8888);
                                        // Position and size are given as fractions of the plane.
                                        // Example: a bitmap 960 pixels wide at x 480 on a plane
                                        // 1920 wide gets horizontal position 0.25 and width 0.5.
                                        float bitmapX = (float) cueBuilder.bitmapX;
                                        float planeWidth = (float) cueBuilder.planeWidth;
                                        float bitmapY = (float) cueBuilder.bitmapY;
                                        float planeHeight = (float) cueBuilder.planeHeight;
                                        float relativeWidth = ((float) cueBuilder.bitmapWidth) / planeWidth;
                                        float relativeHeight = ((float) cueBuilder.bitmapHeight) / planeHeight;
                                        cue = new Cue(null, null, null, bitmap, bitmapY / planeHeight, 0, 0, bitmapX / planeWidth, 0, Integer.MIN_VALUE, -3.4028235E38f, relativeWidth, relativeHeight, false, Color.BLACK, Integer.MIN_VALUE, 0.0F);
                                    }

                                }
                            }
                        }
                        // The builder is cleared whether or not a cue was built, so the next cue
                        // starts from empty geometry, pixels and palette.
                        cueBuilder.planeWidth = 0;
                        cueBuilder.planeHeight = 0;
                        cueBuilder.bitmapX = 0;
                        cueBuilder.bitmapY = 0;
                        cueBuilder.bitmapWidth = 0;
                        cueBuilder.bitmapHeight = 0;
                        cueBuilder.bitmapData.reset(0);
                        cueBuilder.colorsSet = false;
                        break;
                    case 21:
                        // Run-length encoded bitmap data, possibly split over several segments
                        if (segmentLength >= 4) {
                            // The three bytes before the flag byte are skipped unread, and
                            // remaining counts the bytes after these four.
                            buffer.skipBytes(3);
                            int remaining = segmentLength - 4;
                            // Bit 128 marks the first fragment, which also carries a 24-bit total
                            // length plus width and height. The total includes those 4 size bytes,
                            // hence the buffer size of totalLength - 4 and the 11 header bytes.
                            // Example: segmentLength 111 leaves 100 pixel bytes.
                            if ((buffer.readUnsignedByte() & 128) != 0) {
                                if (remaining < 7) {
                                    break;
                                }
                                int totalLength = buffer.readUnsignedInt24();
                                if (totalLength < 4) {
                                    break;
                                }
                                cueBuilder.bitmapWidth = buffer.readUnsignedShort();
                                cueBuilder.bitmapHeight = buffer.readUnsignedShort();
                                cueBuilder.bitmapData.reset(totalLength - 4);
                                remaining = segmentLength - 11;
                            }
                            ByteArrayReader bitmapData = cueBuilder.bitmapData;
                            int position = bitmapData.position;
                            // Later fragments append at the buffer's current position. Bytes
                            // beyond the declared total are not copied, and once the buffer is
                            // full any further fragments add nothing.
                            if (position < bitmapData.limit) {
                                if (remaining > 0) {
                                    int bytesToRead = Math.min(remaining, bitmapData.limit - position);
                                    buffer.readBytes(bitmapData.data, position, bytesToRead);
                                    bitmapData.setPosition(position + bytesToRead);
                                }
                            }
                        }
                        break;
                    case 22:
                        // Plane size and bitmap position
                        if (segmentLength >= 19) {
                            // The 19 required bytes are two sizes of 2 bytes each, 11 skipped
                            // bytes, then 2 bytes each for x and y.
                            cueBuilder.planeWidth = buffer.readUnsignedShort();
                            cueBuilder.planeHeight = buffer.readUnsignedShort();
                            buffer.skipBytes(11);
                            cueBuilder.bitmapX = buffer.readUnsignedShort();
                            cueBuilder.bitmapY = buffer.readUnsignedShort();
                        }
                        break;
                    case 20:
                        // Palette entries given as YCbCr plus alpha
                        if (segmentLength % 5 == 2) {
                            // The layout is 2 header bytes followed by 5 bytes per entry, which is
                            // why length % 5 must equal 2. segmentLength / 5 then gives the entry
                            // count; for example, 27 gives 5.
                            buffer.skipBytes(2);
                            // Clearing the palette first leaves every index not listed in this
                            // segment at 0, which is fully transparent.
                            Arrays.fill(colors, 0);
                            int entryCount = segmentLength / 5;
                            for (int entry = 0; entry < entryCount; entry++) {
                                int entryId = buffer.readUnsignedByte();
                                int luma = buffer.readUnsignedByte();
                                int colorDifferenceRed = buffer.readUnsignedByte();
                                int colorDifferenceBlue = buffer.readUnsignedByte();
                                int alpha = buffer.readUnsignedByte();
                                double lumaValue = (double) luma;
                                // Each channel is clamped to 0..255 because the conversion can
                                // land outside that range. Example: luma 128 with both differences
                                // at 128 gives gray 128, 128, 128.
                                int red = (int) (lumaValue + 1.402D * ((double) (colorDifferenceRed - 128)));
                                red = MediaUtil.constrainValue(red, 0, 255);
                                int green = (int) (lumaValue - ((double) (colorDifferenceBlue - 128)) * 0.34414D - (((double) (colorDifferenceRed - 128)) * 0.71414D));
                                green = MediaUtil.constrainValue(green, 0, 255);
                                int blue = MediaUtil.constrainValue((int) (lumaValue + ((double) (colorDifferenceBlue - 128)) * 1.772D), 0, 255);
                                // Channels are packed as ARGB with alpha in the top byte, the int
                                // form Bitmap.createBitmap takes for ARGB_8888.
                                colors[entryId] = (alpha << 24) | (red << 16) | (green << 8) | blue;
                            }
                            cueBuilder.colorsSet = true;
                        }
                        break;
                }
                // Resuming at the declared end keeps the next header aligned, even when a handler
                // read less than the whole segment or the type was unknown.
                buffer.setPosition(nextSegmentPosition);
            }
            if (cue != null) {
                list.add(cue);
            }
        }
        // Exactly one TimedCues reaches output per call, even when the list is empty, with the
        // same constant passed for both times.
        output.accept(new TimedCues(list, -9223372036854775807L, -9223372036854775807L));
    }

    /**
     * Fills a velocity vector cached in state. It is created from initialValue on first use and
     * overwritten in place afterwards, so every call returns the same object. primary must be a
     * DecaySpec whose calculator is a FlingCalculator, and each component uses its own start
     * velocity from initialVelocity.
     */
    public AnimationVector computeVelocity(long time, AnimationVector initialValue, AnimationVector initialVelocity) {

        if (state == null) {
            state = initialValue.newVector();
        }
        AnimationVector vector = (AnimationVector) state;
        if (vector == null) {
            Intrinsics.throwUninitialized("velocityVector");
            throw null;
        }
        int size = vector.getSize();

        for (int index = 0; index < size; index++) {
            AnimationVector velocityVector = (AnimationVector) state;
            if (velocityVector == null) {
                Intrinsics.throwUninitialized("velocityVector");
                throw null;
            }

            initialValue.getClass();

            float startVelocity = initialVelocity.get(index);
            DecaySpec spec = (DecaySpec) primary;
            // Dividing by 1,000,000 produces playTimeMillis, so time is expected in nanoseconds.
            long playTimeMillis = time / 1000000L;


            FlingInfo flingInfo = ((FlingCalculator) spec.calculator).flingInfo(startVelocity);
            long duration = flingInfo.duration;


            // Progress is play time divided by fling duration, and a duration of zero or less
            // counts as finished (1.0).
            SplinePoint point = FlingSpline.interpolate(duration > 0L ? (float) playTimeMillis / duration : 1.0F);

            // The velocity is the sign of the start velocity times the spline coefficient times
            // distance over duration in ms, times 1000 to give a per-second value. Example:
            // distance 200, duration 500 and coefficient 0.5 give 200 per second.
            velocityVector.set(index, Math.signum(flingInfo.initialVelocity) * point.velocityCoefficient * flingInfo.distance / duration * 1000.0F);
        }

        AnimationVector result = (AnimationVector) state;
        if (result == null) {
            Intrinsics.throwUninitialized("velocityVector");
            throw null;
        }
        return result;
    }


    /**
     * The first result is cached in secondary and never checked again. A debug message is
     * logged on every call while the permission is missing.
     */
    public boolean hasWakeLockPermission(Context context) {
        if (secondary == null) {
            secondary = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED);
        }
        if (!(boolean) secondary && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return (boolean) secondary;
    }

    /**
     * Follows the same pattern as the wake lock check but caches in state. The first answer holds
     * for this instance's lifetime, and the debug message repeats on every call while access is
     * denied.
     */
    public boolean hasNetworkStatePermission(Context context) {
        if (state == null) {
            state = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED;
        }
        if (!(boolean) state && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return (boolean) state;
    }


    /**
     * All four slots start null, which is the empty starting point both permission caches rely on.
     */
    public FrameDecoder()

    {
        state = null;
        extra = null;
    }





    /**
     * Each call asks every provider again and returns a new WorkInitializer. The slots must supply
     * an Executor, an EventStore, a WorkScheduler and a SynchronizationGuard, in that order.
     */
    @Override
    public Object get() {
        return new WorkInitializer((Executor) ((ValueProvider) primary).get(), (EventStore) ((ValueProvider) secondary).get(), (WorkScheduler) ((ValueProvider) state).get(), (SynchronizationGuard) ((ValueProvider) extra).get());
    }

    /**
     * state is the lock, so reading the tail Task in secondary and replacing it happen as one
     * step, and two concurrent callers cannot both build on the same tail. The returned task is
     * built from the old tail with d, and the new tail is built from that task with d and
     * IndexedContinuation(23), so each submission follows on from the previous one.
     */
    public Task submitCallable(Callable callable) {
        synchronized (state) {
            Task task = ((Task) secondary).d((Executor) primary, new CallableContinuation(callable, 27));
            IndexedContinuation continuation = new IndexedContinuation(23);
            secondary = task.d((Executor) primary, continuation);
            return task;
        }
    }


    /**
     * This matches submitCallable except that the caller's task is made from the tail with e
     * instead of d; the tail update is the same.
     */
    public Task submitCallableSafely(Callable callable) {
        synchronized (state) {
            Task task = ((Task) secondary).e((Executor) primary, new CallableContinuation(callable, 27));
            IndexedContinuation continuation = new IndexedContinuation(23);
            secondary = task.d((Executor) primary, continuation);
            return task;
        }
    }


    /**
     * The Typeface goes in extra, the metadata in primary, and a new s_2(1024) in state. secondary
     * gets two chars per metadata entry, which is enough for any code point, including one needing
     * a surrogate pair.
     */
    public FrameDecoder(Typeface typeface, MetadataList metadataList) {
        int count;
        this.extra = typeface;
        this.primary = metadataList;
        this.state = new s_2(1024);
        // Length of the metadata vector, or 0 when the field is absent
        int fieldOffset = metadataList.fieldOffset(6);
        if (fieldOffset != 0) {
            // In the FlatBuffers layout, the int stored at the field is an offset to the vector
            // relative to its own position, and the vector begins with its element count.
            int vectorPosition = fieldOffset + metadataList.tablePosition;
            int vectorStart = ((ByteBuffer) metadataList.byteBuffer).getInt(vectorPosition) + vectorPosition;
            count = ((ByteBuffer) metadataList.byteBuffer).getInt(vectorStart);
        } else {
            count = 0;
        }

        this.secondary = new char[(count * 2)];
        // The count is read again the same way and gives the same value, so the loop stays within
        // the array sized above.
        fieldOffset = metadataList.fieldOffset(6);
        if (fieldOffset != 0) {
            int vectorPosition = fieldOffset + metadataList.tablePosition;
            int vectorStart = ((ByteBuffer) metadataList.byteBuffer).getInt(vectorPosition) + vectorPosition;
            count = ((ByteBuffer) metadataList.byteBuffer).getInt(vectorStart);
        } else {
            count = 0;
        }

        for (int index = 0; index < count; ++index) {
            v_2 emoji = new v_2(this, index);
            MetadataItem item = emoji.c();
            // The code point comes from field 4 of the entry, or is 0 when that field is absent.
            int codepointOffset = item.fieldOffset(4);
            int codepoint = 0;
            if (codepointOffset != 0) {
                codepoint = ((ByteBuffer) item.byteBuffer).getInt(codepointOffset + item.tablePosition);
            }

            char[] chars = (char[]) this.secondary;
            // Entry i writes from chars[2i], and Character.toChars fills one char for a code point
            // in the Basic Multilingual Plane or two for a supplementary one. Example: entry 3
            // writes at indexes 6 and 7.
            int charIndex = index * 2;
            Character.toChars(codepoint, chars, charIndex);
            // Requires b() to be positive before the entry is passed to state along with the
            // bounds 0 and b() - 1.
            Preconditions2.check("invalid metadata codepoint length", emoji.b() > 0);
            ((s_2) this.state).a(emoji, 0, emoji.b() - 1);
        }

    }
}
