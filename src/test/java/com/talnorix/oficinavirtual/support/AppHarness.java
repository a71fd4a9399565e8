package com.talnorix.oficinavirtual.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.provider.services.ServerConfig;
import com.talnorix.oficinavirtual.data.repository.account.AccountRepository;
import com.talnorix.oficinavirtual.data.repository.authentication.AuthenticationRepository;
import com.talnorix.oficinavirtual.util.extensions.ExView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import host.Phone;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Runs each test against a fresh backend stand-in that the app's base-URL setting points at. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public abstract class AppHarness {

    protected BackendServer server;

    @Before
    public void startServer() {
        server = BackendServer.start();
        ServerConfig.setBaseUrl(server.baseUrl());
    }

    /**
     * Each Robolectric test is a new install in the same JVM, not a new process: what libraries keep for the process
     * is dropped. FileProvider's folder roots are an earlier test's folders; the Snackbar queue would wait for an
     * earlier test's snackbar, whose time-out the looper's reset dropped. The phone's shared storage is laid out as
     * on a phone, its public folders (Downloads) under the external storage root; Robolectric keeps them apart.
     */
    @Before
    public void newProcess() throws Exception {
        java.nio.file.Path storage = java.nio.file.Files.createTempDirectory("storage");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage);
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        java.lang.reflect.Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
    }

    /**
     * Lets the app's calls still running on background threads finish before the next test, so that what they
     * post to the main looper does not reach the next test's start.
     */
    @After
    public void stopServer() {
        long end = System.currentTimeMillis() + 5000;
        while (appThreadsRunning() && System.currentTimeMillis() < end) {
            Phone.wait(java.time.Duration.ofMillis(20));
        }
        server.stop();
    }

    private static boolean appThreadsRunning() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread()) continue;
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith("com.talnorix.oficinavirtual.")) return true;
            }
        }
        return false;
    }

    protected static PreferencesSecurityInterface preferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    /**
     * Lets the snackbar that is showing time out. Material's SnackbarManager holds a snackbar that waits behind another
     * only weakly, so a garbage collection meanwhile loses it: a test that causes snackbars one after another lets
     * each go before causing the next.
     */
    public static void letSnackbarGo() {
        Phone.wait(java.time.Duration.ofSeconds(4));
    }

    /**
     * Runs the main looper, its clock going on as a phone's does, until the condition holds (the app's calls run on
     * background threads).
     */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Phone.wait(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Posts a request straight to the stand-in, as another device of the same server would. */
    protected JsonObject post(String path, JsonObject request) throws Exception {
        JsonObject body = new JsonObject();
        body.add("request", request);
        Request call = new Request.Builder().url(server.apiUrl() + path)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(call).execute()) {
            return com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Signs up on the stand-in (with the supply given, or none). */
    protected JsonObject signUp(String email, String password, String document, String supply) throws Exception {
        return signUp(email, password, "DNI", document, supply);
    }

    /** Signs up on the stand-in with the given document type. */
    protected JsonObject signUp(String email, String password, String documentType, String document, String supply) throws Exception {
        JsonObject r = new JsonObject();
        r.addProperty("Correo", email);
        r.addProperty("Password", ExView.stringToSHA512(password));
        r.addProperty("Nombre", "Ana");
        r.addProperty("ApellidoPaterno", "Rojas");
        r.addProperty("TipoDocumento", documentType);
        r.addProperty("Documento", document);
        r.addProperty("Telefono", "987654321");
        r.addProperty("Suministro", supply);
        return post("cuenta/cuenta/agregarusuario", r);
    }

    /** Stores a session as the login screen does, through the app's own repositories. */
    protected void logIn(String email, String password) {
        new AuthenticationRepository().getValidateAccess(email, ExView.stringToSHA512(password), "");
        new AccountRepository().getDataAccount(email);
    }

    /** An owner of seed supply 1000001 (document 41234567), logged in. */
    protected void ownerOfFirstSupplyLoggedIn() throws Exception {
        signUp("rosa@correo.pe", "Clave123", "41234567", "1000001");
        logIn("rosa@correo.pe", "Clave123");
    }

    /** The owner of seed supplies 1000001 and 1000006 (same document), both on the account, 1000001 chosen. */
    protected void ownerOfSecondSupplyToo() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        JsonObject add = new JsonObject();
        add.addProperty("Token", preferences().token());
        add.addProperty("Correo", "rosa@correo.pe");
        add.addProperty("Suministro", "1000006");
        assertEquals("0", post("cuenta/cuenta/agregarsuministrocuenta", add).get("Codigo").getAsString());
        preferences().saveSupply("1000001");
    }
}
