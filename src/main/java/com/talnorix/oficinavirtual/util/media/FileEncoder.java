/*
 * Turns the content behind a Uri into a Base64 string wrapped in an EncoderResult. processDocument
 * asks the ContentResolver for the MIME type. It sends PNG, JPEG and the wildcard image type to
 * processImage with JPEG output, sends PDFs to processPdf, and turns anything else or an unknown
 * type into an Error. Each process method opens the stream, hands it to compressAndEncodeImage or
 * encodeStream, and closes it in a finally block. A null string or a missing file becomes an
 * Error.
 */
package com.talnorix.oficinavirtual.util.media;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileEncoder implements FileEncoderInterface {

    @Override
    public String encodeStream(InputStream iS){
        String resultEncode;

        byte[] byteArray = new byte[0];
        ByteArrayOutputStream baoS = new ByteArrayOutputStream();
        try {
            // Leer el stream completo; available() no garantiza el tamaño total
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at end of stream, and each pass copies exactly the count it
            // filled, so a short read never adds leftover bytes from an earlier pass.
            while ((read = iS.read(buffer)) != -1) {
                baoS.write(buffer, 0, read);
            }
            byteArray = baoS.toByteArray();

        } catch (IOException e) {
            // A read error drops any bytes already buffered and null is returned.
            e.printStackTrace();
            return null;
        }

        // NO_WRAP gives a single line with no trailing newline; for example, 3 input bytes give
        // exactly 4 characters.
        resultEncode = Base64.encodeToString(byteArray,Base64.NO_WRAP);
        return resultEncode;
    }

    @Override
    public String compressAndEncodeImage(InputStream iS, Bitmap.CompressFormat cF, int quality) {
        String resultBitmap;

        ByteArrayOutputStream baoS = new ByteArrayOutputStream();
        // decodeStream consumes the whole stream and returns null when the data is not a decodable
        // image, which processImage turns into an Error.
        Bitmap imageDecoded = BitmapFactory.decodeStream(iS);
        if (imageDecoded == null) {
            return null;
        }
        // Scales to exactly 1000 by 1000 pixels whatever the source size, so an 800x600 photo
        // becomes a square; true turns on bilinear filtering.
        Bitmap imageResize = Bitmap.createScaledBitmap(imageDecoded,1000,1000,true);

        // quality runs from 0 to 100; for a lossless format such as PNG the value is ignored.
        imageResize.compress(cF,  quality, baoS);

        byte[] b = baoS.toByteArray();

        // Closing a ByteArrayOutputStream has no effect, and the bytes were already copied into b.
        try {
            baoS.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Convertir bitmap a string
        resultBitmap = Base64.encodeToString(b,Base64.NO_WRAP);

        return resultBitmap;
    }

    @Override
    public EncoderResult processImage(Uri path, ContentResolver contentResolver, Bitmap.CompressFormat cf ) {
        try {
            EncoderResult encoderResult;

            InputStream iS = contentResolver.openInputStream(path);

            if(iS != null){

                String imageEncoded;
                try {
                    // Quality 100 asks for the least lossy JPEG, and the finally block closes the
                    // stream even if decoding throws.
                    imageEncoded = compressAndEncodeImage(iS,cf,100);
                } finally {
                    closeQuietly(iS);
                }
                if (imageEncoded != null) {
                    encoderResult = new EncoderResult.FileEncoder(imageEncoded);
                } else {
                    encoderResult = new EncoderResult.Error("Image not encoded");
                }

            } else { encoderResult = new EncoderResult.Error("Image not encoded"); }

            return encoderResult;

        } catch (FileNotFoundException e) {
            // openInputStream throws FileNotFoundException when the provider cannot open the Uri,
            // and its message is appended to the error text.
            return new EncoderResult.Error("Process image error: file not found " + e.getMessage() );
        }
    }

    @Override
    public EncoderResult processPdf(Uri path, ContentResolver contentResolver) {
        try {
            EncoderResult resultEncode;

            InputStream iS = contentResolver.openInputStream(path);
            if(iS != null){
                String fileEncoded;
                try {
                    // The whole file is held in memory, and the Base64 string adds about a third
                    // on top of that.
                    fileEncoded = encodeStream(iS);
                } finally {
                    closeQuietly(iS);
                }
                if (fileEncoded != null) {
                    resultEncode = new EncoderResult.FileEncoder(fileEncoded);
                } else {
                    resultEncode = new EncoderResult.Error("Pdf not encoded");
                }
            }
            else { resultEncode = new EncoderResult.Error("Pdf not encoded"); }

            return resultEncode;
        } catch (FileNotFoundException e) {
            return new EncoderResult.Error("Process pdf error: file not found " + e.getMessage());
        }
    }

    /**
     * Called from the finally blocks, so a failed close is only logged and never replaces the
     * encoded result.
     */
    private static void closeQuietly(InputStream iS) {
        try {
            iS.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public EncoderResult processDocument(Uri pathFile, ContentResolver contentResolver) {

        String type;
        EncoderResult resultEncoded;

        // getType returns null when the provider has no type for the Uri, which ends in the same
        // Error as an unmatched type.
        type = contentResolver.getType(pathFile);
        if(type != null){
            // Matches exact strings, so types such as image/webp or image/gif go to the default
            // Error.
            switch (type){
                case "image/*":
                case "image/png":
                case "image/jpeg":
                    resultEncoded = processImage(pathFile, contentResolver, Bitmap.CompressFormat.JPEG);
                    break;
                case "application/pdf":
                    resultEncoded = processPdf(pathFile, contentResolver);
                    break;
                default:
                    resultEncoded = new EncoderResult.Error("File type not found");
                    break;
            }
        } else { resultEncoded = new EncoderResult.Error("File type not found"); }

        return resultEncoded;
    }
}
