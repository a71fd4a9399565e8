/*
 * Groups Android manifest permission names under labels. Each constant holds a fixed array chosen
 * once, when the enum class is initialised. Permissions gated on API 33 are replaced by an empty
 * array on older versions, so the lists can be concatenated without checks.
 */
package com.talnorix.oficinavirtual.util.media;

import android.Manifest;
import android.os.Build;

public enum PermissionsEnum {

    // Permisos para leer y escribir en el almacenamiento
    READ_WRITE_STORAGE(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    }),

    // Permisos para leer imagenes
    READ_IMAGE(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[] {
            Manifest.permission.READ_MEDIA_IMAGES
    } : new String[] {}),

    // Permisos para notificaciones
    NOTIFICATION(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[] {
            Manifest.permission.POST_NOTIFICATIONS
    } : new String[] {}),

    // Permisos para la camara
    CAMERA((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[] {
            Manifest.permission.CAMERA
    } : new String[] {})),

    // Permisos para la ubicacion
    LOCATION(new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    });

    /**
     * getPermission hands out this array itself, so writing into the returned array changes it for
     * every later caller.
     */
    private final String[] permissions;

    PermissionsEnum(String[] permissions) {
        this.permissions = permissions;
    }

    public String[] getPermission() {
        return permissions;
    }


}
