/*
 * Fades a view found by id in the given activity. The first and third methods load R.anim.alpha,
 * the second R.anim.alphanone. Each one resets the loaded animation, clears whatever animation the
 * view already has, and starts the new one. If the id matches no view, nothing happens.
 */
package aaron.android.footprinting.library;

import aaron.android.footprinting.R;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class Fader {

    public static void runAlphaAnimation(Activity activity, int resourceId){

        Animation alphaAnimation = null;
        alphaAnimation =  AnimationUtils.loadAnimation(activity, R.anim.alpha);

        if(alphaAnimation == null){ return; }

        // Rewinds the animation so it plays from its first frame.
        alphaAnimation.reset();

        View viewToLoad = activity.findViewById(resourceId);

        if (viewToLoad != null) {
            // Drops any animation still attached to the view so only the new one runs.
            viewToLoad.clearAnimation();
            viewToLoad.startAnimation(alphaAnimation);
        }
    }

    //RUN ALPHA ANIMATION - HIDE VIEW
    public static void runAlphaAnimationHide(Activity activity, int resourceId){

        Animation alphaAnimation = null;
        alphaAnimation =  AnimationUtils.loadAnimation(activity, R.anim.alphanone);

        if(alphaAnimation == null){ return; }

        alphaAnimation.reset();

        View viewToLoad = activity.findViewById(resourceId);

        if (viewToLoad != null) {
            viewToLoad.clearAnimation();
            viewToLoad.startAnimation(alphaAnimation);
        }
    }

    public static void runAlphaAnimationImage(Activity activity, int resourceId){

        Animation alphaAnimation = null;
        alphaAnimation =  AnimationUtils.loadAnimation(activity, R.anim.alpha);

        if(alphaAnimation == null){ return; }

        alphaAnimation.reset();

        // The id must name an ImageView: the generic findViewById casts its result, so any other
        // view type throws ClassCastException here.
        ImageView viewToLoad = activity.findViewById(resourceId);

        if (viewToLoad != null) {
            viewToLoad.clearAnimation();
            viewToLoad.startAnimation(alphaAnimation);
        }
    }
}
