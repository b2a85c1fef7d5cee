/*
 * Decodes an image file downsampled by a power of two toward a 72-pixel limit, and deletes a file
 * by directory and name.
 */
package aaron.android.footprinting.library;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageMethods {

    //RESIZING CODE
    public static Bitmap decodeFile(File f){
        Bitmap b = null;
        try {
            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // First pass fills only outWidth and outHeight, with no pixel memory allocated.
            o.inJustDecodeBounds = true;

            FileInputStream fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();

            int IMAGE_MAX_SIZE=72;

            int scale=1;
            // Doubles the sample size while both sides stay at least 72 after one more halving.
            // For 1000x800 the scale goes 1, 2, 4, 8 and stops because 1000/8/2 = 62 is under 72,
            // which gives about 125x100.
            while(o.outWidth/scale/2>=IMAGE_MAX_SIZE && o.outHeight/scale/2>=IMAGE_MAX_SIZE)
                scale*=2;

            //Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize=scale;
            fis = new FileInputStream(f);
            b = BitmapFactory.decodeStream(fis, null, o2);
            fis.close();

        } catch (IOException e) {}
        // An IOException, such as a missing file, leaves b null and returns it.
        return b;
    }

    //DELETE FILE BY FILENAME
    public void deleteFile(String directory, String fileName){

        try{
            // The two strings are joined as they are, so directory must end with a separator.
            File file = new File(directory + fileName);
            file.delete();
        }catch(Exception e){
        }
    }
}
