/*
 * Holds static image defaults for Glide requests: a shared circle-crop transformation and colour
 * drawables for placeholders and covers. The colours are read through AppResources when the class
 * first loads. The transformation's constructor needs MeiApplication.instance at that same moment.
 * So the class must not be touched before the application is set up.
 */
package tv.lanlelia.fitness.application.configuration.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.application.MeiApplication;
import tv.lanlelia.fitness.util.AppResources;

/**
 * The image defaults the screens share: the round crop of avatars, the cover shown while a cover
 * loads or when it fails, and the plain window background behind a video.
 */
public final class GlideDefaults {

    /**
     * One instance serves every request; the transformation keeps no per-image state.
     */
    public static final BitmapTransformation CIRCLE_TRANSFORMATION = new CircleTransformation();

    /**
     * One drawable, built at class load and shared by every caller.
     */
    public static final Drawable PLACEHOLDER = new ColorDrawable(AppResources.getColor(R.color.page_background));

    private GlideDefaults() {
    }

    /**
     * Builds a new drawable on each call, so each caller gets its own instance.
     */
    public static Drawable getDefaultCover() {
        return new ColorDrawable(AppResources.getColor(R.color.surface));
    }

    /**
     * Crops the middle square of the image and keeps the circle inside it.
     */
    private static final class CircleTransformation extends BitmapTransformation {

        CircleTransformation() {
            super(MeiApplication.instance);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // Example: a 300x200 source gives size 200 and a shift of -50 on x and 0 on y. The
            // middle 200x200 square is then drawn as a circle of radius 100 centred at (100, 100).
            // The output size comes from the source, not from outWidth or outHeight.
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            // The pool had no bitmap of that size and config, so a new one is made.
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            float radius = size / 2f;
            new Canvas(result).drawCircle(radius, radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide keys cached results by this id. Every instance returns the same id, so they
            // share cached results.
            return CircleTransformation.class.getName();
        }
    }
}
