/*
 * An ImageView tagged "9" whose image comes from Base64 text or SetBitmap; it can be shown or
 * hidden, and GetBitmap hands back the view's drawing cache.
 */
package aaron.android.footprinting.draggables;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

public class DraggableSelPlace extends ImageView {
    public DraggableSelPlace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraggableSelPlace(Context context, AttributeSet attrs, String strbase64) {
        super(context, attrs);
        setTag("9");
        setFocusable(true);
        setClickable(true);
        byte[] decodedString = Base64.decode(strbase64, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        setImageBitmap(decodedByte);
        setVisibility(View.VISIBLE);
    }

    /**
     * getDrawingCache returns null unless the cache is enabled or was built earlier; it is a
     * render of the view, not the Bitmap given to SetBitmap.
     */
    public Bitmap GetBitmap() {
        return this.getDrawingCache();
    }

    /**
     * Resets tag "9", focus and click so a view made by the two-argument constructor matches one
     * made from Base64.
     */
    public void SetBitmap(Bitmap img) {
        setTag("9");
        setFocusable(true);
        setClickable(true);
        setImageBitmap(img);
        setVisibility(View.VISIBLE);
    }

    public void SetImageOn() {
        setVisibility(View.VISIBLE);
    }

    public void SetImageOff() {
        setVisibility(View.INVISIBLE);
    }
}
