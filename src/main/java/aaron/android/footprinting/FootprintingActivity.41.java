package aaron.android.footprinting;

import aaron.android.footprinting.draggables.DraggableFriend;
import aaron.android.footprinting.draggables.DraggablePlace;
import aaron.android.footprinting.library.AppState;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Objects;

/**
 * Builds the composite widgets shown over the map. Every size and margin is given in dp and
 * converted to pixels as dp * density * appState.GetResizeScreenMultiplier(), truncated to int.
 * For example, 66 dp at density 2.0 with multiplier 1.5 gives 198 px.
 */
public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {

    /**
     * Must be set before any tableMethods_ builder runs. If it is null, the first size computation
     * throws inside the try, and the builder returns null.
     */
    public AppState appState;

    /**
     * Creates the image frame for draggable place on the map
     *
     * @param frame      the frame of the image
     * @param id         id
     * @param data       data image
     * @param name       name of the place
     * @param placeParam start margin of the image
     * @return the layout holding the place image, or null on failure
     */

    public RelativeLayout tableMethods_getImageFramePlace(final int frame, final int id, String data, String name, int placeParam) {

        // Any exception, including malformed Base64 in data, ends the animation state, is logged,
        // and makes the method return null, so callers must handle a null layout. Data that is
        // valid Base64 but not a decodable image does not throw. BitmapFactory returns null, and
        // the image view is left empty.
        try {
            RelativeLayout relativeLayout = new RelativeLayout(this);

            ImageView imageView = new ImageView(this);
            // The image, the draggable view above it and the frame are laid out relative to the
            // same start margin, so changing one offset means changing the others to keep them
            // aligned.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (66 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()), (int) (66 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layoutParams.setMarginStart((int) (placeParam * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layoutParams.topMargin = (int) (23 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
            imageView.setLayoutParams(layoutParams);
            // Set the object's type + id
            String getAdditionalName = Integer.toString(2);
            // Set the object's type + id
            imageView.setTag(getAdditionalName + id);
            //get byte from data

            byte[] imageBuffer = Base64.decode(data, Base64.DEFAULT);
            //Generate the bitmap
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(imageBuffer, 0, imageBuffer.length));
            // add imageView to the widget
            relativeLayout.addView(imageView);

            // This sits at exactly the image's position and size, so touches on the picture reach
            // the draggable view, which carries the same tag as the image.
            DraggablePlace place = new DraggablePlace(this, null, name);
            RelativeLayout.LayoutParams layoutParamsplace = new RelativeLayout.LayoutParams((int) (66 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()), (int) (66 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layoutParamsplace.setMarginStart((int) (placeParam * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layoutParamsplace.topMargin = (int) (23 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
            place.setLayoutParams(layoutParamsplace);
            // Set the object's type + id
            place.setTag(getAdditionalName + id);
            // Places use the same touch listener as friends; the tag prefix is what tells them
            // apart.
            place.setOnTouchListener(new FriendTouchListener());
            relativeLayout.addView(place);

            // The frame is 4 dp larger and starts 2 dp earlier on both axes, giving a 2 dp border
            // on every side. With placeParam 10 the image spans 10 to 76 dp and the frame spans 8
            // to 78 dp.
            ImageView imageViewFriendFrame = new ImageView(this);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams((int) (70 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()), (int) (70 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layoutParams1.setMarginStart((int) ((placeParam - 2) * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layoutParams1.topMargin = (int) (21 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
            imageViewFriendFrame.setLayoutParams(layoutParams1);
            imageViewFriendFrame.setBackgroundResource(frame);

            // Children of a RelativeLayout are drawn in the order they are added, so the frame
            // goes last to sit on top of the image edges.
            relativeLayout.addView(imageViewFriendFrame);
            return relativeLayout;
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
            return null;
        }
    }

    /**
     * Same layout as the place builder, but with a DraggableFriend and the tag prefix "1" instead
     * of "2". For id 45 the tag is "145".
     */
    public RelativeLayout tableMethods_getImageFrameFriend(final int frame, final int id, String data, String name, int friendParam) {

        try {
            RelativeLayout relativeLayout = new RelativeLayout(this);

            // The type prefix is a single digit, so the first character of a tag gives the type
            // and the rest is the id.
            ImageView imageView = new ImageView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (66 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()), (int) (66 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layoutParams.setMarginStart((int) (friendParam * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layoutParams.topMargin = (int) (23 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
            imageView.setLayoutParams(layoutParams);
            // Set the object's type + id
            String getAdditionalName = Integer.toString(1);
            // Set the object's type + id
            imageView.setTag(getAdditionalName + id);
            //get byte from data

            byte[] imageBuffer = Base64.decode(data, Base64.DEFAULT);
            //Generate the bitmap
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(imageBuffer, 0, imageBuffer.length));
            // add imageView to the widget
            relativeLayout.addView(imageView);

            DraggableFriend friend = new DraggableFriend(this, null, name);
            RelativeLayout.LayoutParams layoutParamsfriend = new RelativeLayout.LayoutParams((int) (66 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()), (int) (66 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layoutParamsfriend.setMarginStart((int) (friendParam * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layoutParamsfriend.topMargin = (int) (23 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
            friend.setLayoutParams(layoutParamsfriend);
            // Set the object's type + id
            friend.setTag(getAdditionalName + id);
            friend.setOnTouchListener(new FriendTouchListener());
            relativeLayout.addView(friend);

            ImageView imageViewFriendFrame = new ImageView(this);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams((int) (70 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()), (int) (70 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layoutParams1.setMarginStart((int) ((friendParam - 2) * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layoutParams1.topMargin = (int) (21 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
            imageViewFriendFrame.setLayoutParams(layoutParams1);
            imageViewFriendFrame.setBackgroundResource(frame);

            relativeLayout.addView(imageViewFriendFrame);
            return relativeLayout;
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
            return null;
        }
    }

    /**
     * Larger variant of the friend frame: a 74 dp image inside an 80 dp frame that starts 3 dp
     * earlier on both axes, for a 3 dp border instead of 2.
     */
    public RelativeLayout tableMethods_getImageFrameFriendWithPadding(final int frame, final int id, String data, String name, int friendParam) {

        try {
            RelativeLayout relativeLayout = new RelativeLayout(this);

            ImageView imageView = new ImageView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (74 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()), (int) (74 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            // Set the object's type + id
            String getAdditionalName = Integer.toString(1);
            layoutParams.setMarginStart((int) (friendParam * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layoutParams.topMargin = (int) (26 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
            imageView.setLayoutParams(layoutParams);
            // Set the object's type + id
            imageView.setTag(getAdditionalName + id);
            //get byte from data
            byte[] imageBuffer = Base64.decode(data, Base64.DEFAULT);
            //Generate the bitmap
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(imageBuffer, 0, imageBuffer.length));
            // add imageView to the widget
            relativeLayout.addView(imageView);

            // Matches the image's 74 dp size and 26 dp top margin so the draggable view covers it
            // exactly.
            DraggableFriend friend = new DraggableFriend(this, null, name);
            RelativeLayout.LayoutParams layoutParamsfriend = new RelativeLayout.LayoutParams((int) (74 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()), (int) (74 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layoutParamsfriend.setMarginStart((int) (friendParam * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layoutParamsfriend.topMargin = (int) (26 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
            friend.setLayoutParams(layoutParamsfriend);
            // Set the object's type + id
            friend.setTag(getAdditionalName + id);
            friend.setOnTouchListener(new FriendTouchListener());
            relativeLayout.addView(friend);

            ImageView imageViewFriendFrame = new ImageView(this);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams((int) (80 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()), (int) (80 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layoutParams1.setMarginStart((int) ((friendParam - 3) * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layoutParams1.topMargin = (int) (23 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
            imageViewFriendFrame.setLayoutParams(layoutParams1);
            imageViewFriendFrame.setBackgroundResource(frame);

            relativeLayout.addView(imageViewFriendFrame);
            return relativeLayout;
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
            return null;
        }
    }

    /**
     * Here id is used as the image size in dp and type as the top margin in dp. getAlpha is not
     * applied to any view; it only decides whether the overlay is added.
     */
    public RelativeLayout tableMethods_getImageFrameFriendByBitmap(final int frame, final int id, String data, int friendParam, int type, int getAlpha) {

        try {
            RelativeLayout relativeLayout = new RelativeLayout(this);

            ImageView imageView = new ImageView(this);
            // The frame is the image size plus one scaled dp on each side. The one-dp step is
            // truncated on its own and reused, so the border is the same whole number of pixels on
            // all sides. With id 30, density 2 and multiplier 1, the image is 60 px and the frame
            // is 60 + 2 * 2 = 64 px.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (id * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()) + (int) (1 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()) * 2, (int) (id * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()) + (int) (1 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()) * 2);
            // Shifts the frame back by the same truncated one-dp step so the image sits centred
            // inside it. With friendParam 10 at density 2, the image starts at 20 px and the frame
            // at 18 px.
            layoutParams.setMarginStart((int) (friendParam * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier() - (int) (1 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier())));
            layoutParams.topMargin = (int) (type * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier() - (int) (1 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));

            imageView.setLayoutParams(layoutParams);
            // Unlike the other builders, the frame is added first, so the picture is drawn over
            // the frame's interior.
            imageView.setImageResource(frame);
            relativeLayout.addView(imageView);

            // No tag or touch listener is set here, so this widget is display-only.
            ImageView imageViewFriend = new ImageView(this);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams((int) (id * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()), (int) (id * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layoutParams1.setMarginStart((int) (friendParam * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layoutParams1.topMargin = (int) (type * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
            imageViewFriend.setLayoutParams(layoutParams1);

            byte[] imageBuffer = Base64.decode(data, Base64.DEFAULT);
            //Generate the bitmap
            imageViewFriend.setImageBitmap(BitmapFactory.decodeByteArray(imageBuffer, 0, imageBuffer.length));
            relativeLayout.addView(imageViewFriend);

            // Cover the image when it is not fully opaque
            if (getAlpha < 255) {
                // The overlay uses the frame's bounds and is added last, so it covers both the
                // frame and the picture. An alpha of 255 or more adds no overlay.
                ImageView imageViewOpaque = new ImageView(this);
                RelativeLayout.LayoutParams layoutParamsOpaque = new RelativeLayout.LayoutParams((int) (id * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()) + (int) (1 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()) * 2, (int) (id * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()) + (int) (1 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()) * 2);
                layoutParamsOpaque.setMarginStart((int) (friendParam * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier() - (int) (1 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier())));
                layoutParamsOpaque.topMargin = (int) (type * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier() - (int) (1 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
                imageViewOpaque.setLayoutParams(layoutParamsOpaque);

                // The frame resource picks the overlay drawable, so a new frame drawable needs a
                // matching check here if it needs its own overlay.
                if (frame == R.drawable.meeting_friend_frame_39) {
                    imageViewOpaque.setImageResource(R.drawable.widget_image_friend_opaque);
                } else {
                    imageViewOpaque.setImageResource(R.drawable.widget_image_opaque);
                }
                relativeLayout.addView(imageViewOpaque);
            }

            return relativeLayout;
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
            return null;
        }
    }

    /**
     * Fixed-size group variant: a 30 dp image at a 5 dp top margin, with a one-dp frame border
     * computed the same way as in the bitmap builder.
     */
    public RelativeLayout tableMethods_getImageFrameGroupFriendByBitmap(final int frame, final int id, String data, int friendParam) {

        try {
            RelativeLayout relativeLayout = new RelativeLayout(this);

            ImageView imageView = new ImageView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (30 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()) + (int) (1 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()) * 2, (int) (30 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()) + (int) (1 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()) * 2);
            layoutParams.setMarginStart((int) (friendParam * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier() - (int) (1 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier())));
            layoutParams.topMargin = (int) (5 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier() - (int) (1 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(frame);
            // Forces the frame to full opacity regardless of the drawable's own alpha.
            imageView.setImageAlpha(255);
            relativeLayout.addView(imageView);

            ImageView imageViewFriend = new ImageView(this);
            RelativeLayout.LayoutParams layoutParamsImg = new RelativeLayout.LayoutParams((int) (30 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()), (int) (30 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layoutParamsImg.setMarginStart((int) (friendParam * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layoutParamsImg.topMargin = (int) (5 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
            imageViewFriend.setLayoutParams(layoutParamsImg);

            byte[] imageBuffer = Base64.decode(data, Base64.DEFAULT);
            //Generate the bitmap
            imageViewFriend.setImageBitmap(BitmapFactory.decodeByteArray(imageBuffer, 0, imageBuffer.length));
            // Group members use the tag prefix "3", and the touch listener goes on the image
            // itself because no draggable view is created.
            String getAdditionalName = Integer.toString(3);

            // Set the object's type + id
            imageViewFriend.setTag(getAdditionalName + id);
            imageViewFriend.setOnTouchListener(new FriendTouchListener());
            // Keeps the picture fully opaque no matter what alpha the decoded bitmap carries.
            imageViewFriend.setImageAlpha(255);
            relativeLayout.addView(imageViewFriend);


            return relativeLayout;
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
            return null;
        }
    }
}
