/*
 * An ImageView whose three-argument constructor decodes Base64 text into a bitmap and displays it;
 * focus and click are enabled only by that constructor.
 */
package aaron.android.footprinting.draggables;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Base64;
import android.widget.ImageView;

public class DraggableGroup extends ImageView {
    public DraggableGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraggableGroup(Context context, AttributeSet attrs, String strbase64) {
        super(context, attrs);
        setFocusable(true);
        setClickable(true);
        // Bad Base64 throws IllegalArgumentException here, so the view is never built.
        byte[] decodedString = Base64.decode(strbase64, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        setImageBitmap(decodedByte);
    }
}
