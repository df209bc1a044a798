// Stand-in for B4A's ImageView: Gravity.FILL stretches the bitmap over the view.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected ImageView create(Context context) {
        return new ImageView(context);
    }

    public void setBitmap(Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    public void setGravity(int gravity) {
        view.setScaleType(gravity == Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER);
    }
}
