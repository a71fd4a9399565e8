/*
 * Keeps session values in an encrypted SharedPreferences file: token, Firebase token, account,
 * supply, web URLs, carousel image list and notification counters. Most reads and writes are also
 * logged to Crashlytics. The constructor opens the file through regeneratePreferences. Every write
 * then goes through the single shared editor with apply, and every read goes through
 * preferencesExternal. Objects are turned into JSON with Gson; account and generic values also
 * pass through org.json's JSONObject. They are parsed back by convertJsonToClass, which yields
 * null for anything not shaped like a JSON object. One counter, cod, lives only in memory.
 */
package com.talnorix.oficinavirtual.data.provider.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.google.common.reflect.TypeToken;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talnorix.oficinavirtual.data.model.account.AccountItem;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.util.List;

import javax.crypto.AEADBadTagException;

import org.json.JSONObject;

public class PreferencesSecurity implements PreferencesSecurityInterface {

    private final Gson gson = new GsonBuilder().create();
    private SharedPreferences preferencesExternal;
    /**
     * Created in regeneratePreferences and reused by all writes. Each put is followed by apply, so
     * nothing is left pending between calls.
     */
    private SharedPreferences.Editor editor;
    /**
     * Used as the file name and as the prefix of every fixed key below. The constructor also
     * clears the plain file with this name when decryption fails.
     */
    private final String fileName = "luz.del.sur.oficina.virtual.encrypted";
    private final String keyToken = fileName + ".session" + ".token";
    private final String keyTokenFirebase = fileName + ".session" + ".tokenFirebase";
    private final String keyAccount = fileName + ".session" + ".account";
    private final String keySupply = fileName + ".session" + ".supply";
    private final String keyCarrusel = fileName + ".session" + ".carrusel";
    private final String keyURLBaseWeb = fileName + ".session" + ".URLBaseWeb";
    private final String keyURLMisConexiones = fileName + ".session" + ".URLMisConexiones";
    private final String keyURLRegistroReclamo = fileName + ".session" + ".URLRegistroReclamo";
    /**
     * Held only in this object and never written to the file. It starts at 0 for each new
     * instance, and clearPreferences does not reset it.
     */
    private Integer cod = 0;
    private final String keyLastNotificationRequest = fileName + ".session" + ".last_notification_request";
    private final com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
    private final String keyFirebaseNotificationsCount = fileName + ".session" + ".firebase_notifications_count";

    public PreferencesSecurity(Context context) throws GeneralSecurityException, IOException {
        try {
            regeneratePreferences(context);
        } catch (GeneralSecurityException | IOException e) {
            // Stored data that can't be decrypted is wiped and the preferences rebuilt before rethrowing
            if (e instanceof AEADBadTagException) {
                // The file is cleared through plain SharedPreferences because the encrypted view
                // cannot be opened. commit is synchronous, so the file is empty before the second
                // open.
                context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().clear().commit();
                regeneratePreferences(context);
            }
            throw e;
        }
    }

    /**
     * Gets or creates the AES256-GCM master key alias, then opens the file. Key names use
     * deterministic AES256-SIV, so the same name always maps to the same stored entry; values use
     * AES256-GCM.
     */
    private void regeneratePreferences(Context context) throws GeneralSecurityException, IOException {
        String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
        preferencesExternal = EncryptedSharedPreferences.create(
                fileName,
                masterKeyAlias,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        );
        // Replaces the editor, so writes go to the file that was just opened.
        editor = preferencesExternal.edit();
    }

    @Override
    public void saveSupply(String supply) {
        editor.putString(keySupply, supply).apply();
        crashlytics.log("Supply guardado");
    }

    @Override
    public void clearPreferences() {
        // Removes every entry in the file, including token and account, plus any entry written
        // through saveValue.
        editor.clear().apply();
        crashlytics.log("Preferencias borradas");
    }

    @Override
    public String supply() {
        // An empty string means no supply was ever saved.
        String supply = preferencesExternal.getString(keySupply, "");
        crashlytics.log("Supply recuperado");
        return supply;
    }

    @Override
    public void saveURLBaseWeb(String URLBaseWeb) {
        editor.putString(keyURLBaseWeb, URLBaseWeb).apply();
        crashlytics.log("URL Base Web guardada: " + URLBaseWeb);
    }

    @Override
    public String URLBaseWeb() {
        String URLBaseWeb = preferencesExternal.getString(keyURLBaseWeb, "");
        crashlytics.log("URL Base Web recuperada: " + URLBaseWeb);
        return URLBaseWeb;
    }

    @Override
    public void saveURLMisConexiones(String URLMisConexiones) {
        editor.putString(keyURLMisConexiones, URLMisConexiones).apply();
        crashlytics.log("URL Mis Conexiones guardada: " + URLMisConexiones);
    }

    @Override
    public String URLMisConexiones() {
        String URLMisConexiones = preferencesExternal.getString(keyURLMisConexiones, "");
        crashlytics.log("URL Mis Conexiones recuperada: " + URLMisConexiones);
        return URLMisConexiones;
    }

    @Override
    public void saveURLRegistroReclamo(String URLRegistroReclamo) {
        editor.putString(keyURLRegistroReclamo, URLRegistroReclamo).apply();
        crashlytics.log("URL Registro Reclamo guardada: " + URLRegistroReclamo);
    }

    @Override
    public String URLRegistroReclamo() {
        String URLRegistroReclamo = preferencesExternal.getString(keyURLRegistroReclamo, "");
        crashlytics.log("URL Registro Reclamo recuperada: " + URLRegistroReclamo);
        return URLRegistroReclamo;
    }

    @Override
    public void saveLastNotificationRequest(long timestamp) {
        // Unlike most other writes, this one is not logged.
        editor.putLong(keyLastNotificationRequest, timestamp).apply();
    }

    @Override
    public long getLastNotificationRequest() {
        // Returns 0 when no request time was ever saved.
        return preferencesExternal.getLong(keyLastNotificationRequest, 0);
    }

    @Override
    public int getFirebaseNotificationsCount() {
        return preferencesExternal.getInt(keyFirebaseNotificationsCount, 0);
    }

    @Override
    public void setFirebaseNotificationsCount(int count) {
        editor.putInt(keyFirebaseNotificationsCount, count).apply();
        crashlytics.log("Firebase notifications count set to: " + count);
    }

    /**
     * Read then write through the setter. For example, a stored 4 becomes 5, and the setter logs
     * the new value. apply updates the in-memory copy at once, so a following read already sees 5.
     */
    @Override
    public void incrementFirebaseNotificationsCount() {
        int count = getFirebaseNotificationsCount();
        setFirebaseNotificationsCount(count + 1);
    }

    @Override
    public void resetFirebaseNotificationsCount() {
        // Logs twice: once from the setter and once here.
        setFirebaseNotificationsCount(0);
        crashlytics.log("Firebase notifications count reset");
    }

    @Override
    public void saveImagenes( List<String> imagenes) {
        // The list is stored as a JSON array string, for example ["a","b"].
        String imagenesJson = gson.toJson(imagenes);
        editor.putString(keyCarrusel,imagenesJson).apply();
        crashlytics.log("Imágenes guardadas: " + imagenesJson);
    }
    @Override
    public List<String> imagenes() {
        String imagenesJson = preferencesExternal.getString(keyCarrusel, "");
        // The anonymous TypeToken subclass keeps the generic type List<String>, so Gson builds a
        // list of strings.
        Type listType = new TypeToken<List<String>>() {}.getType();
        // When nothing was saved, the string is empty, and Gson returns null for empty input, so
        // callers can get null here.
        List<String> imagenes = gson.fromJson(imagenesJson, listType);
        crashlytics.log("Imágenes recuperadas: " + imagenesJson);
        return imagenes;
    }
    @Override
    public Boolean isTokenSaved() {
        // True once any token was stored, even an empty string. clearPreferences makes it false
        // again.
        boolean isSaved = preferencesExternal.contains(keyToken);
        crashlytics.log("Token guardado: " + isSaved);
        return isSaved;
    }

    @Override
    public void saveToken(String token) {
        editor.putString(keyToken, token).apply();
        crashlytics.log("Token guardado");
    }

    @Override
    public String token() {
        String token = preferencesExternal.getString(keyToken, "");
        return token;
    }

    @Override
    public void saveTokenFirebase(String token) {
        editor.putString(keyTokenFirebase, token).apply();
        crashlytics.log("Token Firebase guardado");
    }

    @Override
    public String tokenFirebase() {
        String token = preferencesExternal.getString(keyTokenFirebase, "");
        return token;
    }

    @Override
    public void saveAccount(AccountItem account) {
        // The account goes through Gson, then JSONObject, then back to a string. The stored text
        // is therefore a JSON object.
        String accountJson = generateJSONObject(account).toString();
        editor.putString(keyAccount, accountJson).apply();
        crashlytics.log("Cuenta guardada");
    }

    @Override
    public AccountItem getAccount() {
        String accountJson = preferencesExternal.getString(keyAccount, "");
        // Null when no account was saved or the stored text does not parse.
        AccountItem account = convertJsonToClass(accountJson, AccountItem.class);
        crashlytics.log("Cuenta recuperada");
        return account;
    }

    @Override
    public void saveCantidadNoti(Integer cod) {
        this.cod = cod;
    }

    @Override
    public Integer getCantidadNoti() {
        return cod;
    }

    @Override
    public void saveValue(String key, Object value) {
        // Stored under the caller's key exactly as given, without the file-name prefix.
        editor.putString(key, generateJSONObject(value).toString()).apply();
    }

    @Override
    public <T> T saveAnyValue(String key, Class<T> classOfT) {
        // Reads back what saveValue wrote under the same key. The result is null when the key is
        // missing or the text is not a JSON object.
        String dataJson = preferencesExternal.getString(key, "");
        return convertJsonToClass(dataJson, classOfT);
    }

    /**
     * Parses Gson's output with org.json. A value that does not serialize to an object, such as a
     * list or a plain string, makes JSONObject throw; the error is caught and null is returned.
     */
    private JSONObject generateJSONObject(Object data) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private <T> T convertJsonToClass(String json, Class<T> classOfT) {
        // A missing key reads as "", and a stored array starts with "[". Both cases return null
        // here without calling Gson.
        if (json == null || json.isEmpty() || !json.trim().startsWith("{")) {
            Log.e("JSON Parsing", "Formato inesperado");
            return null;
        }

        try {
            return gson.fromJson(json, classOfT);
        } catch (com.google.gson.JsonSyntaxException e) {
            Log.e("JSON Parsing", "Error al convertir JSON", e);
            return null;
        }
    }
}
