// Stand-in for VectorChildFinder's VectorDrawableCompat (com.devs.vectorchildfinder, served only by JitPack):
// a small vector drawable that parses the <vector> XML itself and fills its <path>s (name, pathData, fillColor).
// Groups' transforms, strokes and alpha are not drawn.
package com.devs.vectorchildfinder;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VectorDrawableCompat extends Drawable {
    private static final int[] ATTRS = {android.R.attr.name, android.R.attr.width, android.R.attr.height,
            android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.viewportWidth, android.R.attr.viewportHeight};

    static {
        Arrays.sort(ATTRS);
    }

    private final List<VFullPath> paths = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int width;
    private int height;
    private float viewportWidth = 1f;
    private float viewportHeight = 1f;

    /**
     * In the library, create logs a parser error and returns null, and a vector with no positive
     * viewportWidth or viewportHeight ends the same way. This stub returns the drawable as far as
     * it was parsed, and uses the width and height for a missing viewport.
     */
    public static VectorDrawableCompat create(Resources resources, int vectorRes) {
        VectorDrawableCompat drawable = new VectorDrawableCompat();
        XmlResourceParser parser = resources.getXml(vectorRes);
        try {
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                TypedArray a = resources.obtainAttributes(parser, ATTRS);
                if ("vector".equals(parser.getName())) {
                    drawable.width = (int) a.getDimension(index(android.R.attr.width), 0);
                    drawable.height = (int) a.getDimension(index(android.R.attr.height), 0);
                    drawable.viewportWidth = a.getFloat(index(android.R.attr.viewportWidth), drawable.width);
                    drawable.viewportHeight = a.getFloat(index(android.R.attr.viewportHeight), drawable.height);
                } else if ("path".equals(parser.getName())) {
                    String pathData = a.getString(index(android.R.attr.pathData));
                    Path path = pathData != null ? PathParser.createPathFromPathData(pathData) : new Path();
                    drawable.paths.add(new VFullPath(drawable, a.getString(index(android.R.attr.name)), path,
                            a.getColor(index(android.R.attr.fillColor), 0)));
                }
                a.recycle();
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("VectorDrawableCompat", "parser error", e);
        } finally {
            parser.close();
        }
        return drawable;
    }

    private static int index(int attr) {
        return Arrays.binarySearch(ATTRS, attr);
    }

    VFullPath findPath(String name) {
        for (VFullPath path : paths) {
            if (name.equals(path.name)) {
                return path;
            }
        }
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.scale(bounds.width() / viewportWidth, bounds.height() / viewportHeight);
        for (VFullPath path : paths) {
            paint.setColor(path.fillColor);
            canvas.drawPath(path.path, paint);
        }
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class VFullPath {
        private final Drawable owner;
        private final String name;
        private final Path path;
        private int fillColor;

        VFullPath(Drawable owner, String name, Path path, int fillColor) {
            this.owner = owner;
            this.name = name;
            this.path = path;
            this.fillColor = fillColor;
        }

        public void setFillColor(int fillColor) {
            this.fillColor = fillColor;
            owner.invalidateSelf();
        }
    }
}
