package app.task;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import app.source.UriSource;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Runs on the worker pool: decodes the GIF frames of every source of the loader and encodes them
 * as H.264 into an mp4 at the loader's dstPath, reporting through callback (kind 0, which posts
 * to the loader's handler).
 */
public final class LoadTask implements Runnable {
    private static final String MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    /**
     * Each wait for a codec buffer lasts at most 10000 µs, which is 10 ms.
     */
    private static final long TIMEOUT_US = 10000L;

    public final MediaCallback callback;
    public final MediaLoader loader;

    private MediaCodec codec;
    private MediaMuxer muxer;
    /**
     * This stays -1 until the encoder reports its output format and drain adds the track.
     */
    private int track = -1;
    private int width;
    private int height;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

    public LoadTask(MediaCallback callback, MediaLoader loader) {
        this.callback = callback;
        this.loader = loader;
    }

    @Override
    public final void run() {
        callback.onStart();
        try {
            long timeUs = 0;
            for (Object item : loader.sources) {
                UriSource source = (UriSource) item;
                GifDecoder decoder = new StandardGifDecoder(new FrameProvider());
                int status = decoder.read(source.resolverContext.getContentResolver().openInputStream(source.uri), 0);
                int count = decoder.getFrameCount();
                // One source that fails to decode, or has no frames, ends the whole load through
                // onError.
                if (status != GifDecoder.STATUS_OK || count == 0) {
                    throw new IOException("Cannot decode " + source.uri + " (status " + status + ")");
                }
                // Only the first source sets the video size; later GIFs are scaled to that size in
                // toNv12.
                if (codec == null) {
                    startEncoder(decoder);
                }
                for (int i = 0; i < count; i++) {
                    // advance moves to the frame that getNextDelay and getNextFrame then read, so
                    // it must come first.
                    decoder.advance();
                    int delayMs = decoder.getNextDelay();
                    Bitmap frame = decoder.getNextFrame();
                    encodeFrame(frame, timeUs, 0);
                    // The frame's pixels have already been converted, so the bitmap is no longer
                    // needed.
                    frame.recycle();
                    // Timestamps keep growing across sources. A 100 ms delay places the next frame
                    // 100000 µs later.
                    timeUs += delayMs * 1000L;
                    // Progress starts again for each source and reaches 1.0 after that source's
                    // last frame.
                    callback.onProgress((double) (i + 1) / count);
                }
                decoder.clear();
            }
            // An empty buffer with the end-of-stream flag lets the encoder flush its last frames.
            encodeFrame(null, timeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            // stop finishes the mp4 file before success is reported.
            muxer.stop();
            callback.onSuccess();
        } catch (Exception e) {
            callback.onError(e);
        } finally {
            // This runs after both success and failure, so the codec and muxer are released either
            // way.
            release();
        }
    }

    /**
     * Sizes the video after the first GIF (rounded up to a multiple of 16, which encoders accept
     * everywhere) and its frame rate after the GIF's average frame delay.
     */
    private void startEncoder(GifDecoder decoder) throws IOException {
        // Example: a width of 250 becomes (250 + 15) / 16 * 16 = 256.
        width = (decoder.getWidth() + 15) / 16 * 16;
        height = (decoder.getHeight() + 15) / 16 * 16;
        int totalDelayMs = 0;
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            totalDelayMs += decoder.getDelay(i);
        }
        // Example: 10 frames that last 1000 ms in total give 10 fps. Both Math.max calls prevent a
        // division by zero and keep the rate at least 1.
        int frameRate = Math.max(1, Math.round(1000f * decoder.getFrameCount() / Math.max(1, totalDelayMs)));
        MediaFormat format = MediaFormat.createVideoFormat(MIME, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        // This is 4 bits per pixel each second; 256 x 256 gives 262144 bps.
        format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 4);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        // One key frame is requested for each second of video.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        codec = MediaCodec.createEncoderByType(MIME);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        // The muxer is not started here; drain starts it once the encoder's output format is
        // known.
        muxer = new MediaMuxer(loader.config.dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    /**
     * Queues one frame (or, with a null frame, the end of stream) and writes what the encoder has
     * ready to the muxer.
     */
    private void encodeFrame(Bitmap frame, long timeUs, int flags) {
        int index;
        // While no input buffer is free, finished output is drained so the encoder can free one.
        while ((index = codec.dequeueInputBuffer(TIMEOUT_US)) < 0) {
            drain(false);
        }
        ByteBuffer input = codec.getInputBuffer(index);
        input.clear();
        int size = 0;
        if (frame != null) {
            byte[] yuv = toNv12(frame);
            input.put(yuv);
            size = yuv.length;
        }
        codec.queueInputBuffer(index, 0, size, timeUs, flags);
        // Any nonzero flags mean end of stream here, so drain then waits for the final buffer.
        drain(flags != 0);
    }

    /**
     * Moves encoded samples to the muxer; at the end of stream it waits until the encoder
     * reports its last buffer.
     */
    private void drain(boolean endOfStream) {
        while (true) {
            // Before end of stream this only polls; it never waits.
            int index = codec.dequeueOutputBuffer(info, endOfStream ? TIMEOUT_US : 0);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // At end of stream the loop keeps waiting until the buffer flagged end of stream
                // arrives.
                if (!endOfStream) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The output format carries the codec's parameter sets, so the track is added now.
                track = muxer.addTrack(codec.getOutputFormat());
                // writeSampleData is only valid after start, and no sample can reach the muxer
                // before this branch.
                muxer.start();
            } else if (index >= 0) {
                ByteBuffer output = codec.getOutputBuffer(index);
                // Codec config data already went to the muxer with the output format.
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                    // Position and limit mark exactly the encoded bytes inside the buffer.
                    output.position(info.offset);
                    output.limit(info.offset + info.size);
                    muxer.writeSampleData(track, output, info);
                }
                codec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    /**
     * Scales the frame to the video size (nearest pixel) and converts it to NV12: the Y plane,
     * then interleaved U and V for each 2x2 block (BT.601).
     */
    private byte[] toNv12(Bitmap frame) {
        int srcWidth = frame.getWidth();
        int srcHeight = frame.getHeight();
        int[] argb = new int[srcWidth * srcHeight];
        frame.getPixels(argb, 0, srcWidth, 0, 0, srcWidth, srcHeight);
        // NV12 needs 1.5 bytes per pixel. For 256 x 256 that is 65536 Y bytes plus 32768 UV bytes.
        byte[] yuv = new byte[width * height * 3 / 2];
        int uvStart = width * height;
        for (int y = 0; y < height; y++) {
            // Nearest row: with 100 source rows and 256 video rows, y = 128 reads source row 128 *
            // 100 / 256 = 50.
            int row = y * srcHeight / height * srcWidth;
            for (int x = 0; x < width; x++) {
                int color = argb[row + x * srcWidth / width];
                int r = (color >> 16) & 0xff;
                int g = (color >> 8) & 0xff;
                int b = color & 0xff;
                // Y ranges from 16 to 235: black gives 16 and white gives (219 * 255 + 128 >> 8) +
                // 16 = 235.
                yuv[y * width + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((y & 1) == 0 && (x & 1) == 0) {
                    // One U and V pair is stored per 2x2 block, taken from its top-left pixel.
                    // Each UV row holds width bytes.
                    int uv = uvStart + (y / 2) * width + x;
                    yuv[uv] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    yuv[uv + 1] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
        return yuv;
    }

    /**
     * Either object may be null if setup failed before it was created.
     */
    private void release() {
        if (codec != null) {
            codec.release();
        }
        // release also stops a muxer that was started.
        if (muxer != null) {
            muxer.release();
        }
    }

    /**
     * Gives the GIF decoder plain new bitmaps and arrays.
     */
    private static final class FrameProvider implements GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
            bitmap.recycle();
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        /**
         * Arrays are left to the garbage collector.
         */
        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
