package com.evnonex.gifhoardingframes;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Image filters for the effects gallery. Each returns a new ARGB_8888 bitmap of the source's size
 * and leaves the source untouched; channels are clamped to 0..255 and alpha is kept.
 */
public class Effects {

    private static int[] pixelsOf(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        // One int per pixel in row-major order with stride w, so pixel (x, y) sits at index y * w
        // + x.
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        return pixels;
    }

    private static Bitmap bitmapOf(Bitmap src, int[] pixels) {
        int w = src.getWidth();
        int h = src.getHeight();
        // Always ARGB_8888, whatever the source's config, so alpha written by the filters is kept.
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private static int clamp(int value) {
        // Brings rule results back into 0..255: brightness on 220 gives 280, which becomes 255;
        // contrast on 10 gives -49, which becomes 0.
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }

    /** A rule for one colour channel's value. */
    private interface ChannelRule {
        int apply(int value);
    }

    /**
     * applies one rule to the red, green and blue of every pixel, clamping its result
     */
    private static Bitmap mapChannels(Bitmap src, ChannelRule rule) {
        int[] p = pixelsOf(src);
        for (int i = 0; i < p.length; i++) {
            int c = p[i];
            // Color.argb packs the channels without masking, so each must already be in 0..255;
            // that is why every rule result is clamped.
            p[i] = Color.argb(Color.alpha(c), clamp(rule.apply(Color.red(c))), clamp(rule.apply(Color.green(c))), clamp(rule.apply(Color.blue(c))));
        }
        return bitmapOf(src, p);
    }

    /**
     * luma = 0.299 r + 0.587 g + 0.114 b, written to all three channels
     */
    public static Bitmap doGreyscale(Bitmap src) {
        int[] p = pixelsOf(src);
        for (int i = 0; i < p.length; i++) {
            int c = p[i];
            // Integer weights out of 1000 sum to 1000, so y never exceeds 255 and needs no clamp;
            // e.g. (200, 100, 0) gives 118500 / 1000 = 118.
            int y = (299 * Color.red(c) + 587 * Color.green(c) + 114 * Color.blue(c)) / 1000;
            p[i] = Color.argb(Color.alpha(c), y, y, y);
        }
        return bitmapOf(src, p);
    }

    /**
     * each channel becomes 255 - channel
     */
    public static Bitmap doInvert(Bitmap src) {
        return mapChannels(src, x -> 255 - x);
    }

    /**
     * rotates every pixel's hue by 90 degrees, keeping saturation and value
     */
    public static Bitmap dohuefilter(Bitmap src) {
        int[] p = pixelsOf(src);
        float[] hsv = new float[3];
        for (int i = 0; i < p.length; i++) {
            Color.colorToHSV(p[i], hsv);
            // Wraps past 360: a hue of 300 becomes 30.
            hsv[0] = (hsv[0] + 90) % 360;
            p[i] = Color.HSVToColor(Color.alpha(p[i]), hsv);
        }
        return bitmapOf(src, p);
    }

    /**
     * adds 60 to each channel
     */
    public static Bitmap dobrightness(Bitmap src) {
        return mapChannels(src, x -> x + 60);
    }

    /**
     * stretches each channel away from 128 by a factor of 1.5: (x - 128) * 3 / 2 + 128
     */
    public static Bitmap docontrast(Bitmap src) {
        // Integer division truncates toward zero: 200 gives 72 * 3 / 2 + 128 = 236, and 0 gives
        // -64, which is clamped to 0.
        return mapChannels(src, x -> (x - 128) * 3 / 2 + 128);
    }

    /**
     * each channel is mixed half and half with the fully saturated colour of hue degree: (x + t) / 2
     */
    public static Bitmap dotint(Bitmap src, int degree) {
        // With degree 60 the tint is (255, 255, 0), so a red of 200 becomes (200 + 255) / 2 = 227;
        // a mean of two values in 0..255 needs no clamp.
        int t = Color.HSVToColor(new float[]{degree % 360, 1, 1});
        int tr = Color.red(t), tg = Color.green(t), tb = Color.blue(t);
        int[] p = pixelsOf(src);
        for (int i = 0; i < p.length; i++) {
            int c = p[i];
            p[i] = Color.argb(Color.alpha(c), (Color.red(c) + tr) / 2, (Color.green(c) + tg) / 2, (Color.blue(c) + tb) / 2);
        }
        return bitmapOf(src, p);
    }

    /**
     * box blur: each channel is the rounded mean of the (2 radius + 1)^2 neighbourhood, with
     * coordinates clamped at the edges; done as a horizontal then a vertical pass
     */
    public static Bitmap doblurimage(Bitmap src, int radius) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] p = pixelsOf(src);
        int[] rows = new int[p.length];
        int[] out = new int[p.length];
        // Adding n / 2 before dividing rounds to nearest: with radius 1, a sum of 256 gives (256 +
        // 1) / 3 = 85. A radius of 0 copies the colours.
        int n = 2 * radius + 1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 0, g = 0, b = 0;
                for (int k = -radius; k <= radius; k++) {
                    // Clamping the column repeats the edge pixel: with radius 1, x = 0 reads
                    // columns 0, 0 and 1.
                    int c = p[y * w + Math.min(w - 1, Math.max(0, x + k))];
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                }
                // Color.rgb makes this intermediate opaque; the second pass takes alpha from the
                // source pixel instead.
                rows[y * w + x] = Color.rgb((r + n / 2) / n, (g + n / 2) / n, (b + n / 2) / n);
            }
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 0, g = 0, b = 0;
                for (int k = -radius; k <= radius; k++) {
                    // Reads the horizontal results, not the source, so the two passes together
                    // average the full square.
                    int c = rows[Math.min(h - 1, Math.max(0, y + k)) * w + x];
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                }
                out[y * w + x] = Color.argb(Color.alpha(p[y * w + x]), (r + n / 2) / n, (g + n / 2) / n, (b + n / 2) / n);
            }
        }
        return bitmapOf(src, out);
    }

    /**
     * multiplies every pixel's saturation by 1.5, capped at 1
     */
    public static Bitmap dosaturation(Bitmap src) {
        int[] p = pixelsOf(src);
        float[] hsv = new float[3];
        for (int i = 0; i < p.length; i++) {
            Color.colorToHSV(p[i], hsv);
            hsv[1] = Math.min(1f, hsv[1] * 1.5f);
            p[i] = Color.HSVToColor(Color.alpha(p[i]), hsv);
        }
        return bitmapOf(src, p);
    }

    /**
     * each channel is rounded to the nearest multiple of bitOffset, capped at 255; e.g. with 60
     * the levels are 0, 60, 120, 180 and 240
     */
    public static Bitmap docolordepth(Bitmap src, int bitOffset) {
        return mapChannels(src, x -> (x + bitOffset / 2) / bitOffset * bitOffset);
    }
}
