// Stand-in for VectorChildFinder (com.devs.vectorchildfinder, served only by JitPack): inflates a vector
// drawable resource into the ImageView and finds its paths by name, so a path's fill colour can be changed.
package com.devs.vectorchildfinder;

import android.content.Context;
import android.widget.ImageView;

public class VectorChildFinder {
    private final VectorDrawableCompat vectorDrawable;

    /** Throws Resources.NotFoundException when vectorRes is no XML resource. */
    public VectorChildFinder(Context context, int vectorRes, ImageView imageView) {
        vectorDrawable = VectorDrawableCompat.create(context.getResources(), vectorRes);
        imageView.setImageDrawable(vectorDrawable);
    }

    public VectorDrawableCompat.VFullPath findPathByName(String name) {
        return vectorDrawable.findPath(name);
    }
}
