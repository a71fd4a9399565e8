/*
 * Declares the session store that AppDataInjector hands out. Each value has a setter paired with a
 * getter, and there is also a clear-all method and a key-based JSON pair.
 */
package com.talnorix.oficinavirtual.data.provider.preferences;

import com.talnorix.oficinavirtual.data.model.account.AccountItem;

import java.util.List;

public interface PreferencesSecurityInterface {
    void saveSupply(String supply);
    void clearPreferences();
    String supply();
    void saveURLBaseWeb(String URLBaseWeb);
    String URLBaseWeb();
    void saveURLMisConexiones(String URLMisConexiones);
    String URLMisConexiones();
    void saveURLRegistroReclamo(String URLRegistroReclamo);
    String URLRegistroReclamo();
    void saveLastNotificationRequest(long timestamp);
    long getLastNotificationRequest();
    void saveImagenes(List<String> imagenes);
    List<String> imagenes();
    /**
     * The count methods work on one stored counter. increment and reset are built on get and set
     * in the shown implementation.
     */
    int getFirebaseNotificationsCount();
    void setFirebaseNotificationsCount(int count);
    void incrementFirebaseNotificationsCount();
    void resetFirebaseNotificationsCount();
    Boolean isTokenSaved();
    void saveToken(String accessToken);
    String token();
    void saveTokenFirebase(String tokenFirebase);
    String tokenFirebase();
    void saveAccount(AccountItem account);
    AccountItem getAccount();
    /**
     * Unlike the other values, PreferencesSecurity keeps this pair in memory only.
     */
    void saveCantidadNoti(Integer cod);
    Integer getCantidadNoti();
    /**
     * Pairs with saveAnyValue: the value is written as JSON under the given key and read back into
     * the given class.
     */
    void saveValue(String key, Object data);
    <T> T saveAnyValue(String key, Class<T> classOfT);
}
