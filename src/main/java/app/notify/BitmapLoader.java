/*
 * Downloads an image from a URL string, decodes it and resizes it to 700 by 350 pixels, returning
 * null rather than throwing on any failure. INSTANCE serves as a one-argument Kotlin function from
 * String to Bitmap.
 */
package app.notify;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BitmapLoader extends Lambda<Bitmap> implements Function1<String, Bitmap> {
   public static final BitmapLoader INSTANCE = new BitmapLoader();

   public BitmapLoader() {
      super(1);
   }

   @Override
   public final Bitmap invoke(String url) {
      Intrinsics.checkParameterIsNotNull(url, "url");
      URL imageUrl = null;

      Bitmap result;
      try {
         imageUrl = new URL(url);
      } catch (MalformedURLException e) {
         e.printStackTrace();
      }

      try {
         // A malformed URL leaves imageUrl null; the else branch then throws, and the catch turns
         // that into a null result.
         if (imageUrl != null) {
            InputStream inputStream = imageUrl.openConnection().getInputStream();
            Bitmap bmp;
            try {
               bmp = BitmapFactory.decodeStream(inputStream);
            } finally {
               inputStream.close();
            }
            if (bmp != null) {
               // createScaledBitmap ignores the aspect ratio, so a 400 by 400 image comes out
               // stretched to 700 by 350.
               result = Bitmap.createScaledBitmap(bmp, 700, 350, true);
            } else {
               result = null;
            }

            return result;
         } else {
            Intrinsics.throwNpe();
            throw null;
         }
      } catch (Exception e) {
         Log.v("BitmapException", "" + e);
         result = null;
         return result;
      }
   }
}
