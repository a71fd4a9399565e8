/*
 * Builds the permission lists to request at runtime, branching on API level 33 (TIRAMISU). From
 * that level it adds image-reading and notification permissions, and below it the storage read and
 * write pair. Each method flattens PermissionsEnum arrays into one new array through
 * concatenateArrays.
 */
package com.talnorix.oficinavirtual.util.media;

import android.os.Build;

public class PermissionUtils {

    public static String[] getPermissionDefault() {
        String[] values;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            values = concatenateArrays(
                    PermissionsEnum.READ_IMAGE.getPermission(),
                    PermissionsEnum.LOCATION.getPermission()
            );
        } else {

            values = concatenateArrays(
                    PermissionsEnum.READ_WRITE_STORAGE.getPermission(),
                    PermissionsEnum.LOCATION.getPermission()
            );
        }

        return values;
    }

    public static String[] getPermissionNotificationReadMedia() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            return concatenateArrays(
                    PermissionsEnum.NOTIFICATION.getPermission(),
                    PermissionsEnum.READ_IMAGE.getPermission()
            );

        } else {

            // Below API 33 no notification permission is included, since POST_NOTIFICATIONS exists
            // only from that level.
            return concatenateArrays(PermissionsEnum.READ_WRITE_STORAGE.getPermission());

        }
    }


    public static String[] getPermissionNotification() {
        // Below API 33 the NOTIFICATION array is empty, so this returns a zero-length array.
        return concatenateArrays(PermissionsEnum.NOTIFICATION.getPermission());
    }

    public static String[] getPermissionLocation() {
        return concatenateArrays(PermissionsEnum.LOCATION.getPermission());
    }

    public static String[] getMediaPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            return concatenateArrays(PermissionsEnum.READ_IMAGE.getPermission());

        } else {

            return concatenateArrays(PermissionsEnum.READ_WRITE_STORAGE.getPermission());

        }
    }

    /**
     * Sums the lengths first to size the result exactly, then copies each array in argument order;
     * for example, READ_IMAGE's one entry plus LOCATION's two give three. Empty inputs add
     * nothing, and the result is a new array, separate from the enum arrays.
     */
    private static String[] concatenateArrays(String[]... arrays) {
        int totalLength = 0;
        for (String[] array : arrays) {
            totalLength += array.length;
        }

        String[] result = new String[totalLength];
        int currentIndex = 0;
        for (String[] array : arrays) {
            System.arraycopy(array, 0, result, currentIndex, array.length);
            currentIndex += array.length;
        }
        return result;
    }

}
