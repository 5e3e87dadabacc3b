/*
 * Produces a QR code bitmap from a string and shares such a bitmap as an image message.
 * generateQRCode returns null on encoding failure, and sendQrMms checks for that null first.
 * sendQrMms writes the PNG into the app cache and exposes it through a FileProvider URI. It then
 * opens a share chooser carrying the image, the text and the recipient number.
 */
package bralenor.homein.Util.Helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class QrImgHelper {

    // QrCode 이미지 비트맵 생성
    @Nullable
    public static Bitmap generateQRCode(String qrContent) {
        BarcodeEncoder encoder = new BarcodeEncoder();
        try {
            // The bitmap is always 400 by 400 pixels, whatever the content length.
            Bitmap bitmap = encoder.encodeBitmap(
                    qrContent, BarcodeFormat.QR_CODE, 400, 400
            );
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace(); // 예외처리 상세
            Log.e(QrImgHelper.class.getName(), "WriterException");
            return null;
        }
    }

    public static void sendQrMms(Context context, String phone, Bitmap qrBitmap, String text) {
        if (qrBitmap == null) {
            Log.e(QrImgHelper.class.getName(), "QR Bitmap is null");
            return;
        }
        try {
            // QR 이미지 저장
            File cacheDir = new File(context.getCacheDir(), "qr_mms");
            if (!cacheDir.exists()) cacheDir.mkdirs();

            // The file name is fixed, so each call overwrites the image written by the previous
            // one.
            File imageFile = new File(cacheDir, "qr.png");
            FileOutputStream fos = new FileOutputStream(imageFile);
            qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();

            // Uri 발급
            Uri imageUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".fileprovider",
                    imageFile
            );

            // MMS 실행
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra("address", phone);
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // The read grant lets the chosen app open the content URI. The authority above must
            // match a FileProvider declared as the package name plus ".fileprovider", or
            // getUriForFile throws and the generic catch logs it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            context.startActivity(Intent.createChooser(intent, "Send MMS"));
            Log.i(QrImgHelper.class.getName(), "MMS with QR sent to " + phone);

        } catch (IOException e) {
            // Failures are only logged, so the caller gets no signal about whether the chooser
            // opened.
            Log.e(QrImgHelper.class.getName(), "Failed to save QR image", e);
        } catch (Exception e) {
            Log.e(QrImgHelper.class.getName(), "MMS send error", e);
        }
    }

}
