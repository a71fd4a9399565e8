package com.talnorix.oficinavirtual.util.media;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.InputStream;

/**
 * Encodes files as single-line Base64 strings. The two encode methods return the string directly.
 * The process methods return an EncoderResult: FileEncoder holds the encoded string, and Error
 * holds a message when the file cannot be opened or its type is not handled. processDocument picks
 * image or PDF handling from the MIME type reported by the ContentResolver.
 */
public interface FileEncoderInterface {

    /**
     * Convierte una stream a string
     *
     * @param iS (InputStream) - stream del file
     * @return String - stream convertido a string
     */
    String encodeStream(InputStream iS);

    /**
     * Comprime una imagen en el formato especificado
     *
     * @param iS (InputStream) stream de imagen
     * @param compressFormat (Bitmap.CompressFormat) formato a comprimir la imagen
     * @param quality niveles de compresion
     * @return String - stream convertido a string
     */
    String compressAndEncodeImage(InputStream iS, Bitmap.CompressFormat compressFormat, int quality);

    /**
     * Procesa una imagen y la convierte a String
     *
     *
     * @param imagePath (Uri) ruta de la imagen
     * @param contentResolver (ContentResolver)
     * @param cf (Bitmap.CompressFormat) formato a comprimir la imagen
     * @return EncoderResult - resultado de la convercion, puede ser exitosa o errores
     */
    EncoderResult processImage(Uri imagePath, ContentResolver contentResolver, Bitmap.CompressFormat cf);

    /**
     * Procesa un pdf y la convierte a string
     *
     *
     * @param pdfPath (Uri) ruta del pdf
     * @param contentResolver (ContentResolver)
     * @return EncoderResult - resultado de la convercion, puede ser exitosa o errores
     */
    EncoderResult processPdf(Uri pdfPath, ContentResolver contentResolver);

    /**
     * Filtra las imagenes y pdf para su procesamiento
     *
     *
     * @param pathFile (Uri) ruta de la imagen o pdf
     * @param contentResolver (ContentResolver)
     * @return EncoderResult - resultado de la convercion, puede ser exitosa o errores
     */
    EncoderResult processDocument(Uri pathFile, ContentResolver contentResolver);
}
