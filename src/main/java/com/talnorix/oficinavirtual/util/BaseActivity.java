/*
 * Base activity that adds toolbar helpers, a check and request for a default permission set, and
 * two ways to get a file and publish it as an encoded string. The file comes either from the
 * camera app or from the system document picker, which offers images and PDFs. Both flows end the
 * same way: a FileEncoder call runs on a background executor, and on success mapFileInfo posts a
 * FileInfo with the file name and encoded content to updateFileEncoded for subclasses to observe.
 * The camera flow depends on call order: dispatchTakePictureIntent creates the target file and
 * stores its path in mCurrentPhotoPath, which the result callback reads later.
 */
package com.talnorix.oficinavirtual.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import com.talnorix.oficinavirtual.data.viewmodel.SingleLiveEvent;
import com.talnorix.oficinavirtual.util.media.EncoderResult;
import com.talnorix.oficinavirtual.util.media.FileEncoder;
import com.talnorix.oficinavirtual.util.media.FileInfo;
import com.talnorix.oficinavirtual.util.media.PermissionUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * A cached pool lets several encodings run at once off the main thread.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private static final int RQ_PERMISSIONS_REQUEST = 20 ;

    private final SingleLiveEvent<FileInfo> _updateFile = new SingleLiveEvent<>();
    /**
     * Values are posted from worker threads, so observers receive them on the main thread after
     * each successful encode.
     */
    public SingleLiveEvent<FileInfo> updateFileEncoded = _updateFile;

    /**
     * Absolute path of the last file created for a camera capture; it is empty until a capture
     * starts and null if the pictures directory was unavailable.
     */
    private String mCurrentPhotoPath = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void enableBackButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    protected void disableBackButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
    }

    protected void setTitleToolbar(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    protected void hideToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    protected void setUpToolbar(Toolbar mToolbar) {
        // The action bar must be set first, because the helpers below do nothing while
        // getSupportActionBar() is null.
        setSupportActionBar(mToolbar);
        setTitleToolbar("");
        enableBackButton();
    }

    /**
     * Unlike disableBackButton, this hides only the up arrow and leaves the show-home option
     * unchanged.
     */
    protected void hiddeBackButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and is handled like the system back
        // button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns false at the first permission not granted; an empty default list yields true.
     */
    protected boolean hasPermission() {
        String[] permissions = PermissionUtils.getPermissionDefault();
        for (String permission : permissions) {
            if (
                    ActivityCompat.checkSelfPermission(this, permission)
                            != PackageManager.PERMISSION_GRANTED
            ) {
                return false;
            }
        }
        return true;
    }

    protected void requestPermissions() {
        // Request code 20 identifies this request when the results come back to
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(
                this, PermissionUtils.getPermissionDefault(), RQ_PERMISSIONS_REQUEST
        );
    }

    /**
     * Activity Result
     */
    private final ActivityResultLauncher<Intent> photoPickerForActivityResult =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    (ActivityResultCallback<ActivityResult>) result -> {
                        // A cancelled or failed capture is ignored; on success the camera has
                        // already written to the file passed as EXTRA_OUTPUT.
                        if (result.getResultCode() == RESULT_OK) {
                            processImageFromCamera();
                        }
                    }
            );


    protected void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens if no app can handle the capture intent or if the target file could not
        // be created.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File mPhotoFile = createImageFile();
            if (mPhotoFile != null) {
                // The authority, package name plus ".provider", must match a FileProvider declared
                // for this app, or getUriForFile throws IllegalArgumentException.
                Uri mPhotoUri = FileProvider.getUriForFile(
                        this, getApplicationContext().getPackageName() + ".provider", mPhotoFile
                );
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
                photoPickerForActivityResult.launch(takePictureIntent);
            }
        }
    }

    private void processImageFromCamera() {
        // Returns without encoding when no capture file path was recorded.
        if (mCurrentPhotoPath == null || mCurrentPhotoPath.isEmpty()) return;
        File imageFile = new File(mCurrentPhotoPath);
        String fileName = imageFile.getName();
        // The URI and name are taken on the main thread before the background task, which encodes
        // the photo as PNG.
        Uri mPhotoFile = Uri.fromFile(imageFile);
        executor.execute(() -> {
            EncoderResult encoded = new FileEncoder().processImage(
                    mPhotoFile, getContentResolver(), Bitmap.CompressFormat.PNG
            );
            if (encoded instanceof EncoderResult.FileEncoder) {
                mapFileInfo(fileName, ((EncoderResult.FileEncoder) encoded).getValue());
                Log.e("processImage", "success!");
            } else if (encoded instanceof EncoderResult.Error) {
                Log.e("processImage", "Error: "+ ((EncoderResult.Error) encoded).getError());
            }
        });
    }

    private File createImageFile() {
        try {
            String timeStamp =
                    new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            // File.createTempFile adds generated digits between this prefix and the .jpg suffix,
            // so names stay unique even for captures in the same second.
            String imageFileName = "JPEG_" + timeStamp + "_";
            File storageDir =
                    getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (storageDir == null) {
                mCurrentPhotoPath = null;
                return null;
            }
            File image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
            mCurrentPhotoPath = image.getAbsolutePath();
            return image;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private final ActivityResultLauncher<String[]> openDocument = registerForActivityResult(
            new ActivityResultContracts.OpenDocument(), result -> {
                // result is null when the picker is cancelled, and a URI whose MIME type cannot be
                // resolved is ignored.
                if (result != null) {
                    String mimeType = getContentResolver().getType(result);
                    if (mimeType != null) {
                        // Only application/pdf goes to the document encoder; every other type,
                        // which the picker limits to images, is encoded as an image.
                        if (mimeType.equals("application/pdf")) {
                            processDocument(result);
                        } else {
                            processImage(result);
                        }
                    }
                }
            }
    );

    protected void mGoToGalleryDocument() {
        // These MIME types limit what the picker offers and decide which branch the callback above
        // takes.
        String[] mimeType = {"image/*", "application/pdf"};
        openDocument.launch(mimeType);
    }

    private void processDocument(Uri imageUri) {
        DocumentFile documentFile = DocumentFile.fromSingleUri(this, imageUri);
        // The name stays empty when no DocumentFile can be built for the URI; it is copied to a
        // final local so the lambda can capture it.
        String fileName = "";
        if (documentFile != null) {
            fileName = documentFile.getName();
        }
        final String finalName = fileName;
        executor.execute(() -> {
            EncoderResult encoded = new FileEncoder().processDocument(
                    imageUri, getContentResolver()
            );
            if (encoded instanceof EncoderResult.FileEncoder) {
                mapFileInfo(finalName, ((EncoderResult.FileEncoder) encoded).getValue());
            } else if (encoded instanceof EncoderResult.Error) {
                Log.e("processDocument", "Error: "+ ((EncoderResult.Error) encoded).getError());
            }
        });
    }

    private void processImage(Uri imageUri) {
        DocumentFile documentFile = DocumentFile.fromSingleUri(this, imageUri);
        String fileName = "";
        if (documentFile != null) {
            fileName = documentFile.getName();
        }
        Log.e(":)", "processImage "+imageUri);
        Log.e(":)", "processImage fileName "+fileName);
        final String finalName = fileName;
        executor.execute(() -> {
            // Images from the picker are re-encoded as PNG, the same as camera photos.
            EncoderResult encoded = new FileEncoder().processImage(
                    imageUri, getContentResolver(), Bitmap.CompressFormat.PNG
            );
            if (encoded instanceof EncoderResult.FileEncoder) {
                mapFileInfo(finalName, ((EncoderResult.FileEncoder) encoded).getValue());
                Log.e("processImage", "success!");
            } else if (encoded instanceof EncoderResult.Error) {
                Log.e("processImage", "Error: "+ ((EncoderResult.Error) encoded).getError());
            }
        });
    }

    private void mapFileInfo(String fileName, String fileEncoded) {
        FileInfo fileInfo = new FileInfo();
        fileInfo.setFileName(fileName);
        fileInfo.setFileEncoded(fileEncoded);
        // postValue is required because this runs on an executor thread; several posts made before
        // the main thread handles them can collapse into the last one.
        _updateFile.postValue(fileInfo);
    }

}
