/*
 * Writes Base64 strings back out as files in the public Downloads folder, or decodes them to an
 * in-memory Bitmap. Image data is decoded to a Bitmap and re-compressed as PNG into a temp file
 * named from a caller-given number and the current time. That file is exposed through a
 * FileProvider Uri whose authority is the package name plus .provider. PDF data is written byte
 * for byte to a similarly named temp file. Each public method catches any exception, logs it and
 * returns null, so callers must check for null.
 */
package com.talnorix.oficinavirtual.util.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MediaUtils {

    public Uri getLocalBitmapUri(Context context, String img, String nroEmpresa) {
        try {
            // DEFAULT accepts input with or without line breaks, so NO_WRAP strings decode too;
            // malformed Base64 throws IllegalArgumentException, which the catch below turns into
            // null.
            byte[] bytes=  Base64.decode(img, Base64.DEFAULT);
            // If the bytes are not a decodable image, bmp is null and the method returns null.
            Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bmp == null) return null;
            // When the Downloads directory is unavailable this is null, and the FileOutputStream
            // constructor then throws NullPointerException, which ends in the catch and a null
            // return.
            File imagenFile = createImageFile(nroEmpresa);
            FileOutputStream fos = new FileOutputStream(imagenFile);
            // PNG is lossless, so the quality value of 90 is ignored.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
            // The authority must match a FileProvider declared with that name, otherwise
            // getUriForFile throws IllegalArgumentException and null is returned.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", imagenFile);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private File createImageFile(String nroEmpresa) throws IOException {
        // Crear el archivo temporal en la carpeta de descargas
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // The pattern yields a 15-character second-level stamp; createTempFile still appends
        // random digits, so two calls in the same second get distinct files.
        String imageFileName = nroEmpresa + "_" + timestamp;
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        if (storageDir != null) {
            // createTempFile creates the empty file on disk, named PNG_ then the number, the
            // stamp, random digits and .png.
            return File.createTempFile(
                    "PNG_" + imageFileName + "_",  /* prefijo */
                    ".png",         /* sufijo */
                    storageDir      /* directorio */
            );
        }
        return null;
    }

    public Bitmap getLocalBitmap(String img) {
        try {
            byte[] bytes=  Base64.decode(img, Base64.DEFAULT);
            // An undecodable image gives null here without throwing; only a Base64 error reaches
            // the catch.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public File downloadPdfFromBase64(String fileStream, String nroSum, Context context) {
        try {
            // Decodificar el string Base64 en un array de bytes
            byte[] fileBytes = Base64.decode(fileStream, Base64.DEFAULT);

            // Crear el archivo PDF en la carpeta de descargas
            File imageFile = createPdfFile(nroSum);

            FileOutputStream fos = null;

            // Escribir el array de bytes en el archivo PDF
            try {
                // createPdfFile may have returned null, which makes this constructor throw; the
                // finally still closes any stream that opened before the exception reaches the
                // outer catch.
                fos = new FileOutputStream(imageFile);
                fos.write(fileBytes);
                fos.flush();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return imageFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private File createPdfFile(String nroSum) throws IOException {
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String documentFileName = nroSum + "_" + timestamp;
        // The resulting file name is Nro_Sum_, the number, the stamp, random digits and .pdf.
        String imageFileName = "Nro_Sum_" + documentFileName;
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        if (storageDir != null) {
            return File.createTempFile(
                    imageFileName + "_",  /* prefijo */
                    ".pdf",         /* sufijo */
                    storageDir      /* directorio */
            );
        }
        return null;
    }

    /**
     * Follows the same steps as downloadPdfFromBase64 and differs only in the file name, which
     * also carries xMonth.
     */
    public File downloadPdfXMonthFromBase64(String fileStream, String nroSum, String xMonth, Context context) {
        try {
            // Decodificar el string Base64 en un array de bytes
            byte[] fileBytes = Base64.decode(fileStream, Base64.DEFAULT);

            // Crear el archivo PDF en la carpeta de descargas
            File imageFile = createPdfFilexMonth(nroSum, xMonth);

            FileOutputStream fos = null;

            // Escribir el array de bytes en el archivo PDF
            try {
                fos = new FileOutputStream(imageFile);
                fos.write(fileBytes);
                fos.flush();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return imageFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private File createPdfFilexMonth(String nroSum, String xMonth) throws IOException {
        // Crear el archivo temporal en la carpeta de descargas
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // xMonth goes between the number and the stamp; for example, nroSum 123 and xMonth 05 give
        // the prefix Nro_Sum_123_05_ followed by the stamp.
        String documentFileName = nroSum + "_" + xMonth + "_" + timestamp;
        String imageFileName = "Nro_Sum_" + documentFileName;
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        if (storageDir != null) {
            return File.createTempFile(
                    imageFileName + "_",  /* prefijo */
                    ".pdf",         /* sufijo */
                    storageDir      /* directorio */
            );
        }
        return null;
    }
}
